// Stand-in for Minecraft 1.20.1's KeyMapping (with Forge's getKey): a named key, held state and pending clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
        ALL.add(this);
    }

    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) if (mapping.key.equals(key)) ++mapping.clickCount;
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.key.equals(key)) mapping.isDown = down;
    }

    /** Lets go of every key and forgets their pending clicks, as when a screen opens. */
    public static void m_90847_() {
        for (KeyMapping mapping : ALL) {
            mapping.clickCount = 0;
            mapping.isDown = false;
        }
    }

    public String m_90860_() { return name; }
    public InputConstants.Key getKey() { return key; }
    public boolean m_90862_() { return key.equals(InputConstants.f_84822_); }
    public boolean m_90857_() { return isDown; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        --clickCount;
        return true;
    }
}
