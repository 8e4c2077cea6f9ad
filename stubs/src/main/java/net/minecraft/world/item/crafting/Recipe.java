package net.minecraft.world.item.crafting;
// Stand-in for Minecraft (stubs/): a data-driven recipe over a Container, with its id, type and serializer.

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    boolean m_8004_(int width, int height);

    ItemStack m_8043_(RegistryAccess registryAccess);

    /**
     * Every remainder is an empty stack here; the game leaves each slot's crafting remainder item,
     * such as an empty bucket.
     */
    default NonNullList<ItemStack> m_7457_(C container) {
        return NonNullList.m_122780_(container.getContainerSize(), ItemStack.f_41583_);
    }

    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122779_();
    }

    default boolean m_5598_() {
        return false;
    }

    ResourceLocation m_6423_();

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();
}
