package net.minecraft.world.level.saveddata;
// Stand-in for Minecraft (stubs/): data a level keeps across saves, written to NBT by save() at every save, dirty or not.

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /**
     * This records nothing, while Minecraft marks the data dirty.
     */
    public void m_77762_() {
    }
}
