// Stand-in for Minecraft 1.20.1's ItemInHandRenderer: the items it shows in the player's hands.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private ItemStack f_109300_ = ItemStack.f_41583_;
    private ItemStack f_109301_ = ItemStack.f_41583_;
}
