package net.minecraftforge.items;
// Stand-in for Forge (stubs/): helpers to insert stacks into item handlers and compare stacks.

import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.m_41619_()) {
            return stack;
        }

        for (int i = 0; i < dest.getSlots(); i++) {
            stack = dest.insertItem(i, stack, simulate);

            if (stack.m_41619_()) {
                return ItemStack.f_41583_;
            }
        }

        return stack;
    }

    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_() || !a.m_41656_(b)) {
            return false;
        }

        // Forge also requires the two stacks' capabilities to be compatible; this stub compares
        // only item and tag.
        return Objects.equals(a.getTag(), b.getTag());
    }

    public static ItemStack copyStackWithSize(ItemStack itemStack, int size) {
        if (size == 0) {
            return ItemStack.f_41583_;
        }

        ItemStack copy = itemStack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }
}
