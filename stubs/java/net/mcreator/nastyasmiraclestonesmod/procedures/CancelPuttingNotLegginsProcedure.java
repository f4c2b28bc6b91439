// Stand-in for Nastya's Miracle Stones's CancelPuttingNotLegginsProcedure: whether putting an item into a Sentiplayer's leggings slot is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.item.ItemStack;

public class CancelPuttingNotLegginsProcedure {
    /** Refused for any item that is not leggings (forge:leggings). */
    public static boolean execute(ItemStack itemstack) {
        return !itemstack.m_204117_(NastyasMiracleStonesModModItems.LEGGINGS);
    }
}
