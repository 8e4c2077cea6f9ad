package mezz.jei.api.helpers;
// Stand-in for JEI (stubs/): the helpers JEI hands to plug-ins.

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IModIdHelper getModIdHelper();
}
