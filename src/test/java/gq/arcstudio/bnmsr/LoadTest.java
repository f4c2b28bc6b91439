package gq.arcstudio.bnmsr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import gq.arcstudio.bnmsr.network.CapsuleUsePacket;
import gq.arcstudio.bnmsr.network.ContainerSlotPacket;
import gq.arcstudio.bnmsr.network.DeviceUsePacket;
import gq.arcstudio.bnmsr.network.ItemModePacket;
import gq.arcstudio.bnmsr.network.ItemStatePacket;
import gq.arcstudio.bnmsr.network.ItemUsePacket;
import gq.arcstudio.bnmsr.network.ModePacket;
import gq.arcstudio.bnmsr.network.SentiplayerInteractPacket;
import gq.arcstudio.bnmsr.network.SentiplayerSettingsPacket;
import gq.arcstudio.bnmsr.network.StorageSlotPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.Test;

/** Forge constructs Bnmsr: its config, its channel with the ten packets, and both setup log lines. */
class LoadTest {
    @Test
    void forgeLoadsBnmsr() {
        String log = Game.LOAD_LOG;
        ModConfig config = ModLoadingContext.get().getConfigs().stream().filter(c -> c.getModId().equals("bnmsr")).findFirst().orElseThrow();
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertSame(Config.SPEC, config.getSpec());
        assertEquals(List.of(StorageSlotPacket.class, ItemModePacket.class, ItemUsePacket.class, DeviceUsePacket.class, ItemStatePacket.class,
                CapsuleUsePacket.class, ContainerSlotPacket.class, ModePacket.class, SentiplayerSettingsPacket.class, SentiplayerInteractPacket.class),
                NetworkRegistry.channels().get(new ResourceLocation("bnmsr", "main")).getMessageTypes());
        assertTrue(log.contains("BNMSR Common Setup"), log);
        assertTrue(log.contains("BNMSR Client Setup"), log);
    }
}
