package mezz.jei.api.gui.builder;
// Stand-in for JEI (stubs/): lays out a recipe's slots.

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);

    void setShapeless();
}
