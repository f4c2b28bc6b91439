/*
 * Tests who may pick the BOX style, from two sides: a debug command that prints each requirement,
 * and whether the weapon-mode radial menu lists "Box". world() starts each test in a new world
 * where Game.meetBoxRequirements has granted the advancement and linked the box to the overworld.
 * Each test then takes one requirement away and checks that the offer goes. Both helpers run a
 * tick before reading, so the exchange between client and server has finished.
 */
package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The debug command and the requirements of the BOX option. */
class BoxAccessTest {
    /**
     * Server-side player of the world built in world(); debug() reads its chat messages.
     */
    private ServerPlayer player;

    @BeforeEach
    void world() {
        // Must come first, because meetBoxRequirements works on the server player of whichever
        // world is current.
        player = Game.newWorld();
        Game.meetBoxRequirements();
    }

    private List<String> debug() {
        // The command goes out over the client connection, so one tick passes before the server's
        // replies reach player.messages; the § formatting codes stay in the strings.
        MC.m_91403_().sendCommand("/bnmsr debug box_access");
        Game.tick(1);
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void debugCommandReportsEachRequirement() {
        // Lines come in a fixed order: header, venom, advancement, dimension. The raw value keeps
        // the ResourceKey form that meetBoxRequirements stored, and the match compares its parsed
        // form with the current dimension.
        assertEquals(List.of("§6BNMSR Box Access Debug:", "§e- No Venom: §ftrue", "§e- Advancement: §ftrue",
                "§e- Dimension Match: §ftrue §8(Raw: ResourceKey[minecraft:dimension / minecraft:overworld], Parsed: minecraft:overworld, Current: minecraft:overworld)"),
                debug());
    }

    @Test
    void debugCommandSeesVenom() {
        player.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.VENOM.get()));
        // Index 1 is the venom line, by the order checked in the test above.
        assertEquals("§e- No Venom: §ffalse", debug().get(1));
    }

    private boolean boxOffered() {
        // Holds the key eight ticks through openMenu, then releases it and ticks once, so no held
        // key carries over into a later call.
        Game.hold(Game.stack("yoyo_movie"));
        boolean offered = Game.openMenu(Game.WEAPON_MODE).contains("Box");
        Game.key(Game.WEAPON_MODE, false);
        Game.tick(1);
        return offered;
    }

    @Test
    void boxOfferedWithAllRequirements() {
        assertTrue(boxOffered());
    }

    @Test
    void boxWithheldWithVenom() {
        // The effect goes on the client player here, not on the server player used in
        // debugCommandSeesVenom.
        MC.f_91074_.m_7292_(new MobEffectInstance(NastyasMiracleStonesModModMobEffects.VENOM.get()));
        assertFalse(boxOffered());
    }

    @Test
    void boxWithheldWithoutTheAdvancement() {
        // A second world drops the advancement granted in world(); setting only the dimension
        // again leaves the advancement as the one missing requirement.
        Game.newWorld();
        Game.variables(MC.f_91074_).miracle_box_dimension = "minecraft:overworld";
        assertFalse(boxOffered());
    }

    @Test
    void boxWithheldInAnotherDimension() {
        // Parsed, this raw key gives minecraft:the_nether, which differs from the current
        // overworld; the plain form then brings the offer back in the same world, so both stored
        // forms are read.
        Game.variables(MC.f_91074_).miracle_box_dimension = "ResourceKey[minecraft:dimension / minecraft:the_nether]";
        assertFalse(boxOffered());
        Game.variables(MC.f_91074_).miracle_box_dimension = "minecraft:overworld";
        assertTrue(boxOffered());
    }

    @Test
    void parseDimensionKeepsTheLocation() {
        // The level key's string parses to its location, as asserted; a plain location passes
        // through unchanged, and null gives "".
        assertEquals("minecraft:the_nether", Bnmsr.parseDimension(Level.f_46429_.toString()));
        assertEquals("minecraft:overworld", Bnmsr.parseDimension("minecraft:overworld"));
        assertEquals("", Bnmsr.parseDimension(null));
    }
}
