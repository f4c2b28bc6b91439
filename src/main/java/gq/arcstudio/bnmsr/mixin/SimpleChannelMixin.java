package gq.arcstudio.bnmsr.mixin;

import gq.arcstudio.bnmsr.util.BnmsrUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts SimpleChannel.sendToServer calls to block
 * weapon mode switching packets when a player is holding a BNM'SR miraculous item.
 * Also handles transformation safety to prevent stalling with curio items.
 */
@Mixin(SimpleChannel.class)
public class SimpleChannelMixin {

    @Inject(method = "sendToServer", at = @At("HEAD"), cancellable = true, remap = false)
    private void bnmsr$onSendToServer(Object message, CallbackInfo ci) {
        String className = message.getClass().getName();
        
        // ABSOLUTE ALLOWANCE: Always allow our own packets (BNMSR)
        if (className.startsWith("gq.arcstudio.bnmsr")) {
            return;
        }

        String lowerClassName = className.toLowerCase();
        
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            // 1. Camo Capture / Weapon Mode Safety
            boolean isCamoCapture = lowerClassName.contains("weaponmode") || 
                                   lowerClassName.contains("butterfly") || 
                                   lowerClassName.contains("hawkmoth") || 
                                   lowerClassName.contains("monarch") || 
                                   lowerClassName.contains("betterfly") || 
                                   lowerClassName.contains("chrysalis") || 
                                   lowerClassName.contains("flute") || 
                                   lowerClassName.contains("turtle");

            if (isCamoCapture) {
                if (BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND)) || 
                    BnmsrUtils.isBnmsrItem(mc.f_91074_.m_21120_(net.minecraft.world.InteractionHand.OFF_HAND))) {
                    ci.cancel();
                    return;
                }
            }

            // 2. Transformation Safety: Prevent blocking Curios items during transformation
            if (lowerClassName.contains("transformation")) {
                // a. If the circular options overlay is open, CANCEL the transformation click to avoid the "stall"
                if (mc.f_91080_ instanceof gq.arcstudio.bnmsr.client.gui.screens.CircularOptionsOverlay) {
                    ci.cancel(); // Just cancel the click
                    return;
                }

                // b. If holding any Curios camo item, CANCEL the transformation click
                if (gq.arcstudio.bnmsr.util.CuriosUtils.hasAnyCamo(mc.f_91074_, 
                    "ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot", 
                    "fox_miraculous_slot", "turtle_miraculous_slot", "bee_miraculous_slot", 
                    "wolf_miraculous_slot", "spirit_miraculous_slot", "toad_miraculous_slot",
                    "peacock_miraculous_slot")) {
                    ci.cancel();
                    return;
                }
            }
        });
    }
}
