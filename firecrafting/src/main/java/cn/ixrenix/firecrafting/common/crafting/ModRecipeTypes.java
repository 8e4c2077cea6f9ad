/*
 * Declares the mod's fire-crafting recipe type and four recipe serializers as deferred entries in
 * the firecrafting namespace, then hands both registers to a mod event bus. The static fields only
 * describe entries. The actual objects are created once registry(bus) has attached each register
 * and the registry events fire, so calling get() on any RegistryObject before that fails.
 */
package cn.ixrenix.firecrafting.common.crafting;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EnergyFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EntityFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.ItemFireRecipe;
import cn.ixrenix.firecrafting.common.util.LoggerMarkers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "firecrafting");
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "firecrafting");
    /**
     * RecipeType.simple builds a type whose id is firecrafting:fire_crafting, and the handle is
     * typed to IFireRecipe, so lookups through it yield IFireRecipe instances.
     */
    public static final RegistryObject<RecipeType<IFireRecipe>> FIRE_CRAFTING = RECIPE.register("fire_crafting", () -> RecipeType.simple(new ResourceLocation("firecrafting", "fire_crafting")));

    // Serializer ids are registered without the "firecrafting:" namespace prefix
    public static final RegistryObject<ItemFireRecipe.Serializer> ITEM_FIRE_SERIALIZER = SERIALIZER.register(ItemFireRecipe.Serializer.NAME.substring("firecrafting".length() + 1), ItemFireRecipe.Serializer::new);
    /**
     * Each NAME must begin with a 13-character prefix (the 12 letters of firecrafting plus one
     * separator). A NAME such as firecrafting:abc gives the id abc, while a NAME shorter than 13
     * characters makes substring throw during this class's initialisation.
     */
    public static final RegistryObject<BlockFireRecipe.Serializer> BLOCK_FIRE_SERIALIZER = SERIALIZER.register(BlockFireRecipe.Serializer.NAME.substring("firecrafting".length() + 1), BlockFireRecipe.Serializer::new);
    public static final RegistryObject<EntityFireRecipe.Serializer> ENTITY_FIRE_SERIALIZER = SERIALIZER.register(EntityFireRecipe.Serializer.NAME.substring("firecrafting".length() + 1), EntityFireRecipe.Serializer::new);
    public static final RegistryObject<EnergyFireRecipe.Serializer> ENERGY_FIRE_SERIALIZER = SERIALIZER.register(EnergyFireRecipe.Serializer.NAME.substring("firecrafting".length() + 1), EnergyFireRecipe.Serializer::new);

    /**
     * Attaches the recipe-type register before the serializer register and logs each step. Call it
     * once, before the registry events fire, because a DeferredRegister refuses to be attached to
     * a second bus.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry recipe.");
        RECIPE.register(bus);
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry recipe serializer.");
        SERIALIZER.register(bus);
    }
}
