/*
 * Runs before SentiplayerDetransformationProcedure.execute. When the entity is a ServerPlayer
 * whose m_5833_() holds and whose m_8954_() is a SentiplayerEntity, it stores that entity's
 * m_20149_() in the player's selected_sentiplyer_uuid capability field. The hook is not
 * cancellable, so execute always continues afterwards with the field already written.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerDetransformationProcedure;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SentiplayerDetransformationProcedure.class, remap = false)
public class SentiplayerDetransformationProcedureMixin {
	@Inject(method = "execute", at = @At("HEAD"))
	private static void bnmsr$onExecute(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
		if (entity instanceof Player player) {
			// Only a ServerPlayer can pass this check, so a client-side Player never writes the
			// field.
			if (player.m_5833_() && player instanceof ServerPlayer serverPlayer && serverPlayer.m_8954_() instanceof SentiplayerEntity selectedEntity) {
				// If the player lacks the capability, ifPresent skips the lambda and nothing is
				// stored, with no error raised.
				player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.selected_sentiplyer_uuid = selectedEntity.m_20149_();
				});
			}
		}
	}
}
