package cn.ixrenix.firecrafting;

import net.minecraft.resources.ResourceLocation;

public class ModConstant {
    /**
     * The sheet the JEI categories and the previous plug-in's renders cut their pieces from.
     */
    public static final ResourceLocation JEI_GUI = new ResourceLocation("firecrafting", "textures/gui/jei.png");
}
