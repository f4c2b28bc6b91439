// Stand-in for Nastya's Miracle Stones's SentiplayerDetransformationProcedure: the player's selected Sentiplayer takes off its suit.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

public class SentiplayerDetransformationProcedure {
    /**
     * Within 16 blocks of x, y, z, the transformed Sentiplayer whose UUID is the player's selected_sentiplyer_uuid takes off its
     * mask, suit and weapon (slots 0, 1, 4 get back what slots 7, 8, 9 kept), forgets its hero and records DATA_had_detransformed.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null || !(world instanceof Level level))
            return;
        String selected = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NastyasMiracleStonesModModVariables.PlayerVariables()).selected_sentiplyer_uuid;
        for (SentiplayerEntity entityiterator : level.m_45976_(SentiplayerEntity.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if ((entityiterator.m_20149_()).equals(selected) && entityiterator.isTransformed()) {
                entityiterator.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                    if (!(capability instanceof ItemStackHandler inventory))
                        return;
                    String hero = entityiterator.getPersistentData().m_128461_("nastyas_transformed_hero");
                    inventory.setStackInSlot(0, inventory.getStackInSlot(7));
                    inventory.setStackInSlot(7, ItemStack.f_41583_);
                    inventory.setStackInSlot(1, inventory.getStackInSlot(8));
                    inventory.setStackInSlot(8, ItemStack.f_41583_);
                    if (NastyasMiracleStonesModModItems.WEAPONS.containsKey(hero)) {
                        inventory.setStackInSlot(4, inventory.getStackInSlot(9));
                        inventory.setStackInSlot(9, ItemStack.f_41583_);
                    }
                    entityiterator.getPersistentData().m_128473_("nastyas_transformed_hero");
                });
                entityiterator.m_20088_().m_135381_(SentiplayerEntity.DATA_had_detransformed, true);
            }
        }
    }
}
