package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables.PlayerVariables;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** The transformation key with camo items worn in miraculous Curios slots. */
class TransformationModeTest {
    @Test
    void choosingAWornCamoSetsTheModeAndTransforms() {
        ServerPlayer player = Game.newWorld();
        Game.wear("ladybug_miraculous", Game.stack("ladybug_miraculous_camo"));
        Game.wear("fox_miraculous_slot", Game.stack("fox_miraculous_camo"));
        assertEquals(List.of("Transform", "Ladybug", "Fox"), Game.openMenu(Game.TRANSFORMATION));
        Game.choose(Game.TRANSFORMATION, 2, 3);
        PlayerVariables server = Game.variables(player);
        assertEquals("fox", server.miraculous_mode);
        assertTrue(server.transformed);
        assertEquals("fox", server.transformation);
        assertEquals("fox", Game.variables(MC.f_91074_).miraculous_mode);
    }

    @Test
    void withOnlyProceedTheKeyFallsThrough() {
        ServerPlayer player = Game.newWorld();
        Game.wear("ladybug_miraculous", Game.stack("ladybug_miraculous"));
        Game.openMenu(Game.TRANSFORMATION);
        assertNull(MC.f_91080_);
        assertEquals("ladybug", Game.variables(player).transformation);
    }
}
