/*
 * Overrides the crouch state of SentiplayerEntity instances from flags in their persistent data,
 * injecting at the head of getPose, isCrouching and isShiftKeyDown. When m_128471_ reports
 * bnmsr_sneaking, the entity crouches. Otherwise, if m_128441_ finds bnmsr_controlled or
 * bnmsr_controlled_client, it is forced upright and not sneaking. With neither flag set, or for
 * other entity types, the normal result stands.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
	@Inject(method = "getPose", at = @At("HEAD"), cancellable = true)
	private void bnmsr$getPose(CallbackInfoReturnable<Pose> cir) {
		// The cast through Object lets the mixin body treat itself as the Entity it is merged
		// into.
		Entity entity = (Entity) (Object) this;
		if(entity instanceof SentiplayerEntity) {
			// The sneaking flag is tested first, so it takes precedence over the controlled flags.
			if(entity.getPersistentData().m_128471_("bnmsr_sneaking")) {
				cir.setReturnValue(Pose.CROUCHING);
			} else if(entity.getPersistentData().m_128441_("bnmsr_controlled") || entity.getPersistentData().m_128441_("bnmsr_controlled_client")) {
				cir.setReturnValue(Pose.STANDING);
			}
		}
	}

	@Inject(method = "isCrouching", at = @At("HEAD"), cancellable = true)
	private void bnmsr$isCrouching(CallbackInfoReturnable<Boolean> cir) {
		Entity entity = (Entity) (Object) this;
		if(entity instanceof SentiplayerEntity) {
			if(entity.getPersistentData().m_128471_("bnmsr_sneaking")) {
				cir.setReturnValue(true);
			} else if(entity.getPersistentData().m_128441_("bnmsr_controlled") || entity.getPersistentData().m_128441_("bnmsr_controlled_client")) {
				cir.setReturnValue(false);
			}
		}
	}

	@Inject(method = "isShiftKeyDown", at = @At("HEAD"), cancellable = true)
	private void bnmsr$isShiftKeyDown(CallbackInfoReturnable<Boolean> cir) {
		Entity entity = (Entity) (Object) this;
		if(entity instanceof SentiplayerEntity) {
			if(entity.getPersistentData().m_128471_("bnmsr_sneaking")) {
				cir.setReturnValue(true);
			} else if(entity.getPersistentData().m_128441_("bnmsr_controlled") || entity.getPersistentData().m_128441_("bnmsr_controlled_client")) {
				cir.setReturnValue(false);
			}
		}
	}
}
