/*
 * Renders the energy panel for an energy recipe in JEI. It only draws, and leaves tooltips,
 * highlights and slots to the interface's empty defaults. The gauge comes from u 179, v 54 of the
 * same sheet that the effect renderer reads at 189, 54.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.ModConstant;
import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EnergyFireRecipe;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.TextComponent;

/**
 * Draws a 10 by 18 gauge and the energy a craft yields in yellow below it.
 */
public class FireEnergyRecipeRender implements IJEIRecipeRender {
    public static final FireEnergyRecipeRender INSTANCE = new FireEnergyRecipeRender();

    private FireEnergyRecipeRender() {
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        RenderSystem.m_157456_(0, ModConstant.JEI_GUI);
        GuiComponent.m_93133_(stack, 145, 34, 179, 54, 10, 18, 256, 256);

        // The figure shown is getProduct() times getTick(); for example, 20 and 100 print 2000 FE.
        // Both casts require the recipe to be an EnergyFireRecipe.
        GuiComponent.m_93215_(
                stack,
                Minecraft.m_91087_().f_91062_,
                new TextComponent(((EnergyFireRecipe) recipe).getProduct() * ((EnergyFireRecipe) recipe).getTick() + " FE")
                        .m_130940_(ChatFormatting.YELLOW),
                151,
                55,
                0
        );
    }
}
