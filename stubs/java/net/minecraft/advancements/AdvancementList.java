// Stand-in for Minecraft 1.20.1's AdvancementList: the advancements known by id.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * Takes one built advancement, whereas vanilla adds a map of builders.
     */
    public void m_139333_(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }
    public Advancement m_139337_(ResourceLocation id) { return advancements.get(id); }
    public Iterable<Advancement> m_139344_() { return advancements.values(); }
}
