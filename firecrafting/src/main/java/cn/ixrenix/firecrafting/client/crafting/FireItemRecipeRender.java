/*
 * Lays out an item recipe's outputs on a 3 by 3 grid in JEI. It draws a 54 by 54 background at
 * 123, 15 and supplies nine item slots placed over it.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.ModConstant;
import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.ItemFireRecipe;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.item.ItemStack;

import oshi.util.tuples.Triplet;

public class FireItemRecipeRender implements IJEIRecipeRender {
    public static final FireItemRecipeRender INSTANCE = new FireItemRecipeRender();

    private FireItemRecipeRender() {
    }

    @Override
    public List<Triplet<ItemStack, Integer, Integer>> getResultItemSlots(IFireRecipe recipe) {
        List<Triplet<ItemStack, Integer, Integer>> list = new ArrayList<>();

        if (recipe instanceof ItemFireRecipe itemRecipe) {
            List<ItemStack> outputs = itemRecipe.getProduct();

            // i picks the column and j the row, so the list is built column by column while index
            // counts row by row. Slots start at 124, 16 and step 18 pixels; for example, i 2 and j
            // 3 give index 7 at 142, 52.
            for (int i = 1; i <= 3; i++) {
                for (int j = 1; j <= 3; j++) {
                    // 3x3 网格中按行排列的槽位序号
                    int index = (j - 1) * 3 + (i - 1);

                    if (outputs.size() > index) {
                        list.add(new Triplet<>(outputs.get(index), 106 + (i * 18), -2 + (j * 18)));
                    } else {
                        // Cells past the output count get ItemStack.f_41583_, so an ItemFireRecipe
                        // always yields nine entries. Outputs beyond the ninth are never shown.
                        list.add(new Triplet<>(ItemStack.f_41583_, 106 + (i * 18), -2 + (j * 18)));
                    }
                }
            }
        }

        return list;
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        RenderSystem.m_157456_(0, ModConstant.JEI_GUI);
        GuiComponent.m_93133_(stack, 123, 15, 179, 0, 54, 54, 256, 256);
    }
}
