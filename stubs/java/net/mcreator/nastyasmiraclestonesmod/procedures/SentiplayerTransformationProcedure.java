// Stand-in for Nastya's Miracle Stones's SentiplayerTransformationProcedure: the player's selected Sentiplayer puts on the suit of its miraculous.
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

public class SentiplayerTransformationProcedure {
    /**
     * Within 16 blocks of x, y, z, the Sentiplayer whose UUID is the player's selected_sentiplyer_uuid transforms, unless it
     * had detransformed or is transformed already: with a Sentiplayer miraculous in slot 5, its mask goes to slot 0 and its
     * suit to slot 1 (what they held moves to slots 7 and 8), its weapon to slot 4 (what it held to slot 9), and its persistent
     * data "nastyas_transformed_hero" names the hero.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null || !(world instanceof Level level))
            return;
        String selected = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NastyasMiracleStonesModModVariables.PlayerVariables()).selected_sentiplyer_uuid;
        for (SentiplayerEntity entityiterator : level.m_45976_(SentiplayerEntity.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if ((entityiterator.m_20149_()).equals(selected)) {
                if (entityiterator.m_20088_().m_135370_(SentiplayerEntity.DATA_had_detransformed))
                    continue;
                entityiterator.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                    if (!(capability instanceof ItemStackHandler inventory) || entityiterator.isTransformed())
                        return;
                    String hero = NastyasMiracleStonesModModItems.heroOf(inventory.getStackInSlot(5));
                    if (hero == null || !inventory.getStackInSlot(5).m_204117_(NastyasMiracleStonesModModItems.SENTIPLAYER_MIRACULOUSES))
                        return;
                    inventory.setStackInSlot(7, inventory.getStackInSlot(0));
                    inventory.setStackInSlot(0, new ItemStack(NastyasMiracleStonesModModItems.MASKS.get(hero)));
                    inventory.setStackInSlot(8, inventory.getStackInSlot(1));
                    inventory.setStackInSlot(1, new ItemStack(NastyasMiracleStonesModModItems.SUITS.get(hero)));
                    if (NastyasMiracleStonesModModItems.WEAPONS.containsKey(hero)) {
                        inventory.setStackInSlot(9, inventory.getStackInSlot(4));
                        inventory.setStackInSlot(4, new ItemStack(NastyasMiracleStonesModModItems.WEAPONS.get(hero)));
                    }
                    entityiterator.getPersistentData().m_128359_("nastyas_transformed_hero", hero);
                });
            }
        }
    }
}
