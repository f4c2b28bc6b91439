// Stand-in for Nastya's Miracle Stones's CancelPuttingNotBootsProcedure: whether putting an item into a Sentiplayer's boots slot is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.item.ItemStack;

public class CancelPuttingNotBootsProcedure {
    /** Refused for any item that is not boots (forge:boots). */
    public static boolean execute(ItemStack itemstack) {
        return !itemstack.m_204117_(NastyasMiracleStonesModModItems.BOOTS);
    }
}
