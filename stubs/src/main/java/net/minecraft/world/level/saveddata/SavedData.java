package net.minecraft.world.level.saveddata;
// Stand-in for Minecraft (stubs/): data a level keeps across saves, written to NBT by save().

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        setDirty(true);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

}
