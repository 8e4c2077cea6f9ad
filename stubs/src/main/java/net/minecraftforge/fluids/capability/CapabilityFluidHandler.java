package net.minecraftforge.fluids.capability;
// Stand-in for Forge (stubs/): older holder of the fluid handler capability (same instance as ForgeCapabilities.FLUID_HANDLER).

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = ForgeCapabilities.FLUID_HANDLER;
}
