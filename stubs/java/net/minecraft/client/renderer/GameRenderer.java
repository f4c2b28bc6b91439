// Stand-in for Minecraft 1.20.1's GameRenderer: hands out the one shared position-colour shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR_SHADER = new ShaderInstance();

    public static ShaderInstance m_172811_() { return POSITION_COLOR_SHADER; }
}
