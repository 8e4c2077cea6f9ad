package mezz.jei.api.helpers;
// Stand-in for JEI (stubs/): mod names shown in tooltips.

public interface IModIdHelper {
    boolean isDisplayingModNameEnabled();

    String getFormattedModNameForModId(String modId);
}
