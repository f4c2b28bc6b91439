package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.Tesselator;

import gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay;
import gq.arcstudio.bnmsr.util.CuriosUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The weapon-mode key on a BNMSR item opens its family's radial menu; the chosen BOX form replaces the held item. */
class WeaponFormTest {
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', value = {
            "yoyo_movie             | Yo-yo,Shield,Akuma Purify,Storage,Phone,Box                  | yoyo_box_access             | 2",
            "cat_staff_green        | Shield,Umbrella,Classic,Extended,Pole,Cataclysm,Phone,Box    | cat_staff_box_acces         | 3",
            "bee_shield_3           | Spinning Top,Shield,Phone,Box                                | bee_spinning_top_box_access | 3",
            "butterfly_cane_monacrh | Cane,Sword,Phone,Box                                         | butterfly_box_acces         | 4",
            "peacock_fan_movie      | Fan,Shield,Phone,Box                                         | peacock_box_acces           | 3",
            "flute_fan              | Flute,Phone,Box                                              | flute_box_accs              | 3",
            "turtle_shield_3        | Shield,Box,Shield Access                                     | turtle_shield_box_acces     | 3"})
    void weaponModeKeySwitchesToTheBoxForm(String held, String labels, String box, int tier) {
        Game.newWorld();
        Game.meetBoxRequirements();
        Game.hold(Game.stack(held));
        List<String> options = List.of(labels.split(","));
        assertEquals(options, Game.openMenu(Game.WEAPON_MODE));
        assertTrue(MC.f_91080_ instanceof CircularOptionsOverlay);
        assertTrue(Tesselator.m_85913_().drawnVertices > 0);
        assertEquals(options.size(), MC.lastFrame.items.stream().filter(icon -> !icon.m_41619_()).count());
        Game.choose(Game.WEAPON_MODE, options.indexOf("Box"), options.size());
        assertNull(MC.f_91080_);
        ItemStack now = Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND);
        assertEquals("nastyas_miracle_stones_mod:" + box, now.m_41720_().toString());
        CompoundTag tag = now.m_41783_();
        assertEquals(tier, tag.m_128451_(box + "_tier"), tag.toString());
        assertEquals("Dev", tag.m_128461_("owner"));
        assertTrue(tag.m_128471_("bnmsr_bound"));
    }

    @Test
    void haltedLookupKeepsTheFamilyOfAnUntaggedYoyo() {
        Game.newWorld();
        Game.hold(Game.stack("yoyo_anti"));
        CuriosUtils.halted = true;
        try {
            assertEquals(5, Game.openMenu(Game.WEAPON_MODE).size());
            Game.choose(Game.WEAPON_MODE, 1, 5);
        } finally {
            CuriosUtils.halted = false;
        }
        assertEquals("nastyas_miracle_stones_mod:yoyo_shield_anti", Game.serverPlayer().m_21120_(InteractionHand.MAIN_HAND).m_41720_().toString());
    }
}
