/*
 * Checks guards that silence keys and drop packets. The shift and inventory keys go dead while a
 * controlled Sentiplayer is spectated, the weapon-mode key with a bnmsr item in hand, and the
 * transformation key while a camo is worn. The other mod's weapon-mode and transformation packets
 * are dropped, and its transformation procedure is stopped unless the bypass flag is set. Each
 * test gets a new world, and every test ends with the four keys released.
 */
package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModKeyMappings;
import net.mcreator.nastyasmiraclestonesmod.network.TransformationMessage;
import net.mcreator.nastyasmiraclestonesmod.network.WeaponModeMessage;
import net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The key and packet guards of KeyMappingMixin, SimpleChannelMixin and TransformationProcedureMixin, on and off. */
class GuardTest {
    /**
     * The field initializer runs once per test instance, so each test has its own world.
     */
    private final ServerPlayer player = Game.newWorld();

    @AfterEach
    void releaseKeys() {
        // Releases every key a test may press, so none stays down into the next test.
        for (int key : new int[] { Game.SHIFT, Game.INVENTORY, Game.WEAPON_MODE, Game.TRANSFORMATION }) Game.key(key, false);
    }

    @Test
    void shiftAndInventoryKeysAreDeadWhileSpectatingASentiplayer() {
        KeyMapping shift = MC.f_91066_.f_92090_, inventory = MC.f_91066_.f_92092_;
        Game.key(Game.SHIFT, true);
        Game.key(Game.INVENTORY, true);
        // Shift reads true before control, so the false that follows comes from the guard.
        assertTrue(shift.m_90857_());
        Game.controlSentiplayer();
        assertFalse(shift.m_90857_());
        assertFalse(inventory.m_90859_());
    }

    @Test
    void weaponModeKeyIsDeadWithABnmsrItemInHand() {
        KeyMapping weaponMode = NastyasMiracleStonesModModKeyMappings.WEAPON_MODE;
        Game.key(Game.WEAPON_MODE, true);
        assertTrue(weaponMode.m_90857_());
        Game.hold(Game.stack("yoyo_classic"));
        // No new key event is sent; holding the item alone makes the pressed key read false.
        assertFalse(weaponMode.m_90857_());
        assertFalse(weaponMode.m_90859_());
    }

    @Test
    void transformationKeyIsDeadWhileACamoIsWorn() {
        KeyMapping transformation = NastyasMiracleStonesModModKeyMappings.TRANSFORMATION;
        Game.key(Game.TRANSFORMATION, true);
        assertTrue(transformation.m_90857_());
        Game.wear("cat_miraculous", Game.stack("cat_miraculous_camo"));
        assertFalse(transformation.m_90857_());
    }

    @Test
    void otherModsWeaponModePacketIsCancelledWithABnmsrItemInHand() {
        Game.hold(Game.stack("yoyo_classic"));
        // In aNonBnmsrItemOpensNothing this key's path tags the stack with weapon_mode; here the
        // stack stays without any tag, so the packet was dropped.
        NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(new WeaponModeMessage(0, 0));
        Game.tick(1);
        assertFalse(player.m_21120_(InteractionHand.MAIN_HAND).m_41782_());
    }

    @Test
    void otherModsTransformationPacketIsCancelledWhileTheOverlayIsOpen() {
        Game.wear("bee_miraculous_slot", Game.stack("bee_miraculous"));
        Game.hold(Game.stack("yoyo_classic"));
        // After openMenu the overlay is open, and the transformation packet sent now must have no
        // effect.
        Game.openMenu(Game.WEAPON_MODE);
        NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(new TransformationMessage(0, 0));
        Game.tick(1);
        assertFalse(Game.variables(player).transformed);
        // Index 0 of 6 aims at angle π/6, moving the mouse to x = 213.5 + 80·0.5 = 253.5 and y =
        // 120 − 80·0.866 ≈ 50.7, then releases the key and closes the overlay; the same packet
        // then transforms the player into "bee", the miraculous worn.
        Game.choose(Game.WEAPON_MODE, 0, 6);
        NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(new TransformationMessage(0, 0));
        Game.tick(1);
        assertEquals("bee", Game.variables(player).transformation);
    }

    @Test
    void transformationProcedureIsCancelledWhileACamoIsWornUnlessBypassed() {
        Game.wear("bee_miraculous_slot", Game.stack("bee_miraculous_camo"));
        TransformationPriNazhatiiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        assertFalse(Game.variables(player).transformed);
        // The flag is a shared static, so it is turned off again at once to keep other tests
        // unaffected.
        BnmsrUtils.bypassTransformationStall = true;
        TransformationPriNazhatiiKlavishiProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        BnmsrUtils.bypassTransformationStall = false;
        assertTrue(Game.variables(player).transformed);
    }
}
