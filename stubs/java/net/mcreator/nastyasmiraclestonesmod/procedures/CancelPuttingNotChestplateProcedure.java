// Stand-in for Nastya's Miracle Stones's CancelPuttingNotChestplateProcedure: whether putting an item into a Sentiplayer's chestplate slot is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.item.ItemStack;

public class CancelPuttingNotChestplateProcedure {
    /** Refused for any item that is not a chestplate (forge:chestplates). */
    public static boolean execute(ItemStack itemstack) {
        return !itemstack.m_204117_(NastyasMiracleStonesModModItems.CHESTPLATES);
    }
}
