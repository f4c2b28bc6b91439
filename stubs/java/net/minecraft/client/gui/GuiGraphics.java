// Stand-in for Minecraft 1.20.1's GuiGraphics: records the text and items drawn instead of drawing them.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** The text of every drawCenteredString call, in order. */
    public final List<String> texts = new ArrayList<>();
    /** The stack of every renderItem call, in order. */
    public final List<ItemStack> items = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        texts.add(text.getString());
    }
}
