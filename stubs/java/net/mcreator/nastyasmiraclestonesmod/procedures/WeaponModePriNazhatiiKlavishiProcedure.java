// Stand-in for Nastya's Miracle Stones's WeaponModePriNazhatiiKlavishiProcedure ("weapon mode on key press"): switches the mode of the mod's item held in the main hand.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class WeaponModePriNazhatiiKlavishiProcedure {
    /** The held item of the mod gets the next of two weapon modes: its int tag "weapon_mode" goes 0, 1, 0, ... */
    public static void execute(Entity entity) {
        if (!(entity instanceof LivingEntity livingEntity))
            return;
        ItemStack stack = livingEntity.m_21120_(InteractionHand.MAIN_HAND);
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (stack.m_41619_() || id == null || !id.m_135827_().equals("nastyas_miracle_stones_mod"))
            return;
        stack.m_41784_().m_128405_("weapon_mode", (stack.m_41784_().m_128451_("weapon_mode") + 1) % 2);
    }
}
