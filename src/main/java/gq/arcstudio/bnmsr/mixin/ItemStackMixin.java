/*
 * Hooks the start of ItemStack's setTag to keep a pinned animation through tag replacement. The
 * stack must already have a tag, checked through the shadowed methods, and that tag must mark
 * bnmsr_fixed_anim as true. If so, the incoming non-null tag gets the old geckoAnim and gecko_anim
 * strings and the marker before the original method stores it.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
	@Shadow public abstract CompoundTag m_41784_();
	@Shadow public abstract boolean m_41782_();
	@Shadow public abstract CompoundTag m_41783_();

	@Inject(method = "setTag", at = @At("HEAD"), cancellable = true)
	private void bnmsr$onSetTag(CompoundTag tag, CallbackInfo ci) {
		if(tag != null && this.m_41782_()) {
			CompoundTag oldTag = this.m_41783_();
			// Both the key's presence and a true value are required, so a marker stored as false
			// lets the new tag through unchanged.
			if(oldTag.m_128441_("bnmsr_fixed_anim") && oldTag.m_128471_("bnmsr_fixed_anim")) {
				// A new tag that already carries the marker, even as false, keeps its own
				// animation values.
				if(!tag.m_128441_("bnmsr_fixed_anim")) {
					// Carry over geckoAnim and gecko_anim from the old tag
					tag.m_128359_("geckoAnim", oldTag.m_128461_("geckoAnim"));
					tag.m_128359_("gecko_anim", oldTag.m_128461_("gecko_anim"));
					// Also set the marker on the new tag
					tag.m_128379_("bnmsr_fixed_anim", true);
				}
			}
		}
	}
}
