/*
 * Registers one recipe type and five recipe serializers under the "firecrafting" namespace. The
 * recipe type is typed to IFireRecipe, and the item, block, entity, energy and effect recipe
 * classes each get their own serializer. Calling registry(bus) attaches both registers to the mod
 * event bus, recipe types first.
 */
package cn.ixrenix.firecrafting.common.registries;

import cn.ixrenix.firecrafting.FireCrafting;
import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.BlockFireRecipe;
import cn.ixrenix.firecrafting.common.crafting.recipe.EffectFireRecipe;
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

public class FireCraftingRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "firecrafting");
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "firecrafting");
    /**
     * This is the single type shared by all five recipe kinds, id firecrafting:fire_crafting. A
     * lookup by this type returns every kind together as IFireRecipe.
     */
    public static final RegistryObject<RecipeType<IFireRecipe>> FIRE_CRAFTING = RECIPE.register("fire_crafting", () -> RecipeType.simple(new ResourceLocation("firecrafting", "fire_crafting")));
    /**
     * Serializer names are separate from the type id. For example "item_fire_crafting" names the
     * serializer, while every recipe it reads still reports the one FIRE_CRAFTING type.
     */
    public static final RegistryObject<ItemFireRecipe.Serializer> ITEM_FIRE_SERIALIZER = SERIALIZER.register("item_fire_crafting", ItemFireRecipe.Serializer::new);
    public static final RegistryObject<BlockFireRecipe.Serializer> BLOCK_FIRE_SERIALIZER = SERIALIZER.register("block_fire_crafting", BlockFireRecipe.Serializer::new);
    public static final RegistryObject<EntityFireRecipe.Serializer> ENTITY_FIRE_SERIALIZER = SERIALIZER.register("entity_fire_crafting", EntityFireRecipe.Serializer::new);
    public static final RegistryObject<EnergyFireRecipe.Serializer> ENERGY_FIRE_SERIALIZER = SERIALIZER.register("energy_fire_crafting", EnergyFireRecipe.Serializer::new);
    public static final RegistryObject<EffectFireRecipe.Serializer> EFFECT_FIRE_SERIALIZER = SERIALIZER.register("effect_fire_crafting", EffectFireRecipe.Serializer::new);

    /**
     * Logs before each register is attached. A failure during registration therefore follows the
     * last log line shown.
     */
    public static void registry(IEventBus bus) {
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry recipe.");
        RECIPE.register(bus);
        FireCrafting.getLogger().info(LoggerMarkers.MOD_INITIALIZATION, "Registry recipe serializer.");
        SERIALIZER.register(bus);
    }
}
