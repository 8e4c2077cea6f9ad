package mezz.jei.library;
// Stand-in for JEI (stubs/): one laid-out recipe slot: role, position and the ingredients it cycles through.

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class RecordedSlot implements IRecipeSlotBuilder {
    private final RecipeIngredientRole role;
    private final int x;
    private final int y;
    private final List<Object> ingredients = new ArrayList<>();
    private final List<IIngredientType<?>> types = new ArrayList<>();

    public RecordedSlot(RecipeIngredientRole role, int x, int y) {
        this.role = role;
        this.x = x;
        this.y = y;
    }

    @Override
    public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
        for (ItemStack stack : ingredient.m_43908_()) {
            addIngredient(VanillaTypes.ITEM_STACK, stack);
        }

        return this;
    }

    @Override
    public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
        return addIngredient(VanillaTypes.ITEM_STACK, itemStack);
    }

    @Override
    public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
        for (ItemStack stack : itemStacks) {
            addIngredient(VanillaTypes.ITEM_STACK, stack);
        }

        return this;
    }

    @Override
    public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
        types.add(ingredientType);
        ingredients.add(ingredient);
        return this;
    }

    @Override
    public String toString() {
        List<String> names = new ArrayList<>();

        for (Object ingredient : ingredients) {
            names.add(JeiHelpers.describe(ingredient));
        }

        return role + " " + x + "," + y + " " + names;
    }
}
