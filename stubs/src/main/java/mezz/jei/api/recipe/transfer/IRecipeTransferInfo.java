package mezz.jei.api.recipe.transfer;
// Stand-in for JEI (stubs/): tells JEI which menu slots a recipe's ingredients move between.

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public interface IRecipeTransferInfo<C extends AbstractContainerMenu, R> {
    Class<? extends C> getContainerClass();

    RecipeType<R> getRecipeType();

    boolean canHandle(C container, R recipe);

    List<Slot> getRecipeSlots(C container, R recipe);

    List<Slot> getInventorySlots(C container, R recipe);

    default Class<? extends R> getRecipeClass() {
        return getRecipeType().getRecipeClass();
    }

    default ResourceLocation getRecipeCategoryUid() {
        return getRecipeType().getUid();
    }
}
