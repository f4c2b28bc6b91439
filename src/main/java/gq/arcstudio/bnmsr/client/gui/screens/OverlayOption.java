/*
 * Option entry contract: implementers supply a translation key, while the icon and the color (0)
 * have defaults.
 */
package gq.arcstudio.bnmsr.client.gui.screens;

import net.minecraft.world.item.ItemStack;

public interface OverlayOption {
	String getTranslationKey();
	default ItemStack icon() { return ItemStack.f_41583_; }
	default int getColor() { return 0; }
}
