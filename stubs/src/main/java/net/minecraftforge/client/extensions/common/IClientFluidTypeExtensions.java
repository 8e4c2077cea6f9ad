package net.minecraftforge.client.extensions.common;
// Stand-in for Forge (stubs/): a fluid's client look (tint, still texture); set per fluid with register, else the defaults.

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
    };
    Map<Fluid, IClientFluidTypeExtensions> BY_FLUID = new HashMap<>();

    static IClientFluidTypeExtensions of(Fluid fluid) {
        return BY_FLUID.getOrDefault(fluid, DEFAULT);
    }

    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    default int getTintColor(FluidStack stack) {
        return getTintColor();
    }

    default ResourceLocation getStillTexture() {
        return null;
    }

    default ResourceLocation getStillTexture(FluidStack stack) {
        return getStillTexture();
    }
}
