package mezz.jei.api.gui.ingredient;
// Stand-in for JEI (stubs/): the laid-out slots of a recipe, handed to draw and tooltips (no member is called).

public interface IRecipeSlotsView {
}
