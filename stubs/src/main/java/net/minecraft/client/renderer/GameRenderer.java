package net.minecraft.client.renderer;
// Stand-in for Minecraft (stubs/): the shared GUI shaders RenderSystem.setShader is given.

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
