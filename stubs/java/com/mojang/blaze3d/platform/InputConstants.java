// Stand-in for Minecraft 1.20.1's InputConstants: key ids, and the keyboard's state (a device: the stand-in
// KeyboardHandler sets which keys are held, as GLFW reports them).
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    static final Set<Integer> HELD_KEYS = new HashSet<>();
    public static final Key f_84822_ = Type.KEYSYM.m_84895_(-1);

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        public Key m_84895_(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
        public Type m_84868_() { return type; }
        public int m_84873_() { return value; }
    }

    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.m_84895_(scanCode) : Type.KEYSYM.m_84895_(keyCode);
    }

    public static boolean m_84830_(long window, int key) {
        return HELD_KEYS.contains(key);
    }

    /** What GLFW tells when a key goes down or up. */
    public static void setHeld(int key, boolean held) {
        if (held) HELD_KEYS.add(key); else HELD_KEYS.remove(key);
    }
}
