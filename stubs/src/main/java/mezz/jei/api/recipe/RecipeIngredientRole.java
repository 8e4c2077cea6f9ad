package mezz.jei.api.recipe;
// Stand-in for JEI (stubs/): the role of a recipe slot.

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT,
    CATALYST,
    RENDER_ONLY
}
