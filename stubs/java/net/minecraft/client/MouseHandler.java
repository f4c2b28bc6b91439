// Stand-in for Minecraft 1.20.1's MouseHandler: the cursor's position, moved over the open screen.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public double m_91589_() { return xpos; }
    public double m_91594_() { return ypos; }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_94757_(x, y);
    }

    /** Frees the cursor for a screen, at the middle of the window. */
    public void m_91602_() {
        xpos = minecraft.m_91268_().m_85445_() / 2.0D;
        ypos = minecraft.m_91268_().m_85446_() / 2.0D;
    }
}
