// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModKeyMappings: registers the weapon mode (V) and transformation (G) keys; a click sends its packet to the server.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.mcreator.nastyasmiraclestonesmod.network.TransformationMessage;
import net.mcreator.nastyasmiraclestonesmod.network.WeaponModeMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class NastyasMiracleStonesModModKeyMappings {
    public static final KeyMapping WEAPON_MODE = new KeyMapping("key.nastyas_miracle_stones_mod.weapon_mode", 86, "key.categories.nastyas_miracle_stones_mod");
    public static final KeyMapping TRANSFORMATION = new KeyMapping("key.nastyas_miracle_stones_mod.transformation", 71, "key.categories.nastyas_miracle_stones_mod");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(WEAPON_MODE);
        event.register(TRANSFORMATION);
    }

    @Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", value = {Dist.CLIENT})
    public static class KeyEventListener {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            Minecraft minecraft = Minecraft.m_91087_();
            if (event.phase != TickEvent.Phase.END || minecraft == null || minecraft.f_91074_ == null || minecraft.f_91080_ != null)
                return;
            if (TRANSFORMATION.m_90859_())
                NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(new TransformationMessage(0, 0));
            if (WEAPON_MODE.m_90859_())
                NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(new WeaponModeMessage(0, 0));
        }
    }
}
