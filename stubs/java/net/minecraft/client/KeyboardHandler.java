// Stand-in for Minecraft 1.20.1's KeyboardHandler: a key event from the window updates the key mappings
// (when no screen has focus) and is posted as Forge's InputEvent.Key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        InputConstants.setHeld(key, action != 0);
        if (minecraft.f_91080_ == null) {
            InputConstants.Key input = InputConstants.m_84827_(key, scanCode);
            KeyMapping.m_90837_(input, action != 0);
            if (action == 1) KeyMapping.m_90835_(input);
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, action));
    }
}
