/*
 * Cancels the head of Mob.serverAiStep on any tick where the persistent data marks the entity as
 * controlled.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the mob's server-side AI step while the mob is being controlled.
 */
@Mixin(value = Mob.class, priority = 1000)
public abstract class MobMixin {
	@Inject(method = "serverAiStep", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onServerAiStep(CallbackInfo ci) {
		Mob self = (Mob) (Object) this;
		// A bnmsr_controlled value of zero or less does not count; bnmsr_controlled_client alone
		// is enough.
		if ((self.getPersistentData().m_128441_("bnmsr_controlled")
				&& self.getPersistentData().m_128451_("bnmsr_controlled") > 0)
				|| self.getPersistentData().m_128471_("bnmsr_controlled_client")) {
			ci.cancel();
		}
	}
}
