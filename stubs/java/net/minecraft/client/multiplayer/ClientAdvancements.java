// Stand-in for Minecraft 1.20.1's ClientAdvancements: the advancements and progress the server sent.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

public class ClientAdvancements {
    private final AdvancementList f_104389_ = new AdvancementList();
    private final Map<Advancement, AdvancementProgress> f_104390_ = new HashMap<>();

    public AdvancementList m_104396_() { return f_104389_; }

    /** What the server's advancement update packet does on the client. */
    public void m_104399_(Iterable<Advancement> added, Map<Advancement, AdvancementProgress> progress) {
        for (Advancement advancement : added) f_104389_.m_139333_(advancement);
        f_104390_.putAll(progress);
    }
}
