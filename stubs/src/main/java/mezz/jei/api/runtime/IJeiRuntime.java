package mezz.jei.api.runtime;
// Stand-in for JEI (stubs/): JEI's runtime, handed to plug-ins once it is up.

public interface IJeiRuntime {
    IIngredientManager getIngredientManager();
}
