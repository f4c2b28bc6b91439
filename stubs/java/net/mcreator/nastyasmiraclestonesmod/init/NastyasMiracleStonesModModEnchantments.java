// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModEnchantments: the amokatized enchantment that binds an item to a Sentiplayer.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModEnchantments {
    public static final RegistryObject<Enchantment> AMOKATIZED = register("amokatized", new Enchantment());

    private static RegistryObject<Enchantment> register(String name, Enchantment enchantment) {
        ResourceLocation id = new ResourceLocation("nastyas_miracle_stones_mod", name);
        ForgeRegistries.ENCHANTMENTS.register(id, enchantment);
        return RegistryObject.create(id, ForgeRegistries.ENCHANTMENTS);
    }
}
