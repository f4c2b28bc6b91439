// Stand-in for Minecraft 1.20.1's ServerAdvancementManager: the server's loaded advancements.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public final AdvancementList f_136027_ = new AdvancementList();

    public Advancement m_136041_(ResourceLocation id) { return f_136027_.m_139337_(id); }
}
