package com.mojang.blaze3d.systems;
// Stand-in for Minecraft (stubs/): render state calls; nothing is drawn, only the bound textures and the shader colour are kept.

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static final PoseStack modelViewStack = new PoseStack();

    public static void m_157456_(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    /**
     * Returns the location stored for the unit, where Minecraft's RenderSystem keeps and returns
     * an integer texture id looked up when the texture is set.
     */
    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
    }

    public static PoseStack m_157191_() {
        return modelViewStack;
    }

    public static void m_157182_() {
    }

    public static void m_69890_(Runnable runnable) {
        runnable.run();
    }

    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_69408_(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
    }

    public static void m_69482_() {
    }

    public static void m_69465_() {
    }

    public static void m_69444_(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static void m_69488_(int x, int y, int width, int height) {
    }

    public static void m_69471_() {
    }

    public static void m_253146_(Vector3f light0, Vector3f light1) {
    }
}
