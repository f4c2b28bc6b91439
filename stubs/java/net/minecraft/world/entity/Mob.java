// Stand-in for Minecraft 1.20.1's Mob: its server AI step counts the ticks it has been left to itself.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_6140_() {
        ++f_20891_;
    }
}
