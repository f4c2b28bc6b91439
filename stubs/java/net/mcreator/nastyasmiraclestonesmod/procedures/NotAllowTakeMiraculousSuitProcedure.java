// Stand-in for Nastya's Miracle Stones's NotAllowTakeMiraculousSuitProcedure: whether taking a Sentiplayer's miraculous suit is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class NotAllowTakeMiraculousSuitProcedure {
    /**
     * Refused while the player's selected Sentiplayer, within 16 blocks of (x, the player's y and z), is transformed, unless
     * the map variable take_sentiplayer_armor is set.
     */
    public static boolean execute(LevelAccessor world, Entity entity, double x) {
        if (entity == null || !(world instanceof Level level))
            return false;
        if (NastyasMiracleStonesModModVariables.MapVariables.get(world).take_sentiplayer_armor)
            return false;
        String selected = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NastyasMiracleStonesModModVariables.PlayerVariables()).selected_sentiplyer_uuid;
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        for (SentiplayerEntity entityiterator : level.m_45976_(SentiplayerEntity.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if ((entityiterator.m_20149_()).equals(selected) && entityiterator.isTransformed())
                return true;
        }
        return false;
    }
}
