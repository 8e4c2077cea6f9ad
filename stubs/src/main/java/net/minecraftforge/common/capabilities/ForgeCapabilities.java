package net.minecraftforge.common.capabilities;
// Stand-in for Forge (stubs/): the built-in capabilities; the older Capability* holders point at these same instances.

import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>(IEnergyStorage.class);
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>(IFluidHandler.class);
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>(IItemHandler.class);
}
