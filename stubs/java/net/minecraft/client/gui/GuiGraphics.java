// Stand-in for Minecraft 1.20.1's GuiGraphics: records the text and items drawn instead of drawing them.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** A piece of text drawn centred on (x, y). */
    public record DrawnText(String text, int x, int y, int color) {}

    /** An item drawn with its top-left corner at (x, y). */
    public record DrawnItem(ItemStack stack, int x, int y) {}

    private final PoseStack pose = new PoseStack();
    /** The text of every drawCenteredString call, in order. */
    public final List<String> texts = new ArrayList<>();
    /** Every drawCenteredString call with its position and colour, in order. */
    public final List<DrawnText> drawnTexts = new ArrayList<>();
    /** The stack of every renderItem call, in order. */
    public final List<ItemStack> items = new ArrayList<>();
    /** Every renderItem call with its position, in order. */
    public final List<DrawnItem> drawnItems = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
        drawnItems.add(new DrawnItem(stack, x, y));
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        texts.add(string);
        drawnTexts.add(new DrawnText(string, x, y, color));
    }
}
