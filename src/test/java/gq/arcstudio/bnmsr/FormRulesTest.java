/*
 * Covers the rules that weapon forms rely on. Each of seven item families has a packet pair that
 * takes a held item to a shared form and back. Each family's ids match exactly one keyword
 * predicate. An item from outside bnmsr opens no menu, and a quick tap of the key picks the first
 * option. Packets go over BnmsrPacketHandler.channel, and the server needs a tick to apply each
 * one.
 */
package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.CapsuleUsePacket;
import gq.arcstudio.bnmsr.network.ContainerSlotPacket;
import gq.arcstudio.bnmsr.network.DeviceUsePacket;
import gq.arcstudio.bnmsr.network.ItemModePacket;
import gq.arcstudio.bnmsr.network.ItemStatePacket;
import gq.arcstudio.bnmsr.network.ItemUsePacket;
import gq.arcstudio.bnmsr.network.StorageSlotPacket;
import gq.arcstudio.bnmsr.types.CapsuleType;
import gq.arcstudio.bnmsr.types.ContainerType;
import gq.arcstudio.bnmsr.types.ContainerType2;
import gq.arcstudio.bnmsr.types.Device;
import gq.arcstudio.bnmsr.types.DeviceType;
import gq.arcstudio.bnmsr.types.ItemKind;
import gq.arcstudio.bnmsr.types.ItemStyle;
import gq.arcstudio.bnmsr.util.BnmsrUtils;
import gq.arcstudio.bnmsr.util.CurioItemUtil;
import gq.arcstudio.bnmsr.util.CurioSlotUtil;
import gq.arcstudio.bnmsr.util.ItemCatalog;
import gq.arcstudio.bnmsr.util.ItemTierUtils;
import gq.arcstudio.bnmsr.util.ItemVariants;
import gq.arcstudio.bnmsr.util.ItemVariants2;
import gq.arcstudio.bnmsr.util.TierItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** The rules the weapon forms rest on: the round trip through a shared form, one menu per family, the quick release. */
class FormRulesTest {
    /**
     * Each row gives the held item's path, a packet to the shared form (PHONE, STORAGE, ACCESS and
     * the like), and a packet back to the item's own form.
     */
    static Stream<Arguments> families() {
        return Stream.of(
                Arguments.of("yoyo_shield_movie", new StorageSlotPacket(ItemKind.STORAGE), new StorageSlotPacket(ItemKind.SHIELD)),
                Arguments.of("cat_staff_shield_green", new ItemModePacket(ItemStyle.PHONE), new ItemModePacket(ItemStyle.SHIELD)),
                Arguments.of("bee_shield_3", new ItemUsePacket(ContainerType.PHONE), new ItemUsePacket(ContainerType.SHIELD)),
                Arguments.of("butterfly_sword_monarch", new DeviceUsePacket(DeviceType.PHONE), new DeviceUsePacket(DeviceType.SWORD)),
                Arguments.of("peacock_shield_movie", new ItemStatePacket(Device.PHONE), new ItemStatePacket(Device.SHIELD)),
                Arguments.of("flute_fan", new CapsuleUsePacket(CapsuleType.PHONE), new CapsuleUsePacket(CapsuleType.FLUTE)),
                Arguments.of("turtle_shield_3", new ContainerSlotPacket(ContainerType2.ACCESS), new ContainerSlotPacket(ContainerType2.SHIELD)));
    }

    @ParameterizedTest
    @MethodSource("families")
    void sharedFormAndBackKeepsVariantAndTier(String held, Object toShared, Object back) {
        // No @BeforeEach here, so each parameter set builds its own world.
        Game.newWorld();
        Game.hold(Game.stack(held));
        BnmsrPacketHandler.channel.sendToServer(toShared);
        Game.tick(1);
        // The id is recorded after the first packet so the test can prove the item really changed
        // form.
        String shared = Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND).m_41720_().toString();
        BnmsrPacketHandler.channel.sendToServer(back);
        Game.tick(1);
        // The return must give back exactly the held id, so variant and tier survive the round
        // trip: yoyo_shield_movie goes to the storage form and returns as yoyo_shield_movie, not
        // another yoyo shield.
        assertFalse(shared.endsWith(held));
        assertEquals("nastyas_miracle_stones_mod:" + held, Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND).m_41720_().toString());
    }

    /**
     * Flattens every String[] row into one list, keeping duplicates.
     */
    private static List<String> ids(Collection<String[]> rows) {
        List<String> ids = new ArrayList<>();
        rows.forEach(row -> ids.addAll(Arrays.asList(row)));
        return ids;
    }

    @Test
    void eachFamilysIdsMatchOnlyItsOwnKeywordGroup() {
        // Family index i pairs with predicate index i, A to G, so both lists must keep the same
        // order, and a new family needs its predicate at the same position.
        List<List<String>> families = List.of(ids(ItemVariants2.variants.values()), ids(ItemCatalog.nameTable.values()),
                ids(Arrays.asList(ItemTierUtils.tierItemNames)), ids(CurioSlotUtil.slotsByName.values()), ids(ItemVariants.variants.values()),
                ids(CurioItemUtil.slotsByName.values()), ids(Arrays.asList(TierItems.itemIds)));
        List<Predicate<String>> groups = List.of(BnmsrUtils::matchesKeywordGroupA, BnmsrUtils::matchesKeywordGroupB, BnmsrUtils::matchesKeywordGroupC,
                BnmsrUtils::matchesKeywordGroupD, BnmsrUtils::matchesKeywordGroupE, BnmsrUtils::matchesKeywordGroupF, BnmsrUtils::matchesKeywordGroupG);
        for (int family = 0; family < families.size(); family++) {
            for (String id : families.get(family)) {
                for (int group = 0; group < groups.size(); group++) {
                    // Each id must pass its own group and fail the other six; the message names
                    // the group by letter, index 2 giving 'C'.
                    assertEquals(family == group, groups.get(group).test(id), id + " in group " + (char) ('A' + group));
                }
            }
        }
    }

    @Test
    void aNonBnmsrItemOpensNothing() {
        Game.newWorld();
        // wolf_spear is not a bnmsr item, so the key falls through: no screen opens, and the
        // server stack ends with weapon_mode 1, a tag this test never sets.
        Game.hold(Game.stack("wolf_spear"));
        Game.openMenu(Game.WEAPON_MODE);
        assertNull(MC.f_91080_);
        assertEquals(1, Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND).m_41783_().m_128451_("weapon_mode"));
    }

    @Test
    void quickReleasePicksTheFirstOption() {
        Game.newWorld();
        Game.hold(Game.stack("yoyo_shield_anti"));
        // Released one tick after the press, well before the eight ticks openMenu waits, so no
        // option is aimed at and the first one is taken: yoyo_shield_anti becomes yoyo_anti.
        Game.key(Game.WEAPON_MODE, true);
        Game.tick(1);
        Game.key(Game.WEAPON_MODE, false);
        Game.tick(1);
        ItemStack now = Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND);
        assertEquals("nastyas_miracle_stones_mod:yoyo_anti", now.m_41720_().toString());
    }
}
