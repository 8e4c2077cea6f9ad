package mezz.jei.api.runtime;
// Stand-in for JEI (stubs/): the ingredient list; plug-ins may add to it at run time.

import java.util.Collection;

import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientManager {
    <V> void addIngredientsAtRuntime(IIngredientType<V> ingredientType, Collection<V> ingredients);
}
