package mezz.jei.api.ingredients;
// Stand-in for JEI (stubs/): a kind of ingredient (item stacks, fluid stacks).

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
