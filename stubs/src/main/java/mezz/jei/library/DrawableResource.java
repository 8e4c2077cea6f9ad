package mezz.jei.library;
// Stand-in for JEI (stubs/): a piece of a texture; drawing records it in RenderLog.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.resources.ResourceLocation;

public class DrawableResource implements IDrawable {
    private final ResourceLocation resourceLocation;
    private final int u;
    private final int v;
    private final int width;
    private final int height;

    public DrawableResource(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        this.resourceLocation = resourceLocation;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
    }

    /**
     * The pose stack is ignored here, so its translations never shift the recorded offsets; JEI
     * draws through it.
     */
    @Override
    public void draw(PoseStack poseStack, int xOffset, int yOffset) {
        RenderLog.CALLS.add(this + " at " + xOffset + "," + yOffset);
    }

    @Override
    public String toString() {
        return "drawable " + resourceLocation + " " + u + "," + v + " " + width + "x" + height;
    }
}
