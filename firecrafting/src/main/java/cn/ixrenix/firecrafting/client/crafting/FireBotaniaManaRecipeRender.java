/*
 * Renderer for a recipe kind whose only override calls the interface default. It therefore draws
 * nothing, and every list callback returns an empty list. INSTANCE is the single shared object.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;

import com.mojang.blaze3d.vertex.PoseStack;

public class FireBotaniaManaRecipeRender implements IJEIRecipeRender {
    public static final FireBotaniaManaRecipeRender INSTANCE = new FireBotaniaManaRecipeRender();

    private FireBotaniaManaRecipeRender() {
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        IJEIRecipeRender.super.drawBeforeFire(recipe, stack, mouseX, mouseY);
    }
}
