package mezz.jei.api.registration;
// Stand-in for JEI (stubs/): where plug-ins add recipes to a category.

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
