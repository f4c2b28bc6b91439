/*
 * Loosens two checks inside SentiplayerTransformationProcedure.execute when the acting entity is a
 * player passing m_5833_, such as the player the GUI-button mixin passes in. Every String.equals
 * call there is rerouted to a UUID comparison that ignores dashes and case, and reads of
 * DATA_had_detransformed return false. Any other entity gets the original results. Setting require
 * = 0 lets the mixin load even if no matching call is found.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SentiplayerTransformationProcedure.class, remap = false)
public class SentiplayerTransformationProcedureMixin {

    @Redirect(method = "execute", at = @At(value = "INVOKE", target = "Ljava/lang/String;equals(Ljava/lang/Object;)Z"), require = 0)
    private static boolean bnmsr$forceSentiMatch(String instance, Object anObject, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity instanceof Player player && player.m_5833_()) {
            // 1. Try to get UUID from the spectated Sentiplayer entity itself
            if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
                if (sp.m_8954_() instanceof net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity senti) {
                    String sentiUUID = senti.m_20149_();
                    // Only the receiver string is compared here, so the call returns true whatever
                    // anObject holds; for example "AB-CD" matches an entity UUID string "abcd".
                    if (instance.replace("-", "").equalsIgnoreCase(sentiUUID.replace("-", ""))) {
                        return true;
                    }
                }
            }

            // 2. Fallback to a case-insensitive comparison against the selected Sentiplayer UUID
            NastyasMiracleStonesModModVariables.PlayerVariables vars = player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
            // Unlike the first case, both sides must equal the stored selected_sentiplyer_uuid
            // once dashes are removed and case is ignored, and a null on either side skips this
            // case.
            if (vars != null && vars.selected_sentiplyer_uuid != null
                && instance != null && instance.replace("-", "").equalsIgnoreCase(vars.selected_sentiplyer_uuid.replace("-", ""))
                && anObject != null && anObject.toString().replace("-", "").equalsIgnoreCase(vars.selected_sentiplyer_uuid.replace("-", ""))) {
                return true;
            }
        }
        return instance.equals(anObject);
    }

    @Redirect(method = "execute", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/syncher/SynchedEntityData;get(Lnet/minecraft/network/syncher/EntityDataAccessor;)Ljava/lang/Object;"), require = 0)
    private static Object bnmsr$spoofHadDetransformed(net.minecraft.network.syncher.SynchedEntityData instance, net.minecraft.network.syncher.EntityDataAccessor<?> key, LevelAccessor world, double x, double y, double z, Entity entity) {
        // The key is compared by identity against the static accessor; returning a boxed false
        // keeps the caller's cast working, and every other key is read normally.
        if (key == net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity.DATA_had_detransformed) {
            if (entity instanceof Player player && player.m_5833_()) {
                return false; // Pretend the Sentiplayer hasn't detransformed for a spectating player
            }
        }
        return instance.m_135370_(key);
    }
}
