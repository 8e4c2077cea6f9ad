package cn.ixrenix.firecrafting.common.capability.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Item handler that remembers any change of its contents until the owner clears the signal with
 * setChanged(false). Contents loaded from NBT count as a change.
 */
public class SignaledItemStackHandler extends ItemStackHandler {
    /**
     * Set by any slot change or by a load, and kept until setChanged(false), so several changes
     * between two checks read as a single signal.
     */
    private boolean changed;

    public SignaledItemStackHandler(int size) {
        super(size);
    }

    @Override
    protected void onContentsChanged(int slot) {
        changed = true;
    }

    @Override
    protected void onLoad() {
        changed = true;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Returns the live slot list, not a copy.
     */
    public NonNullList<ItemStack> getItems() {
        return stacks;
    }
}
