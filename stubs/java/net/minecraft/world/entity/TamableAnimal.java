// Stand-in for Minecraft 1.20.1's TamableAnimal: the sit order and the sitting pose.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private boolean orderedToSit;
    /**
     * Unsynched here; the game stores the sitting pose in synched entity data.
     */
    private boolean inSittingPose;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean m_21827_() { return orderedToSit; }
    public void m_21837_(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public boolean m_21825_() { return inSittingPose; }
    public void m_21839_(boolean inSittingPose) { this.inSittingPose = inSittingPose; }
}
