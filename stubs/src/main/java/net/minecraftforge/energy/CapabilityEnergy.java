package net.minecraftforge.energy;
// Stand-in for Forge (stubs/): older holder of the energy capability (same instance as ForgeCapabilities.ENERGY).

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY = ForgeCapabilities.ENERGY;
}
