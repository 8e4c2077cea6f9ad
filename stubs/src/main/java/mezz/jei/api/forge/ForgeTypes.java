package mezz.jei.api.forge;
// Stand-in for JEI (stubs/): the Forge fluid stack ingredient type.

import mezz.jei.api.ingredients.IIngredientType;

import net.minecraftforge.fluids.FluidStack;

public final class ForgeTypes {
    public static final IIngredientType<FluidStack> FLUID_STACK = () -> FluidStack.class;

    private ForgeTypes() {
    }
}
