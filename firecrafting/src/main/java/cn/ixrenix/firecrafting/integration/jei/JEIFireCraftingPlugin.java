/*
 * Connects the fire-crafting recipes to JEI. It declares five recipe types, registers one category
 * for each, and takes the FIRE_CRAFTING recipes returned through the client, sorting them by
 * concrete class into those types. Catalysts tie each icon item to its type, and once the runtime
 * is available the same five icon stacks are added as ingredients. The RecipeType constants are
 * the keys shared by recipes, catalysts and the categories' own getRecipeType results.
 */
package cn.ixrenix.firecrafting.integration.jei;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EffectFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EnergyFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EntityFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.ItemFireRecipe;
import cn.ixrenix.firecrafting.common.registries.FireCraftingItems;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.integration.jei.category.BlockCategory;
import cn.ixrenix.firecrafting.integration.jei.category.EffectCategory;
import cn.ixrenix.firecrafting.integration.jei.category.EnergyCategory;
import cn.ixrenix.firecrafting.integration.jei.category.EntityCategory;
import cn.ixrenix.firecrafting.integration.jei.category.ItemCategory;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIFireCraftingPlugin implements IModPlugin
{
    /**
     * Identifier handed back by getPluginUid; it is built once per plugin instance.
     */
    private final ResourceLocation id = new ResourceLocation("firecrafting", "jei_plugin");
    /**
     * Each type's uid and class must equal what the matching category's getRecipeType returns, or
     * recipes added under it have no category to appear in; BlockCategory, for instance, builds
     * its type from the same "block_fire_crafting" id and BlockFireRecipe class.
     */
    public static final RecipeType<ItemFireRecipe> ITEM_FIRE_RECIPE = RecipeType.create("firecrafting", "item_fire_crafting", ItemFireRecipe.class);
    public static final RecipeType<BlockFireRecipe> BLOCK_FIRE_RECIPE = RecipeType.create("firecrafting", "block_fire_crafting", BlockFireRecipe.class);
    public static final RecipeType<EntityFireRecipe> ENTITY_FIRE_RECIPE = RecipeType.create("firecrafting", "entity_fire_crafting", EntityFireRecipe.class);
    public static final RecipeType<EnergyFireRecipe> ENERGY_FIRE_RECIPE = RecipeType.create("firecrafting", "energy_fire_crafting", EnergyFireRecipe.class);
    public static final RecipeType<EffectFireRecipe> EFFECT_FIRE_RECIPE = RecipeType.create("firecrafting", "effect_fire_crafting", EffectFireRecipe.class);

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return id;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IJeiHelpers helpers = registration.getJeiHelpers();
        // All five categories receive the same helpers instance, so they share JEI's GUI and
        // mod-id helpers.
        registration.addRecipeCategories(new ItemCategory(helpers), new BlockCategory(helpers), new EntityCategory(helpers), new EnergyCategory(helpers), new EffectCategory(helpers));
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Copies into a fresh mutable list every recipe of the FIRE_CRAFTING type returned by the
        // chained calls on Minecraft.m_91087_().
        List<IFireRecipe> recipes = Lists.newArrayList(Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(FireCraftingRecipeTypes.FIRE_CRAFTING.get()));

        List<ItemFireRecipe> item = new ArrayList<>();
        List<BlockFireRecipe> block = new ArrayList<>();
        List<EntityFireRecipe> entity = new ArrayList<>();
        List<EnergyFireRecipe> energy = new ArrayList<>();
        List<EffectFireRecipe> effect = new ArrayList<>();

        // The first matching instanceof wins, so each recipe lands in exactly one list, and a
        // recipe of none of the five classes is left out. For example, an EnergyFireRecipe fails
        // the item, block and entity tests and goes into energy.
        for (IFireRecipe recipe : recipes) {
            if (recipe instanceof ItemFireRecipe r) {
                item.add(r);
            } else if (recipe instanceof BlockFireRecipe r) {
                block.add(r);
            } else if (recipe instanceof EntityFireRecipe r) {
                entity.add(r);
            } else if (recipe instanceof EnergyFireRecipe r) {
                energy.add(r);
            } else if (recipe instanceof EffectFireRecipe r) {
                effect.add(r);
            }
        }

        // Each list goes under the type whose class parameter it matches; a list may be empty when
        // no recipe of that class was found.
        registration.addRecipes(ITEM_FIRE_RECIPE, item);
        registration.addRecipes(BLOCK_FIRE_RECIPE, block);
        registration.addRecipes(ENTITY_FIRE_RECIPE, entity);
        registration.addRecipes(ENERGY_FIRE_RECIPE, energy);
        registration.addRecipes(EFFECT_FIRE_RECIPE, effect);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Registers a stack from m_7968_() of each icon item as the catalyst of its own type,
        // pairing BLOCK_ICON with blocks, ITEM_ICON with items, and so on.
        registration.addRecipeCatalyst(FireCraftingItems.BLOCK_ICON.get().m_7968_(), BLOCK_FIRE_RECIPE);
        registration.addRecipeCatalyst(FireCraftingItems.ITEM_ICON.get().m_7968_(), ITEM_FIRE_RECIPE);
        registration.addRecipeCatalyst(FireCraftingItems.ENERGY_ICON.get().m_7968_(), ENERGY_FIRE_RECIPE);
        registration.addRecipeCatalyst(FireCraftingItems.ENTITY_ICON.get().m_7968_(), ENTITY_FIRE_RECIPE);
        registration.addRecipeCatalyst(FireCraftingItems.EFFECT_ICON.get().m_7968_(), EFFECT_FIRE_RECIPE);
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        // Adds the five icon stacks to JEI's ingredient list after startup, in the same pairings
        // used for the catalysts.
        jeiRuntime.getIngredientManager().addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, List.of(
                FireCraftingItems.ITEM_ICON.get().m_7968_(),
                FireCraftingItems.BLOCK_ICON.get().m_7968_(),
                FireCraftingItems.ENERGY_ICON.get().m_7968_(),
                FireCraftingItems.ENTITY_ICON.get().m_7968_(),
                FireCraftingItems.EFFECT_ICON.get().m_7968_()));
    }
}
