/*
 * Static client-side drawing helpers for screens: tiling a fluid's still texture over a rectangle,
 * drawing a block or an entity as a small 3D model at GUI coordinates, filling a flat translucent
 * highlight over a slot, and testing whether the mouse lies in a rectangle. Fluid drawing runs
 * drawFluid, then getFluidColor and getStillFluidSprite, then drawTiledTexture, which calls
 * drawScaledTexturedModalRectFromSprite once per 16-pixel tile. The only shared state is the
 * global render state these methods set, plus the one texture constant.
 */
package cn.ixrenix.firecrafting.client.util;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class RenderHelper {
    /**
     * Texture bound by setBlockTextureSheet before fluid quads are drawn.
     */
    public static final ResourceLocation MC_BLOCK_SHEET = new ResourceLocation("textures/atlas/blocks.png");

    public static TextureAtlas textureMap() {
        return Minecraft.m_91087_().m_91304_().m_119428_(InventoryMenu.f_39692_);
    }

    public static Tesselator tesselator() {
        return Tesselator.m_85913_();
    }

    public static void setBlockTextureSheet() {
        setShaderTexture0(MC_BLOCK_SHEET);
    }

    /**
     * Uses a fresh pose stack, so the quads are placed at x and y without any transform from the
     * caller.
     */
    public static void drawFluid(int x, int y, FluidStack fluid, int width, int height) {
        drawFluid(x, y, fluid, width, height, new PoseStack());
    }

    public static void drawFluid(int x, int y, FluidStack fluid, int width, int height, PoseStack stack) {
        // An empty stack draws nothing and changes no render state.
        if (fluid.isEmpty()) {
            return;
        }
        RenderSystem.m_69478_();
        // Source alpha and one-minus-source-alpha factors let a translucent fluid blend over what
        // lies below it.
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // Only the RGB bytes of this tint are used; setShaderColorFromInt sets alpha to 1.
        int color = getFluidColor(fluid);

        // Shader, texture and tint must be in place before any quad is emitted, because the
        // per-tile method only writes vertices and draws.
        setPosTexShader();
        setBlockTextureSheet();
        setShaderColorFromInt(color);

        // If the sprite was filtered out, the Optional is empty and nothing is drawn. The tint is
        // reset only inside drawTiledTexture.
        getStillFluidSprite(fluid).ifPresent(t -> drawTiledTexture(x, y, t, width, height, stack));
    }

    public static int getFluidColor(FluidStack stack) {
        IClientFluidTypeExtensions properties = IClientFluidTypeExtensions.of(stack.getFluid());
        return properties.getTintColor(stack);
    }

    public static Optional<TextureAtlasSprite> getStillFluidSprite(FluidStack stack) {
        Fluid fluid = stack.getFluid();
        IClientFluidTypeExtensions renderProperties = IClientFluidTypeExtensions.of(fluid);
        ResourceLocation fluidStill = renderProperties.getStillTexture(stack);
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(fluidStill);
        // A sprite equal to the value from MissingTextureAtlasSprite is dropped, so an unknown
        // fluid texture gives an empty Optional.
        return Optional.of(sprite).filter(s -> s.m_245424_().m_246162_() != MissingTextureAtlasSprite.m_118071_());
    }

    /**
     * Splits the area into 16-pixel tiles from the top-left, clipping the last column and row to
     * what remains. Example: width 40 and height 20 give columns at 0, 16, 32 with widths 16, 16,
     * 8, and rows at 0, 16 with heights 16, 4, which makes six quads.
     */
    public static void drawTiledTexture(int x, int y, TextureAtlasSprite sprite, int width, int height, PoseStack stack) {
        for (int i = 0; i < width; i += 16) {
            for (int j = 0; j < height; j += 16) {
                int drawWidth = org.joml.Math.min(width - i, 16);
                int drawHeight = org.joml.Math.min(height - j, 16);
                drawScaledTexturedModalRectFromSprite(x + i, y + j, sprite, drawWidth, drawHeight, stack);
            }
        }
        // Runs once after all tiles, undoing the tint that drawFluid set.
        resetShaderColor();
    }

    public static void drawScaledTexturedModalRectFromSprite(int x, int y, TextureAtlasSprite icon, int width, int height, PoseStack stack) {
        if (icon == null) {
            return;
        }
        float minU = icon.m_118409_();
        float maxU = icon.m_118410_();
        float minV = icon.m_118411_();
        float maxV = icon.m_118412_();
        // The UV range is cut in proportion to the drawn size, so a clipped tile shows part of the
        // sprite instead of squashing it. Example: width 8 gives u = minU + (maxU - minU) * 8 /
        // 16, which is half the U range.
        float u = minU + ((maxU - minU) * width / 16F);
        float v = minV + ((maxV - minV) * height / 16F);
        // Each call starts and finishes its own one-quad batch, so a tiled fill makes one draw per
        // tile.
        BufferBuilder buffer = tesselator().m_85915_();
        Matrix4f pose = stack.m_85850_().m_252922_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The corners are written as bottom-left, bottom-right, top-right, top-left, with screen y
        // growing downward and v running from minV at the top.
        buffer.m_252986_(pose, x, y + height, 0).m_7421_(minU, v).m_5752_();
        buffer.m_252986_(pose, x + width, y + height, 0).m_7421_(u, v).m_5752_();
        buffer.m_252986_(pose, x + width, y, 0).m_7421_(u, minV).m_5752_();
        buffer.m_252986_(pose, x, y, 0).m_7421_(minU, minV).m_5752_();
        tesselator().m_85914_();
    }

    public static TextureAtlasSprite getTexture(ResourceLocation location) {
        return textureMap().m_118316_(location);
    }

    //region render state

    public static void setShaderColorFromInt(int color) {
        // Splits a packed 0xRRGGBB int into 0..1 floats and ignores the top byte. Example:
        // 0x3F76E4 gives red 63/255 ≈ 0.247, green 118/255 ≈ 0.463 and blue 228/255 ≈ 0.894.
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = ((color) & 0xFF) / 255f;
        RenderSystem.m_157429_(red, green, blue, 1);
    }

    public static void setPosTexShader() {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
    }

    public static void resetShaderColor() {
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    public static void setShaderTexture0(ResourceLocation texture) {
        RenderSystem.m_157456_(0, texture);
    }
    //endregion

    //region render world

    public static void renderGUIBlock(Block block, PoseStack stack, int x, int y) {
        // Same as the five-argument form with depth 0.
        renderGUIBlock(block, stack, x, y, 0);
    }

    public static void renderGUIBlock(Block block, PoseStack stack, int x, int y, int z) {
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        // Pushed here and popped at the end, so the translate, scale and rotations below stay out
        // of the caller's pose.
        stack.m_85836_();

        RenderSystem.m_69478_();
        RenderSystem.m_69408_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // Resets the shader color to white so a tint left by earlier drawing does not color the
        // block.
        RenderSystem.m_157429_(1, 1, 1, 1);

        // Light emission of the default state is queried at the fixed position (1, 1, 1), only to
        // choose which lighting branch runs below.
        int light = block.getLightEmission(block.m_49966_(), Minecraft.m_91087_().f_91073_, new BlockPos(1, 1, 1));

        // Light-emitting blocks take one lighting setup; the others get two fixed, normalized
        // light directions that point exactly opposite each other.
        if (light > 0) {
            Lighting.m_84930_();
        } else {
            RenderSystem.m_253146_(Util.m_137469_(new Vector3f(-0.2F, 1.2F, -0.7F), Vector3f::normalize), Util.m_137469_(new Vector3f(0.2F, -1.2F, 0.7F), Vector3f::normalize));
        }
        // Offsets the model to (15, 12, 10) from the given corner. It is then scaled by -10 on X
        // and Y, which flips it to fit screen coordinates and makes a unit block about 10 pixels
        // wide, and by -1 on Z. It is then tilted -30 degrees about X and turned 45 degrees about
        // Y.
        stack.m_252880_(x + 15, y + 12, z + 10);
        stack.m_85841_(-10, -10, -1);
        stack.m_252781_(new Quaternionf().rotateLocalX(org.joml.Math.toRadians(-30f)));
        stack.m_252781_(new Quaternionf().rotateLocalY(org.joml.Math.toRadians(45f)));
        RenderSystem.m_157182_();

        Minecraft.m_91087_().m_91289_().m_110912_(block.m_49966_(), stack, bufferSource, 15728880, OverlayTexture.f_118083_);

        bufferSource.m_109911_();
        stack.m_85849_();
    }

    /**
     * The fill sits between two calls given (true, true, true, false) and then (true, true, true,
     * true), and a pair of state calls outside those. Because slotColor is used for both gradient
     * ends, the rectangle is one flat color that includes its alpha byte.
     */
    public static void renderSlotHighlight(PoseStack poseStack, int x1, int y1, int width, int height, int blitOffset, int slotColor) {
        RenderSystem.m_69465_();
        RenderSystem.m_69444_(true, true, true, false);
        fillGradient(poseStack, x1, y1, x1 + width, y1 + height, slotColor, slotColor, blitOffset);
        RenderSystem.m_69444_(true, true, true, true);
        RenderSystem.m_69482_();
    }

    /**
     * Same highlight, drawn with the pose stack taken from guiGraphics.
     */
    public static void renderSlotHighlight(GuiGraphics guiGraphics, int x1, int y1, int width, int height, int blitOffset, int slotColor) {
        renderSlotHighlight(guiGraphics.m_280168_(), x1, y1, width, height, blitOffset, slotColor);
    }

    public static void renderEntity(Entity entity, GuiGraphics guiGraphics, int x, int y, double scale, double yaw, double pitch) {
        renderEntity(entity, guiGraphics.m_280168_(), x, y, scale, yaw, pitch);
    }

    /**
     * Works on the global model-view stack, which is restored before returning. That stack gets
     * the caller's current pose, a translation to (x, y, 50), and a (-scale, scale, scale) scale
     * that mirrors X. The entity's own rotation goes in a separate fresh stack: 180 degrees, then
     * pitch, then yaw, then a Y shift by entity.m_20186_().
     */
    public static void renderEntity(Entity entity, PoseStack poseStack, int x, int y, double scale, double yaw, double pitch) {

        PoseStack modelViewStack = RenderSystem.m_157191_();

        modelViewStack.m_85836_();
        modelViewStack.m_252931_(poseStack.m_85850_().m_252922_());
        modelViewStack.m_252880_(x, y, 50.0F);
        modelViewStack.m_85841_((float) -scale, (float) scale, (float) scale);
        PoseStack mobPoseStack = new PoseStack();
        mobPoseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        mobPoseStack.m_252781_(Axis.f_252495_.m_252977_((float) pitch));
        mobPoseStack.m_252781_(Axis.f_252392_.m_252977_((float) yaw));
        mobPoseStack.m_85837_(0, entity.m_20186_(), 0);
        RenderSystem.m_157182_();
        EntityRenderDispatcher entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
        // The dispatcher is shared, so this flag is set to false only for this draw and back to
        // true afterward.
        entityRenderDispatcher.m_114468_(false);
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        RenderSystem.m_69890_(() -> entityRenderDispatcher.m_114384_(entity, 0, 0, 0, 0, 1, mobPoseStack, bufferSource, 15728880));
        bufferSource.m_109911_();
        entityRenderDispatcher.m_114468_(true);
        // After the pop, the same RenderSystem call made after the push is made again, so the
        // restored stack takes effect.
        modelViewStack.m_85849_();
        RenderSystem.m_157182_();
    }

    /**
     * Draws one quad in its own QUADS batch. The state call at the start is paired with the one at
     * the end, and the quad is drawn before returning.
     */
    private static void fillGradient(PoseStack poseStack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int blitOffset) {
        RenderSystem.m_69478_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        fillGradient(poseStack.m_85850_().m_252922_(), buffer, x1, y1, x2, y2, blitOffset, colorFrom, colorTo);
        tesselator.m_85914_();
        RenderSystem.m_69461_();
    }

    private static void fillGradient(Matrix4f matrix, BufferBuilder builder, int x1, int y1, int x2, int y2, int blitOffset, int colorA, int colorB) {
        // Colors are packed ARGB. Masking with 255 after the shift drops sign extension, so
        // 0x80FFFFFF, a negative int, still gives alpha 128/255 ≈ 0.502 with white RGB.
        float alphaA = (colorA >> 24 & 255) / 255.0F;
        float redA = (colorA >> 16 & 255) / 255.0F;
        float greenA = (colorA >> 8 & 255) / 255.0F;
        float blueA = (colorA & 255) / 255.0F;
        float alphaB = (colorB >> 24 & 255) / 255.0F;
        float redB = (colorB >> 16 & 255) / 255.0F;
        float greenB = (colorB >> 8 & 255) / 255.0F;
        float blueB = (colorB & 255) / 255.0F;
        // The top corners (y1) take colorA and the bottom corners (y2) take colorB, so any
        // gradient runs top to bottom. All four sit at depth blitOffset.
        builder.m_252986_(matrix, x2, y1, blitOffset).m_85950_(redA, greenA, blueA, alphaA).m_5752_();
        builder.m_252986_(matrix, x1, y1, blitOffset).m_85950_(redA, greenA, blueA, alphaA).m_5752_();
        builder.m_252986_(matrix, x1, y2, blitOffset).m_85950_(redB, greenB, blueB, alphaB).m_5752_();
        builder.m_252986_(matrix, x2, y2, blitOffset).m_85950_(redB, greenB, blueB, alphaB).m_5752_();
    }

    /**
     * Half-open test: the left and top edges count, the right and bottom edges do not. Example: x
     * 10 with width 16 accepts mouseX from 10 up to just under 26 and rejects 26.
     */
    public static boolean mouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
