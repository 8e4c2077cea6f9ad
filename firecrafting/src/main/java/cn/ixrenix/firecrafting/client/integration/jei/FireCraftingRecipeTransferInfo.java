/*
 * Tells JEI how to move a fire recipe's ingredients into a FireInterfaceMenu. Menu slots 36 to 53
 * receive the ingredients, and every other slot of the menu is a source to take them from.
 * Transfer is refused while the menu is in filter mode.
 */
package cn.ixrenix.firecrafting.client.integration.jei;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.NotNull;

public class FireCraftingRecipeTransferInfo implements IRecipeTransferInfo<FireInterfaceMenu, IFireRecipe> {
    @NotNull
    @Override
    public Class<FireInterfaceMenu> getContainerClass() {
        return FireInterfaceMenu.class;
    }

    @NotNull
    @Override
    public RecipeType<IFireRecipe> getRecipeType() {
        return JEIFireCraftingPlugin.FIRE_RECIPE;
    }

    @Override
    public boolean canHandle(@NotNull FireInterfaceMenu container, @NotNull IFireRecipe recipe) {
        // Returning false when isFilter() is true makes JEI offer no transfer for that menu.
        return !container.isFilter();
    }

    @Override
    @NotNull
    public List<Slot> getRecipeSlots(@NotNull FireInterfaceMenu container, @NotNull IFireRecipe recipe) {
        ArrayList<Slot> slots = new ArrayList<>();

        // Indexes 36 to 53 inclusive, 18 slots, form the recipe grid that the ingredients are
        // placed into.
        for (int i = 36; i < 54; i++) {
            slots.add(container.m_38853_(i));
        }

        return slots;
    }

    @NotNull
    @Override
    public List<Slot> getInventorySlots(@NotNull FireInterfaceMenu container, @NotNull IFireRecipe recipe) {
        ArrayList<Slot> slots = new ArrayList<>();

        for (int i = 0; i < container.f_38839_.size(); i++) {
            // Skipping the same 36 to 53 range keeps the source list and the target list from
            // overlapping.
            if (i >= 36 && i < 54) {
                continue;
            }
            slots.add(container.m_38853_(i));
        }

        return slots;
    }

    @Override
    public Class<IFireRecipe> getRecipeClass() {
        return IFireRecipe.class;
    }

    @Override
    public ResourceLocation getRecipeCategoryUid() {
        return FireCategories.ID;
    }
}
