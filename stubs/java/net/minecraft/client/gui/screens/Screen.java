// Stand-in for Minecraft 1.20.1's Screen: a screen sized by init; it draws nothing itself.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;

    protected Screen(Component title) {
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        // Vanilla takes the client's shared font rather than a new one.
        this.f_96547_ = new Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public boolean m_7043_() { return true; }

    public boolean m_6913_() { return true; }

    public void m_86600_() {
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    public void m_94757_(double mouseX, double mouseY) {
    }

    /**
     * Vanilla draws each renderable widget here.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
