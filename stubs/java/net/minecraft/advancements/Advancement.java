// Stand-in for Minecraft 1.20.1's Advancement: an id and its criteria.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    final List<String> criteria;

    public Advancement(ResourceLocation id, String... criteria) {
        this.id = id;
        this.criteria = List.of(criteria);
    }

    public ResourceLocation m_138327_() { return id; }
}
