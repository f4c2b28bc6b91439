// Stand-in for Minecraft 1.20.1's Font: the font a screen draws its text with.
package net.minecraft.client.gui;

public class Font {
}
