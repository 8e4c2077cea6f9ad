package net.minecraftforge.items;
// Stand-in for Forge (stubs/): an item handler whose slots can be overwritten directly.

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
