/*
 * JEI category for item fire recipes: setRecipe places the ingredients on the shared circle as
 * inputs and each product as an output slot in a grid to the right, and draw paints that grid and
 * then the cycling fire. The category's recipe type is built from ID and ItemFireRecipe.
 */
package cn.ixrenix.firecrafting.integration.jei.category;

import cn.ixrenix.firecrafting.common.crafting.recipe.ItemFireRecipe;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Item recipes show their products in a 3x3 grid right of the fire.
 */
public class ItemCategory extends AbstractFireCategory<ItemFireRecipe> {
    /**
     * getRecipeType builds its type from this id, tying item recipes to this category.
     */
    public static final ResourceLocation ID = new ResourceLocation("firecrafting", "item_fire_crafting");
    private final IDrawable icon;
    private final IDrawable grid;

    public ItemCategory(IJeiHelpers helpers) {
        super(helpers, "item");
        // The icon is drawn from an ItemStack of the ITEM_ICON item.
        icon = helpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FireCraftingItems.ITEM_ICON.get()));
        // The 54x54 grid is cut from 179,0 of the sheet and drawn at 123,15, under the slots.
        grid = helpers.getGuiHelper().createDrawable(backgroundResource, 179, 0, 54, 54);
    }

    @Override
    public @NotNull IDrawable getIcon() {
        return icon;
    }

    @Override
    public @NotNull RecipeType<ItemFireRecipe> getRecipeType() {
        return new RecipeType<>(ID, ItemFireRecipe.class);
    }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, @NotNull ItemFireRecipe recipe, @NotNull IFocusGroup focuses) {
        // Inputs go first through the shared circle layout; outputs follow in the grid.
        addInputSlots(builder, recipe);
        List<ItemStack> product = recipe.getProduct();

        // Row by row, 18 pixels apart: product 0 at 124,16, product 3 starts the second row.
        for (int i = 0; i < product.size(); i++) {
            // Example: product 4 gives column 4 % 3 = 1 and row 4 / 3 = 1, so its slot sits at
            // 142,34.
            builder.addSlot(RecipeIngredientRole.OUTPUT, 124 + i % 3 * 18, 16 + i / 3 * 18).addItemStack(product.get(i));
        }
    }

    @Override
    public void draw(@NotNull ItemFireRecipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The grid is drawn before the fire, and JEI draws the slot contents on top of both.
        grid.draw(guiGraphics, 123, 15);
        drawFlame(recipe, guiGraphics, mouseX, mouseY);
    }
}
