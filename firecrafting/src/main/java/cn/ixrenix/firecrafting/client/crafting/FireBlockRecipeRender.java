/*
 * Draws a block recipe's output blocks as a column of up to three layers in the JEI view, and
 * names the layer under the mouse. getOutputs collapses the recipe's positioned blocks into a map
 * keyed by layer -1, 0 or 1, and both drawing and the tooltip read from that map. The single
 * INSTANCE holds no state, so the map is rebuilt on every call.
 */
package cn.ixrenix.firecrafting.client.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;

import com.ibm.icu.impl.Pair;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public class FireBlockRecipeRender implements IJEIRecipeRender {
    public static final FireBlockRecipeRender INSTANCE = new FireBlockRecipeRender();

    private FireBlockRecipeRender() {
    }

    @Override
    public void drawBeforeFire(IFireRecipe recipe, PoseStack stack, double mouseX, double mouseY) {
        if (recipe instanceof BlockFireRecipe fireBlockRecipe) {
            Map<Integer, Block> outputs = getOutputs(fireBlockRecipe);
            for (Map.Entry<Integer, Block> entry : outputs.entrySet()) {
                // Keys outside -1 to 1 match no case and are not drawn. Each higher layer is drawn
                // 8 pixels further up: at y 41, 33 and then 25.
                switch (entry.getKey()) {
                    case -1 -> RenderHelper.renderGUIBlock(entry.getValue(), stack, 144, 41);
                    case 0 -> RenderHelper.renderGUIBlock(entry.getValue(), stack, 144, 33, 5);
                    case 1 -> RenderHelper.renderGUIBlock(entry.getValue(), stack, 144, 25, 10);
                }
            }
        }
    }

    @Override
    public List<Component> getTooltip(IFireRecipe recipe, double mouseX, double mouseY) {
        ArrayList<Component> list = new ArrayList<>();

        if (recipe instanceof BlockFireRecipe fireBlockRecipe) {
            Map<Integer, Block> outputs = getOutputs(fireBlockRecipe);

            // The column spans x 144 to 159, and the bands are tested top first. A band that has
            // no block falls through to the next test: mouseY 30 names layer 1 if it exists, and
            // otherwise names layer 0, because 30 is also below 49.
            if (mouseX >= 144 && mouseX < 160 && mouseY >= 25) {
                if (mouseY < 39 && outputs.containsKey(1)) {
                    list.add(outputs.get(1).m_49954_());
                } else if (mouseY < 49 && outputs.containsKey(0)) {
                    list.add(outputs.get(0).m_49954_());
                } else if (mouseY < 58 && outputs.containsKey(-1)) {
                    list.add(outputs.get(-1).m_49954_());
                }
            }
        }

        return list;
    }

    /**
     * Keys the recipe's blocks by their y offset; of several blocks on one layer the last one is
     * kept.
     */
    private static Map<Integer, Block> getOutputs(BlockFireRecipe recipe) {
        Map<Integer, Block> outputs = new HashMap<>();

        for (Pair<BlockPos, Block> pair : recipe.getProduct()) {
            outputs.put(pair.first.m_123342_(), pair.second);
        }

        return outputs;
    }
}
