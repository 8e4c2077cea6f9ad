/*
 * Defines one creative-mode tab held in a static constant, whose overridden m_6976_ builds a
 * rainbow lighter stack.
 */
package cn.ixrenix.firecrafting.common.table;

import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModCreateTable
{
    public static final CreativeModeTab TAB = new Table();

    public static class Table extends CreativeModeTab
    {
        public Table()
        {
            super("fire_crafting_table");
        }

        @NotNull
        @Override
        public ItemStack m_6976_()
        {
            // A new stack is built on each call, so callers never share one instance.
            return new ItemStack(FireCraftingItems.RAINBOW_LIGHTER.get());
        }
    }
}
