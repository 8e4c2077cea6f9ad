package mezz.jei.library;
// Stand-in for JEI (stubs/): an ingredient drawn as a 16x16 icon; drawing records it in RenderLog.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

public class DrawableIngredient implements IDrawable {
    private final Object ingredient;

    public <V> DrawableIngredient(IIngredientType<V> type, V ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    public void draw(PoseStack poseStack, int xOffset, int yOffset) {
        RenderLog.CALLS.add(this + " at " + xOffset + "," + yOffset);
    }

    @Override
    public String toString() {
        return "ingredient " + JeiHelpers.describe(ingredient);
    }
}
