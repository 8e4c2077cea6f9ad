package mezz.jei.api.registration;
// Stand-in for JEI (stubs/): where plug-ins name the items that craft a category's recipes.

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes);
}
