// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModMobEffects: the venom effect.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModMobEffects {
    public static final RegistryObject<MobEffect> VENOM = register("venom", new MobEffect());

    private static RegistryObject<MobEffect> register(String name, MobEffect effect) {
        ResourceLocation id = new ResourceLocation("nastyas_miracle_stones_mod", name);
        ForgeRegistries.MOB_EFFECTS.register(id, effect);
        return RegistryObject.create(id, ForgeRegistries.MOB_EFFECTS);
    }
}
