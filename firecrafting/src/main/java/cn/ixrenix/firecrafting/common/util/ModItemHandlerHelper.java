package cn.ixrenix.firecrafting.common.util;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class ModItemHandlerHelper
{
    /**
     * 向dest中插入itemStacks中的元素,返回是否插入成功.成功则不存在多余物品和装不下的物品
     */
    public static boolean insertItem(IItemHandler dest, @Nonnull List<ItemStack> itemStacks, boolean simulate)
    {
        // A simulation inserts for real into a copy of dest, so each stack sees the room the
        // stacks before it took.
        if (simulate)
        {
            ItemStackHandler copy = new ItemStackHandler(dest.getSlots());

            for (int i = 0; i < dest.getSlots(); i++)
            {
                copy.setStackInSlot(i, dest.getStackInSlot(i).m_41777_());
            }

            return insertItem(copy, itemStacks, false);
        }

        // Each stack left over after insertion means it did not fit. Stops at the first one, and
        // earlier stacks stay inserted.
        for (ItemStack itemStack : itemStacks)
        {
            ItemStack stack = ItemHandlerHelper.insertItem(dest, itemStack, simulate);

            if (!stack.m_41619_())
            {
                return false;
            }
        }

        return true;
    }
}
