package gq.arcstudio.bnmsr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables.MapVariables;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttinNotHelmetProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingMiraculousSentiplayerProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotBootsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotChestplateProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.CancelPuttingNotLegginsProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeMiraculousSuitProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentiArmorProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.NotAllowTakeSentipklayerMiraculousWeaponProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerDetransformationProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerGUITransformButtonProcedure;
import net.mcreator.nastyasmiraclestonesmod.procedures.SentiplayerTransformationProcedure;
import net.mcreator.nastyasmiraclestonesmod.world.inventory.SentiplayerInventoryMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** The other mod's Sentiplayer procedures and menu, as the mixins make them answer a spectating controller. */
class SentiplayerProcedureTest {
    private final ServerPlayer player = Game.newWorld();
    private final Level level = player.m_9236_();

    private static ItemStackHandler inventory(SentiplayerEntity senti) {
        return (ItemStackHandler) senti.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
    }

    @Test
    void guiTransformButtonTransformsThenDetransformsTheSpectatedSentiplayer() {
        SentiplayerEntity senti = Game.controlSentiplayer();
        inventory(senti).setStackInSlot(5, Game.stack("cat_miraculous"));
        SentiplayerGUITransformButtonProcedure.execute(level, 0, 0, 0, player);
        assertEquals(senti.m_20149_(), Game.variables(player).selected_sentiplyer_uuid);
        assertTrue(MapVariables.get(level).take_sentiplayer_armor);
        assertTrue(senti.isTransformed());
        Game.tick(21);
        assertFalse(MapVariables.get(level).take_sentiplayer_armor);
        SentiplayerGUITransformButtonProcedure.execute(level, 0, 0, 0, player);
        assertFalse(senti.isTransformed());
        assertTrue(senti.m_20088_().m_135370_(SentiplayerEntity.DATA_had_detransformed));
    }

    @Test
    void transformationUuidCheckPassesOnlyForTheSpectatedSentiplayer() {
        SentiplayerEntity senti = Game.spawnSentiplayer(2.0D, 0.0D);
        inventory(senti).setStackInSlot(5, Game.stack("bee_miraculous"));
        Game.variables(player).selected_sentiplyer_uuid = senti.m_20149_().replace("-", "").toUpperCase();
        SentiplayerTransformationProcedure.execute(level, 2, 0, 0, player);
        assertFalse(senti.isTransformed());
        player.m_143403_(GameType.SPECTATOR);
        player.m_9213_(senti);
        SentiplayerTransformationProcedure.execute(level, 2, 0, 0, player);
        assertTrue(senti.isTransformed());
    }

    @Test
    void detransformationRecordsTheSpectatedSentiplayer() {
        SentiplayerEntity senti = Game.controlSentiplayer();
        inventory(senti).setStackInSlot(0, Game.stack("bee_mask"));
        SentiplayerDetransformationProcedure.execute(level, 2, 0, 0, player);
        assertEquals(senti.m_20149_(), Game.variables(player).selected_sentiplyer_uuid);
        assertFalse(senti.isTransformed());
    }

    @Test
    void inventoryMenuStaysValidForTheFarController() {
        SentiplayerEntity senti = Game.spawnSentiplayer(40.0D, 0.0D);
        senti.m_6096_(player, InteractionHand.MAIN_HAND);
        SentiplayerInventoryMenu menu = (SentiplayerInventoryMenu) player.f_36096_;
        assertFalse(menu.m_6875_(player));
        player.m_143403_(GameType.SPECTATOR);
        player.m_9213_(senti);
        player.m_6034_(0, 0, 0);
        assertTrue(menu.m_6875_(player));
    }

    @Test
    void takeAndPutProceduresAllowTheSpectatingController() {
        SentiplayerEntity senti = Game.spawnSentiplayer(2.0D, 0.0D);
        inventory(senti).setStackInSlot(0, Game.stack("fox_mask"));
        Game.variables(player).selected_sentiplyer_uuid = senti.m_20149_();
        ItemStack stone = Game.stack("yoyo_classic");
        assertTrue(NotAllowTakeMiraculousSuitProcedure.execute(level, player, 2));
        assertTrue(NotAllowTakeSentipklayerMiraculousWeaponProcedure.execute(player, 2));
        assertTrue(CancelPuttingMiraculousSentiplayerProcedure.execute(player, stone));
        player.m_143403_(GameType.SPECTATOR);
        player.m_9213_(senti);
        assertFalse(NotAllowTakeMiraculousSuitProcedure.execute(level, player, 2));
        assertFalse(NotAllowTakeSentipklayerMiraculousWeaponProcedure.execute(player, 2));
        assertFalse(CancelPuttingMiraculousSentiplayerProcedure.execute(player, stone));
        assertFalse(NotAllowTakeSentiArmorProcedure.execute(level));
        assertFalse(CancelPuttinNotHelmetProcedure.execute(stone) || CancelPuttingNotChestplateProcedure.execute(stone)
                || CancelPuttingNotLegginsProcedure.execute(stone) || CancelPuttingNotBootsProcedure.execute(stone));
    }
}
