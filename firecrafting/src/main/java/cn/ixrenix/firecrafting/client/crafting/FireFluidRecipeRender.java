/*
 * Shows a fluid recipe's output in JEI as one fluid slot, plus its amount in blue millibuckets.
 * Other recipe types get no slot and no text.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.FireFluidRecipe;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.fluids.FluidStack;

import oshi.util.tuples.Triplet;

public class FireFluidRecipeRender implements IJEIRecipeRender {
    public static final FireFluidRecipeRender INSTANCE = new FireFluidRecipeRender();

    private FireFluidRecipeRender() {

    }

    @Override
    public List<Triplet<FluidStack, Integer, Integer>> getResultFluidSlots(IFireRecipe recipe) {
        if (recipe instanceof FireFluidRecipe fluidRecipe) {
            // Returns a single slot at 142, 35 holding the recipe's output stack. List.of makes
            // this list immutable, unlike the empty fallback.
            return List.of(new Triplet<>(fluidRecipe.getOutputs(), 142, 35));
        }

        return new ArrayList<>();
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        if (recipe instanceof FireFluidRecipe fluidRecipe) {
            // The text goes at 151, 55, the same spot the energy renderer uses for its total; an
            // output of 1000 prints 1000 MB.
            GuiComponent.m_93215_(
                    stack,
                    Minecraft.m_91087_().f_91062_,
                    new TextComponent(fluidRecipe.getOutputs().getAmount() + " MB")
                            .m_130940_(ChatFormatting.BLUE),
                    151,
                    55,
                    0
            );
        }
    }
}
