// Stand-in for Minecraft 1.20.1's Item: an item type with the item tags it is bound to.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;

public class Item {
    /** The item tags the loaded data packs bind this item to. */
    public final Set<TagKey<Item>> tags = new HashSet<>();

    @Override
    public String toString() {
        return String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this));
    }
}
