package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import gq.arcstudio.bnmsr.mixin.EntityAccessor;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A spectator drives the Sentiplayer bound to its amokatized item, and the rules of that control. */
class SentiplayerControlTest {
    @BeforeEach
    void world() {
        Game.newWorld();
    }

    @Test
    void spectatorDrivesItsSentiplayer() {
        SentiplayerEntity senti = Game.controlSentiplayer();
        assertSame(MC.f_91073_.m_6815_(senti.m_19879_()), MC.m_91288_());
        Game.key(Game.FORWARD, true);
        Game.key(Game.SHIFT, true);
        Game.tick(4);
        CompoundTag data = senti.getPersistentData();
        assertEquals(1.0F, data.m_128457_("bnmsr_forward"));
        assertTrue(data.m_128471_("bnmsr_sneaking"));
        assertEquals(9, data.m_128451_("bnmsr_controlled"));
        assertTrue(senti.m_20189_() > 0.2D, "moved forward: " + senti.m_20189_());
        assertEquals(Pose.CROUCHING, senti.m_20089_());
        assertTrue(MC.m_91288_().getPersistentData().m_128471_("bnmsr_controlled_client"));
        Game.key(Game.FORWARD, false);
        Game.key(Game.SHIFT, false);
        Game.key(Game.INVENTORY, true);
        Game.tick(1);
        Game.key(Game.INVENTORY, false);
        assertTrue(Game.serverPlayer().f_36096_ instanceof SentiplayerInventoryMenu);
    }

    @Test
    void droppingTheItemEndsControl() {
        Game.controlSentiplayer();
        Game.serverPlayer().m_150109_().f_35974_.set(8, ItemStack.f_41583_);
        MC.f_91074_.m_150109_().f_35974_.set(8, ItemStack.f_41583_);
        Object camera = MC.m_91288_();
        Game.tick(1);
        assertSame(MC.f_91074_, MC.m_91288_());
        assertEquals("§cYou no longer hold the amokatized item bound to this Sentiplayer", MC.f_91074_.messages.get(0).getString());
        assertFalse(((SentiplayerEntity) camera).getPersistentData().m_128441_("bnmsr_controlled_client"));
    }

    @Test
    void leavingSpectatorGivesTheCameraBack() {
        Game.controlSentiplayer();
        Game.serverPlayer().m_143403_(GameType.SURVIVAL);
        Game.tick(2);
        assertSame(MC.f_91074_, MC.m_91288_());
    }

    @Test
    void controlNeedsTheItemOfThisEntityAndThisPlayer() {
        SentiplayerEntity senti = Game.spawnSentiplayer(2.0D, 0.0D);
        Game.serverPlayer().m_143403_(GameType.SPECTATOR);
        Game.carryAmokatized(UUID.randomUUID().toString(), "Dev");
        Game.tick(2);
        assertSame(MC.f_91074_, MC.m_91288_());
        Game.carryAmokatized(senti.m_20149_(), "Alex");
        Game.tick(2);
        assertSame(MC.f_91074_, MC.m_91288_());
    }

    @Test
    void controlRunsOutWithoutInput() {
        SentiplayerEntity senti = Game.controlSentiplayer();
        Game.key(Game.FORWARD, true);
        Game.tick(2);
        Game.key(Game.FORWARD, false);
        Game.tick(1);
        assertTrue(senti.getPersistentData().m_128441_("bnmsr_controlled"));
        Game.tick(10);
        assertFalse(senti.getPersistentData().m_128441_("bnmsr_controlled"));
        assertFalse(senti.getPersistentData().m_128441_("bnmsr_forward"));
        assertEquals(Attributes.f_22279_.m_22082_(), senti.m_21051_(Attributes.f_22279_).m_22115_());
        assertEquals(0.6F, ((EntityAccessor) senti).getMaxUpStep());
    }
}
