/*
 * Checks the mixins that act on a Sentiplayer under control and on bnmsr items. Control is
 * switched on by persistent-data tags: "bnmsr_controlled" (set to 5 here) or
 * "bnmsr_controlled_client", and "bnmsr_sneaking" then decides the crouch state. Each test sets
 * these tags directly and compares the entity before and after. The last two tests cover the
 * inventory guard for bnmsr items and the animation tag that survives on a created stack.
 */
package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gq.arcstudio.bnmsr.types.ItemStyle;
import gq.arcstudio.bnmsr.util.ItemCatalog;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** EntityMixin, MobMixin, LocalPlayerMixin, SentiplayerEntityMixin, InventoryMixin and ItemStackMixin, on and off. */
class EntityMixinTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new world and a Sentiplayer at
     * x=2, z=0.
     */
    private final SentiplayerEntity senti;

    EntityMixinTest() {
        Game.newWorld();
        senti = Game.spawnSentiplayer(2.0D, 0.0D);
    }

    @Test
    void sneakingFlagDecidesPoseCrouchAndShift() {
        // Without control, the values set here pass through and the crouch check reads true.
        senti.m_20124_(Pose.CROUCHING);
        senti.m_20260_(true);
        assertTrue(senti.m_6047_());
        // Under control with no sneaking tag, all three checks report standing, despite the crouch
        // set just above.
        senti.getPersistentData().m_128405_("bnmsr_controlled", 5);
        assertEquals(Pose.STANDING, senti.m_20089_());
        assertFalse(senti.m_6047_());
        assertFalse(senti.m_6144_());
        // With the tag true, the opposite values set next are ignored and all three report
        // crouching.
        senti.getPersistentData().m_128379_("bnmsr_sneaking", true);
        senti.m_20124_(Pose.STANDING);
        senti.m_20260_(false);
        assertEquals(Pose.CROUCHING, senti.m_20089_());
        assertTrue(senti.m_6047_());
        assertTrue(senti.m_6144_());
    }

    @Test
    void mobAiIsSkippedWhileControlled() {
        // Two ticks of AI raise the value read by m_21216_ above zero; once the client control tag
        // is set it stays put, so the AI step was skipped.
        Game.tick(2);
        int idle = senti.m_21216_();
        assertTrue(idle > 0);
        senti.getPersistentData().m_128379_("bnmsr_controlled_client", true);
        Game.tick(2);
        assertEquals(idle, senti.m_21216_());
    }

    @Test
    void localInputIsZeroedWhileSpectatingASentiplayer() {
        Game.serverPlayer().m_143403_(GameType.SPECTATOR);
        // As a spectator holding forward, the client player moves along +z until the amokatized
        // item binds it to this Sentiplayer.
        Game.key(Game.FORWARD, true);
        Game.tick(2);
        double z = MC.f_91074_.m_20189_();
        assertTrue(z > 0.0D);
        Game.carryAmokatized(senti.m_20149_(), "Dev");
        Game.tick(2);
        // z is read only after two ticks with the item, so the switch-over ticks don't count; the
        // next two ticks must leave it unchanged and the forward input at 0.
        z = MC.f_91074_.m_20189_();
        Game.tick(2);
        Game.key(Game.FORWARD, false);
        assertEquals(z, MC.f_91074_.m_20189_());
        assertEquals(0.0F, MC.f_91074_.f_108618_.f_108567_);
    }

    @Test
    void sentiplayerInventoryIsMirroredAndControlStateForced() {
        // The cast requires the handler to be an ItemStackHandler.
        ItemStackHandler inventory = (ItemStackHandler) senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        inventory.setStackInSlot(0, Game.stack("cat_mask"));
        // After one tick call, slot 0 shows as HEAD and slot 4 as MAINHAND.
        inventory.setStackInSlot(4, Game.stack("cat_staff_black"));
        // Value 1.0 leaves the uncontrolled entity reporting true from m_21827_; under control
        // with sneaking, that reads false and shift reads true.
        senti.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()).m_22100_(1.0D);
        senti.m_6075_();
        assertEquals(inventory.getStackInSlot(0), senti.m_6844_(EquipmentSlot.HEAD));
        assertEquals(inventory.getStackInSlot(4), senti.m_6844_(EquipmentSlot.MAINHAND));
        assertTrue(senti.m_21827_());
        senti.getPersistentData().m_128405_("bnmsr_controlled", 5);
        senti.getPersistentData().m_128379_("bnmsr_sneaking", true);
        senti.m_6075_();
        assertFalse(senti.m_21827_());
        assertFalse(senti.m_21825_());
        assertTrue(senti.m_6144_());
    }

    @Test
    void otherModCannotOverwriteABnmsrItemInInventory() {
        Inventory inventory = Game.serverPlayer().m_150109_();
        inventory.m_6836_(0, Game.stack("yoyo_classic"));
        inventory.m_6836_(1, Game.stack("wolf_spear"));
        // Queued server work runs on the next tick and tries to replace both slots; only the bnmsr
        // yoyo in slot 0 survives, while the wolf_spear is replaced.
        NastyasMiracleStonesModMod.queueServerWork(0, () -> {
            inventory.m_6836_(0, Game.stack("cat_mask"));
            inventory.m_6836_(1, Game.stack("cat_mask"));
        });
        Game.tick(1);
        assertEquals("nastyas_miracle_stones_mod:yoyo_classic", inventory.m_8020_(0).m_41720_().toString());
        assertEquals("nastyas_miracle_stones_mod:cat_mask", inventory.m_8020_(1).m_41720_().toString());
        // The guard still lets slot 0 be emptied.
        inventory.m_6836_(0, ItemStack.f_41583_);
        assertTrue(inventory.m_8020_(0).m_41619_());
    }

    @Test
    void fixedAnimationSurvivesAReplacedTag() {
        // createStack writes the animation under geckoAnim. After the whole tag is replaced, it
        // reads back under both gecko_anim and geckoAnim.
        ItemStack pole = ItemCatalog.createStack(ItemStyle.POLE, "green", 2);
        String animation = pole.m_41783_().m_128461_("geckoAnim");
        CompoundTag replaced = new CompoundTag();
        replaced.m_128359_("geckoAnim", "animation.other");
        pole.m_41751_(replaced);
        assertEquals(animation, pole.m_41783_().m_128461_("gecko_anim"));
        assertEquals(animation, pole.m_41783_().m_128461_("geckoAnim"));
        // A stack not built by createStack keeps no gecko_anim after its tag is replaced.
        ItemStack plain = Game.stack("cat_staff_green");
        plain.m_41784_().m_128359_("gecko_anim", "animation.cat_staff.idle");
        plain.m_41751_(new CompoundTag());
        assertFalse(plain.m_41783_().m_128441_("gecko_anim"));
    }
}
