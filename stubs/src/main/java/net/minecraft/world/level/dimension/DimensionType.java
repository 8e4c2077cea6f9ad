package net.minecraft.world.level.dimension;
// Stand-in for Minecraft (stubs/): the kind of a dimension; here only which sky effects it uses, which tells the End
// apart.

import net.minecraft.resources.ResourceLocation;

public class DimensionType {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("overworld");
    public static final ResourceLocation f_63842_ = new ResourceLocation("the_end");
    public static final DimensionType DEFAULT_OVERWORLD = new DimensionType(OVERWORLD_EFFECTS);
    // The game reads a level's dimension type from data, so its effects location is an equal but separate object.
    public static final DimensionType DEFAULT_END = new DimensionType(new ResourceLocation("the_end"));

    private final ResourceLocation effectsLocation;

    public DimensionType(ResourceLocation effectsLocation) {
        this.effectsLocation = effectsLocation;
    }

    public ResourceLocation m_63969_() {
        return effectsLocation;
    }
}
