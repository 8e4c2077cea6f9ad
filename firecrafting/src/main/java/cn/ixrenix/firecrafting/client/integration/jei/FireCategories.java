/*
 * Defines the JEI page for fire recipes. setRecipe lays the recipe's ingredients out on a circle
 * around 37,37 and adds the extra input and output slots that the recipe's IJEIRecipeRender
 * supplies. draw paints one of the recipe's fires at that same point, between the render's before
 * and after hooks. The cycles map is shared state: draw advances a recipe's entry on each call and
 * getTooltipStrings reads the stored index, so the tooltip names whichever fire was drawn last.
 */
package cn.ixrenix.firecrafting.client.integration.jei;

import cn.ixrenix.firecrafting.ModConstant;
import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.util.RenderHelper;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.util.MathHelper;
import cn.ixrenix.firecrafting.integration.jei.category.AbstractFireCategory;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

import oshi.util.tuples.Quartet;

/**
 * JEI builds one instance of this category, so each recipe keeps its own tick and index.
 */
public class FireCategories implements IRecipeCategory<IFireRecipe> {
    /**
     * The category uid, also returned by getUid and by
     * FireCraftingRecipeTransferInfo.getRecipeCategoryUid; its namespace and path match
     * JEIFireCraftingPlugin.FIRE_RECIPE.
     */
    public final static ResourceLocation ID = new ResourceLocation("firecrafting", "fire_crafting");
    private final TranslatableComponent title;
    private final IDrawable icon;
    private final IDrawable background;
    /**
     * Each recipe's {tick, index}, counted by AbstractFireCategory.nextFire.
     */
    private final Map<IFireRecipe, int[]> cycles = new HashMap<>();

    public FireCategories(IGuiHelper helper) {
        this.title = new TranslatableComponent("firecrafting.jei.title");
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.FIRE_INTERFACE.get()));
        // Takes a 179 by 85 pixel region from the top-left corner of the JEI_GUI texture as the
        // page background.
        this.background = helper.createDrawable(ModConstant.JEI_GUI, 0, 0, 179, 85);
    }

    @NotNull
    @Override
    public RecipeType<IFireRecipe> getRecipeType() {
        // A new RecipeType is built on each call, but it carries the same uid and recipe class as
        // JEIFireCraftingPlugin.FIRE_RECIPE, the type the plugin registers recipes under.
        return new RecipeType<>(ID, IFireRecipe.class);
    }

    @Override
    public Class<? extends IFireRecipe> getRecipeClass() {
        return IFireRecipe.class;
    }

    @NotNull
    @Override
    public Component getTitle() {
        return title;
    }

    @NotNull
    @Override
    public IDrawable getBackground() {
        return background;
    }

    @NotNull
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, IFireRecipe recipe, @NotNull IFocusGroup focuses) {
        builder.setShapeless();//设置无形的说明这是无序配置
        //生成输入物品配置
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        // Each returned pair is used as the x,y of the slot for the ingredient at the same index,
        // so the loop expects circle to return no more points than there are ingredients. With
        // radius 35 around 37,37, the slots ring the fire drawn in draw.
        int[][] circles = MathHelper.circle(37, 37, 35, ingredients.size(), 0);

        for (int i = 0, circlesLength = circles.length; i < circlesLength; i++) {
            int[] circle = circles[i];
            builder.addSlot(RecipeIngredientRole.INPUT, circle[0], circle[1]).addIngredients(ingredients.get(i));
        }

        //生成其他输入物品配置
        IJEIRecipeRender render = recipe.getRender();

        //加入输入物品
        var inputs = render.getInputItemSlots(recipe);

        // Extra inputs arrive as (object, x, y) triples. An ItemStack, an Ingredient or a list of
        // ItemStacks each becomes one slot, and any other object adds nothing.
        for (var input : inputs) {
            Object in = input.getA();

            if (in instanceof ItemStack stack) {
                builder.addSlot(RecipeIngredientRole.INPUT, input.getB(), input.getC())
                        .addItemStack(stack);
            } else if (in instanceof Ingredient ingredient) {
                builder.addSlot(RecipeIngredientRole.INPUT, input.getB(), input.getC())
                        .addIngredients(ingredient);
            } else if (in instanceof List && ((List<?>) in).get(0) instanceof ItemStack) {
                // Only the first element is checked before the whole list is cast, and an empty
                // list makes get(0) throw.
                builder.addSlot(RecipeIngredientRole.INPUT, input.getB(), input.getC())
                        .addItemStacks((List<ItemStack>) in);
            }
        }

        //加入物品及液体生成结果
        for (var item : render.getResultItemSlots(recipe)) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, item.getB(), item.getC())
                    .addItemStack(item.getA());
        }

        // Fluid outputs go through the Forge fluid ingredient type, so JEI shows them and looks
        // them up as fluids, not items.
        for (var fluid : render.getResultFluidSlots(recipe)) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, fluid.getB(), fluid.getC())
                    .addIngredient(ForgeTypes.FLUID_STACK, fluid.getA());
        }
    }

    @Override
    public void draw(IFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull PoseStack stack, double mouseX, double mouseY) {
        //画火
        List<Block> fires = recipe.getFires();
        // tick counts draw calls, not game ticks, so the cycle speed follows the frame rate. An
        // empty fire list throws.
        int index = AbstractFireCategory.nextFire(cycles, recipe, fires.size());

        //在火之前的渲染
        IJEIRecipeRender render = recipe.getRender();
        // The order matters: drawBeforeFire paints under the fire block and drawAfterFire paints
        // over it.
        render.drawBeforeFire(recipe, stack, mouseX, mouseY);
        RenderHelper.renderGUIBlock(fires.get(index), stack, 37, 37);
        render.drawAfterFire(recipe, stack, mouseX, mouseY);

        //渲染鼠标高亮
        for (Quartet<Integer, Integer, Integer, Integer> pos : render.getHighlight(recipe, mouseX, mouseY)) {
            // 0x80ffffff is white at alpha 0x80, about half opacity, so the highlighted slot stays
            // visible beneath it.
            RenderHelper.renderSlotHighlight(stack, pos.getA(), pos.getB(), pos.getC(), pos.getD(), 0, 0x80ffffff);
        }
    }

    @NotNull
    @Override
    public List<Component> getTooltipStrings(@NotNull IFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        List<Component> tip = recipe.getRender().getTooltip(recipe, mouseX, mouseY);

        // This 16 by 16 box at 37,37 covers the fire drawn in draw, and it names the fire shown
        // for this recipe.
        if (mouseX >= 37 && mouseX < 53 && mouseY >= 37 && mouseY < 53) {
            // Reads the index stored by the last draw. Before any draw there is no entry, so the
            // default array gives index 0 and the first fire is named.
            Block fire = recipe.getFires().get(cycles.getOrDefault(recipe, new int[2])[1]);
            // tip.add needs the list returned by getTooltip to be mutable.
            tip.add(fire.m_49954_());
        }
        return tip;
    }

    @Override
    public ResourceLocation getUid() {
        return ID;
    }
}
