package net.minecraft.client.renderer.texture;
// Stand-in for Minecraft (stubs/): the packed overlay coordinates.

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
