package net.minecraftforge.energy;
// Stand-in for Forge (stubs/): a store of Forge Energy that can receive and give energy.

public interface IEnergyStorage {
    /**
     * This interface has no extractEnergy or canExtract, unlike Forge's.
     */
    int receiveEnergy(int maxReceive, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canReceive();
}
