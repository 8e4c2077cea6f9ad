package net.minecraftforge.fluids.capability;
// Stand-in for Forge (stubs/): tanks of fluid that can be filled and drained.

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean simulate() {
            return this == SIMULATE;
        }
    }

    int getTanks();

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    /**
     * This interface has no drain or isFluidValid, unlike Forge's.
     */
    int fill(FluidStack resource, FluidAction action);
}
