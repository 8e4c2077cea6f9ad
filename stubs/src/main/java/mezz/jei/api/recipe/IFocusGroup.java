package mezz.jei.api.recipe;
// Stand-in for JEI (stubs/): the focuses a recipe is shown for (no member is called).

public interface IFocusGroup {
}
