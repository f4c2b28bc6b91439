// Stand-in for Nastya's Miracle Stones's CancelPuttingMiraculousSentiplayerProcedure: whether putting an item into a Sentiplayer's miraculous slot is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class CancelPuttingMiraculousSentiplayerProcedure {
    /** Refused for a missing player and for any item that is not a Sentiplayer miraculous (forge:sentiplayer_miraculouses). */
    public static boolean execute(Entity entity, ItemStack itemstack) {
        if (entity == null)
            return true;
        return !itemstack.m_204117_(NastyasMiracleStonesModModItems.SENTIPLAYER_MIRACULOUSES);
    }
}
