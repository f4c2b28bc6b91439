// Stand-in for Minecraft 1.20.1's Mth: the arithmetic the code calls.
package net.minecraft.util;

public class Mth {
    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }
}
