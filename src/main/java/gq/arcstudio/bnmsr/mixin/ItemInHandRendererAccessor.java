/*
 * Exposes the item stacks the hand renderer currently holds for the main hand and the off hand,
 * read through Mixin accessors.
 */
package gq.arcstudio.bnmsr.mixin;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemInHandRenderer.class)
public interface ItemInHandRendererAccessor {
	@Accessor("mainHandItem")
	ItemStack bnmsr$getMainHandItem();

	@Accessor("offHandItem")
	ItemStack bnmsr$getOffHandItem();
}
