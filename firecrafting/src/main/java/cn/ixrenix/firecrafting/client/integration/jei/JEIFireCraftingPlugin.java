/*
 * Registers the fire crafting integration with JEI: the FireCategories page, every recipe of the
 * FIRE_CRAFTING type found in the client level, two catalyst items, a clickable area on
 * FireInterfaceScreen and the transfer handler. Each of these is keyed to FIRE_RECIPE, so they all
 * point at the same category.
 */
package cn.ixrenix.firecrafting.client.integration.jei;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.client.screen.FireInterfaceScreen;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
@SuppressWarnings({"unused", "ConstantConditions"})
public class JEIFireCraftingPlugin implements IModPlugin {
    // Identifies the plugin itself to JEI and is separate from the recipe type's uid.
    private final static ResourceLocation ID = new ResourceLocation("firecrafting", "jei_plugin");
    // Its uid, firecrafting:fire_crafting, is the same as FireCategories.ID, which ties the
    // recipes, catalysts, click area and transfer info to that category.
    public static final RecipeType<IFireRecipe> FIRE_RECIPE = RecipeType.create("firecrafting", "fire_crafting", IFireRecipe.class);

    @NotNull
    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(@NotNull IRecipeCategoryRegistration registration) {
        IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(new FireCategories(helper));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Recipes are read from the client level's recipe manager, so requireNonNull throws if no
        // level is loaded when JEI registers.
        List<IFireRecipe> recipes = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_()
                .m_44013_(FireCraftingRecipeTypes.FIRE_CRAFTING.get());
        // If the level holds no recipes of this type, the list is empty and nothing is registered.
        registration.addRecipes(FIRE_RECIPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(FireCraftingItems.FIRE_INTERFACE.get()), FIRE_RECIPE);
        // Both items are shown as catalysts on the fire crafting page, so looking up either one
        // lists these recipes.
        registration.addRecipeCatalyst(new ItemStack(Items.f_42409_), FIRE_RECIPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 17 by 15 pixel area at 79,64 in FireInterfaceScreen opens the FIRE_RECIPE
        // category.
        registration.addRecipeClickArea(FireInterfaceScreen.class, 79, 64, 17, 15, FIRE_RECIPE);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        registration.addRecipeTransferHandler(new FireCraftingRecipeTransferInfo());
    }
}
