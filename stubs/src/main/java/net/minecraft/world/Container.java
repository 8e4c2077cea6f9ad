package net.minecraft.world;
// Stand-in for Minecraft (stubs/): a fixed-size list of item stacks (player inventory, recipe input).

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int amount);

    void setItem(int slot, ItemStack stack);

    default int getMaxStackSize() {
        return 64;
    }

    void setChanged();
}
