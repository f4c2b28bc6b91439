/*
 * Tests the public helpers: the Sentiplayer texture lookup with its fallback, stripQuotes, and the
 * Curios lookups for camo items. Each test that needs a world builds one, and the test that swaps
 * the renderer registration puts the original back in a finally block.
 */
package gq.arcstudio.bnmsr;

import static gq.arcstudio.bnmsr.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import gq.arcstudio.bnmsr.client.BnmsrClientUtils;
import gq.arcstudio.bnmsr.util.BnmsrUtils;
import gq.arcstudio.bnmsr.util.CuriosUtils;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEntities;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The public helpers other code calls. */
class HelpersTest {
    @Test
    void sentiplayerTextureComesFromItsRendererOrTheFallback() {
        Game.newWorld();
        SentiplayerEntity senti = Game.spawnSentiplayer(0, 0);
        // With the registered renderer the texture belongs to the other mod; an anonymous renderer
        // registered next makes the helper return the bnmsr fallback.
        assertEquals("nastyas_miracle_stones_mod:textures/entities/sentiplayer.png", BnmsrClientUtils.getSentiplayerTexture(senti).toString());
        EntityRenderer<?> renderer = MC.m_91290_().m_114382_(senti);
        MC.m_91290_().register(NastyasMiracleStonesModModEntities.SENTIPLAYER, new EntityRenderer<SentiplayerEntity>() { });
        try {
            String fallback = BnmsrClientUtils.getSentiplayerTexture(senti).toString();
            assertEquals("bnmsr:textures/entity/sentiplayer_fallback.png", fallback);
            // substring(6) drops the six characters "bnmsr:", so the check looks for
            // assets/bnmsr/textures/entity/sentiplayer_fallback.png on the classpath.
            assertNotNull(getClass().getClassLoader().getResource("assets/bnmsr/" + fallback.substring(6)));
        } finally {
            // MC is shared by every test, so the original renderer must be restored even when an
            // assertion fails.
            MC.m_91290_().register(NastyasMiracleStonesModModEntities.SENTIPLAYER, renderer);
        }
    }

    @Test
    void stripQuotesRemovesOnlyEnclosingQuotes() {
        assertEquals("overworld", BnmsrUtils.stripQuotes("\"overworld\""));
        assertEquals("overworld", BnmsrUtils.stripQuotes("overworld"));
        // Only a matching pair of enclosing quotes is removed: a single quote can't be both
        // opening and closing, so it stays, while two quotes become "".
        assertEquals("\"", BnmsrUtils.stripQuotes("\""));
        assertEquals("", BnmsrUtils.stripQuotes("\"\""));
    }

    @Test
    void curiosHelpersFindCamosInTheNamedSlots() {
        Game.newWorld();
        ItemStack camo = Game.stack("toad_miraculous_camo");
        assertTrue(CuriosUtils.isInCamoTag(camo));
        assertFalse(CuriosUtils.isInCamoTag(Game.stack("toad_miraculous")));
        // A non-camo item in the slot gives empty, so only camo-tagged items are returned; the
        // next wear replaces slot 0 with the camo, which is then found.
        Game.wear("toad_miraculous_slot", Game.stack("toad_miraculous"));
        assertEquals(Optional.empty(), CuriosUtils.findCurioInSlot(MC.f_91074_, "toad_miraculous_slot"));
        Game.wear("toad_miraculous_slot", camo);
        assertEquals(camo.m_41720_(), CuriosUtils.findCurioInSlot(MC.f_91074_, "toad_miraculous_slot").orElseThrow().m_41720_());
        assertEquals(Optional.empty(), CuriosUtils.findCurioInSlot(MC.f_91074_, "no_such_slot"));
        // True if any named slot holds a camo: "cat_miraculous" is empty but the toad slot holds
        // one; with the fox slot instead, neither does.
        assertTrue(CuriosUtils.hasAnyCamo(MC.f_91074_, "cat_miraculous", "toad_miraculous_slot"));
        assertFalse(CuriosUtils.hasAnyCamo(MC.f_91074_, "cat_miraculous", "fox_miraculous_slot"));
    }
}
