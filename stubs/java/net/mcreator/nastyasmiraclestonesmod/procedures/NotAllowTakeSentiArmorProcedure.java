// Stand-in for Nastya's Miracle Stones's NotAllowTakeSentiArmorProcedure: whether taking a Sentiplayer's armour is refused.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.world.level.LevelAccessor;

public class NotAllowTakeSentiArmorProcedure {
    /** Refused unless the map variable take_sentiplayer_armor is set. */
    public static boolean execute(LevelAccessor world) {
        return !NastyasMiracleStonesModModVariables.MapVariables.get(world).take_sentiplayer_armor;
    }
}
