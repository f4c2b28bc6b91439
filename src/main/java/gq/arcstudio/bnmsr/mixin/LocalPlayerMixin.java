/*
 * Hooks both ends of LocalPlayer.aiStep behind the same guard: the player's m_5833_() must hold
 * and the client's f_91075_ must be a SentiplayerEntity. The head hook resets fields of f_108618_
 * and passes Vec3.f_82478_ to m_20256_ before the tick, and the return hook clears one more flag
 * after it.
 */
package gq.arcstudio.bnmsr.mixin;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clears the local player's movement input while spectating through a SentiplayerEntity.
 */
@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {

	@Inject(method = "aiStep", at = @At("HEAD"))
	private void bnmsr$onAiStepHead(CallbackInfo ci) {
		LocalPlayer self = (LocalPlayer) (Object) this;
		if (self.m_5833_() && Minecraft.m_91087_().f_91075_ instanceof SentiplayerEntity) {
			// Both floats go to zero and the five booleans below go to false, so aiStep begins
			// with all of them reset.
			self.f_108618_.f_108567_ = 0.0f;
			self.f_108618_.f_108566_ = 0.0f;
			self.f_108618_.f_108568_ = false;
			self.f_108618_.f_108569_ = false;
			self.f_108618_.f_108570_ = false;
			self.f_108618_.f_108571_ = false;
			self.f_108618_.f_108572_ = false;
			self.m_20256_(Vec3.f_82478_);
		}
	}

	@Inject(method = "aiStep", at = @At("RETURN"))
	private void bnmsr$onAiStepReturn(CallbackInfo ci) {
		LocalPlayer self = (LocalPlayer) (Object) this;
		if (self.m_5833_() && Minecraft.m_91087_().f_91075_ instanceof SentiplayerEntity) {
			// This flag is cleared at RETURN, after aiStep's body, so whatever value aiStep left
			// in f_108573_ is replaced by false once the tick finishes.
			self.f_108618_.f_108573_ = false;
		}
	}
}
