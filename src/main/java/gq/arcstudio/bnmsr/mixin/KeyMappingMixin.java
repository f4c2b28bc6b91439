/*
 * Makes selected key mappings read as not pressed on the client. Both consumeClick and isDown are
 * answered with false at their start whenever bnmsr$shouldCancel matches, and the original body is
 * skipped. The decision looks at the local player, the camera entity, the held items, the open
 * screen and curio slots. With no local player nothing is blocked.
 */
package gq.arcstudio.bnmsr.mixin;

import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.bnmsr.util.BnmsrUtils;
import gq.arcstudio.bnmsr.util.CuriosUtils;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(KeyMapping.class)
public abstract class KeyMappingMixin {
	@Inject(method = "consumeClick", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onConsumeClick(CallbackInfoReturnable<Boolean> cir) {
		if(bnmsr$shouldCancel()) {
			cir.setReturnValue(false);
		}
	}

	/**
	 * Patching isDown as well covers code that polls the held state instead of consuming queued
	 * clicks.
	 */
	@Inject(method = "isDown", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onIsDown(CallbackInfoReturnable<Boolean> cir) {
		if(bnmsr$shouldCancel()) {
			cir.setReturnValue(false);
		}
	}

	private boolean bnmsr$shouldCancel() {
		// The mixin body runs as part of KeyMapping, so this cast through Object gives the actual
		// mapping compared below.
		KeyMapping key = (KeyMapping) (Object) this;
		Minecraft mc = Minecraft.m_91087_();
		if(mc.f_91074_ == null)
			return false;

		// Block these two keys while spectating through a Sentiplayer
		if(mc.f_91074_.m_5833_() && mc.m_91288_() instanceof SentiplayerEntity) {
			// These are identity comparisons against two mappings held in mc.f_91066_, and any
			// other key falls through to the name checks.
			if(key == mc.f_91066_.f_92090_ || key == mc.f_91066_.f_92092_) {
				return true;
			}
		}

		// Cancel weapon mode if held item is a Bnmsr item
		if(key.m_90860_().equals("key.nastyas_miracle_stones_mod.weapon_mode")) {
			// Either hand holding a Bnmsr item is enough to block the key.
			if(BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND)) ||
					BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(InteractionHand.OFF_HAND))) {
				return true;
			}
		}

		// Cancel transformation key while the options overlay is open or a camo is present in one of these slots
		if(key.m_90860_().equals("key.nastyas_miracle_stones_mod.transformation")) {
			if(mc.f_91080_ instanceof CircularOptionsOverlay) {
				return true;
			}
			// With the overlay closed, the result depends only on whether any of these ten slots
			// holds a camo.
			return CuriosUtils.hasAnyCamo(mc.f_91074_, "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot", "fox_miraculous_slot", "turtle_miraculous_slot", "bee_miraculous_slot", "wolf_miraculous_slot", "spirit_miraculous_slot", "toad_miraculous_slot", "peacock_miraculous_slot");
		}

		return false;
	}
}
