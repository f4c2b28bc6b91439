// Stand-in for Nastya's Miracle Stones's NotAllowTakeSentipklayerMiraculousWeaponProcedure: whether taking a Sentiplayer's miraculous weapon is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class NotAllowTakeSentipklayerMiraculousWeaponProcedure {
    /** Refused while the player's selected Sentiplayer, within 16 blocks of (x, the player's y and z), is transformed. */
    public static boolean execute(Entity entity, double x) {
        if (entity == null)
            return false;
        String selected = entity.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new NastyasMiracleStonesModModVariables.PlayerVariables()).selected_sentiplyer_uuid;
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        for (SentiplayerEntity entityiterator : entity.m_9236_().m_45976_(SentiplayerEntity.class, new AABB(x - 16, y - 16, z - 16, x + 16, y + 16, z + 16))) {
            if ((entityiterator.m_20149_()).equals(selected) && entityiterator.isTransformed())
                return true;
        }
        return false;
    }
}
