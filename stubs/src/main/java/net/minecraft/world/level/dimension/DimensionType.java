package net.minecraft.world.level.dimension;
// Stand-in for Minecraft (stubs/): the kind of a dimension; here only which sky effects it uses, which tells the End
// apart.

import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("overworld");
    public static final ResourceLocation f_63842_ = new ResourceLocation("the_end");
    public static final DimensionType DEFAULT_OVERWORLD = new DimensionType(OVERWORLD_EFFECTS);
    public static final DimensionType DEFAULT_END = new DimensionType(f_63842_);

    private final ResourceLocation effectsLocation;

    public DimensionType(ResourceLocation effectsLocation) {
        this.effectsLocation = effectsLocation;
    }

    public ResourceLocation m_63969_() {
        return effectsLocation;
    }
}
