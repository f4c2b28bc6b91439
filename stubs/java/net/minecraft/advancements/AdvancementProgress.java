// Stand-in for Minecraft 1.20.1's AdvancementProgress: done when every criterion is obtained.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private List<String> criteria = List.of();
    private final Set<String> obtained = new HashSet<>();

    public void m_8198_(Advancement advancement) { criteria = advancement.criteria; }

    public boolean m_8196_(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }

    /**
     * Vanilla instead needs one obtained criterion in each requirement group, not every criterion.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && obtained.containsAll(criteria); }
}
