// Stand-in for Nastya's Miracle Stones's CancelPuttinNotHelmetProcedure: whether putting an item into a Sentiplayer's helmet slot is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.item.ItemStack;

public class CancelPuttinNotHelmetProcedure {
    /** Refused for any item that is not a helmet (forge:helmets) or a mask (forge:all_masks). */
    public static boolean execute(ItemStack itemstack) {
        return !itemstack.m_204117_(NastyasMiracleStonesModModItems.HELMETS) && !itemstack.m_204117_(NastyasMiracleStonesModModItems.ALL_MASKS);
    }
}
