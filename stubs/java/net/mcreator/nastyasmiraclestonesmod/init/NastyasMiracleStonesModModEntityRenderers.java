// Stand-in for Nastya's Miracle Stones's NastyasMiracleStonesModModEntityRenderers: registers the Sentiplayer's renderer at client setup.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.client.renderer.SentiplayerRenderer;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "nastyas_miracle_stones_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class NastyasMiracleStonesModModEntityRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft != null)
            minecraft.m_91290_().register(NastyasMiracleStonesModModEntities.SENTIPLAYER, new SentiplayerRenderer());
    }
}
