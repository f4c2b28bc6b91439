/*
 * Takes over the Sentiplayer GUI transform button for a server-side player whose m_8954_ result is
 * a SentiplayerEntity, and replaces the button's own handling in that case. It records that
 * entity's UUID string in the player's capability and raises the shared take_sentiplayer_armor map
 * flag. It then runs detransformation when the entity's slot 0 holds a mask, or transformation
 * when slot 5 holds a Sentiplayer miraculous, passing the player as the acting entity. Queued
 * server work lowers the flag again.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerDetransformationProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerGUITransformButtonProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SentiplayerGUITransformButtonProcedure.class, remap = false)
public class SentiplayerGUITransformButtonProcedureMixin {
    /**
     * Runs at the start of execute, so any entity that fails the checks below falls through to the
     * unmodified procedure.
     */
    @Inject(method = "execute", at = @At("HEAD"), cancellable = true)
    private static void bnmsr$onExecute(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
        if (entity instanceof Player player) {
            if (player.m_5833_() && player instanceof ServerPlayer sp) {
                if (sp.m_8954_() instanceof SentiplayerEntity npc) {
                    String npcUUID = npc.m_20149_();
                    // Update player's capability
                    player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((vars) -> {
                        // The UUID is stored and synced before either procedure runs, so the
                        // transformation mixin's fallback comparison can match this Sentiplayer.
                        vars.selected_sentiplyer_uuid = npcUUID;
                        vars.syncPlayerVariables(player);
                    });
                    // Flag the armor take-over in the map variables
                    NastyasMiracleStonesModModVariables.MapVariables mapVars = NastyasMiracleStonesModModVariables.MapVariables.get(world);
                    if (mapVars != null) {
                        mapVars.take_sentiplayer_armor = true;
                        mapVars.syncData(world);
                        // An AtomicReference lets the capability lambda hand back the stack; if
                        // the entity has no item handler, the empty stack stays and neither tag
                        // check passes.
                        java.util.concurrent.atomic.AtomicReference<ItemStack> mask = new java.util.concurrent.atomic.AtomicReference<>(ItemStack.f_41583_);
                        npc.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> mask.set(h.getStackInSlot(0)));
                        if (mask.get().m_204117_(net.minecraft.tags.ItemTags.create(new net.minecraft.resources.ResourceLocation("forge:all_masks")))) {
                            SentiplayerDetransformationProcedure.execute(world, npc.m_20185_(), npc.m_20186_(), npc.m_20189_(), player);
                        } else {
                            java.util.concurrent.atomic.AtomicReference<ItemStack> mainHand = new java.util.concurrent.atomic.AtomicReference<>(ItemStack.f_41583_);
                            npc.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> mainHand.set(h.getStackInSlot(5)));
                            if (mainHand.get().m_204117_(net.minecraft.tags.ItemTags.create(new net.minecraft.resources.ResourceLocation("forge:sentiplayer_miraculouses")))) {
                                // Cleared here so that any read of this flag during the
                                // transformation call sees false for this Sentiplayer.
                                npc.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, false);
                                SentiplayerTransformationProcedure.execute(world, npc.m_20185_(), npc.m_20186_(), npc.m_20189_(), player);
                            }
                        }
                        // Queue reset of take_sentiplayer_armor after a delay
                        NastyasMiracleStonesModMod.queueServerWork(20, () -> {
                            mapVars.take_sentiplayer_armor = false;
                            mapVars.syncData(world);
                        });
                    }
                    // Cancelling whenever a Sentiplayer is matched stops the original procedure,
                    // even when the map variables were null and nothing else ran.
                    ci.cancel();
                }
            }
        }
    }
}
