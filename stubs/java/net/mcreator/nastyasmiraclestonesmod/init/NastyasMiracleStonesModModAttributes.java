// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModAttributes: the Sentiplayer's sitting attribute (1 sits, 0 stands).
package net.mcreator.nastyasmiraclestonesmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NastyasMiracleStonesModModAttributes {
    public static final RegistryObject<Attribute> SENTIMONSTERSITTING = register("sentimonstersitting", new Attribute(0.0D));

    private static RegistryObject<Attribute> register(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("nastyas_miracle_stones_mod", name);
        ForgeRegistries.ATTRIBUTES.register(id, attribute);
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
