// Stand-in for Minecraft 1.20.1's Items: the vanilla items the code names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42412_ = register("arrow");

    private static Item register(String path) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(path), item);
        return item;
    }
}
