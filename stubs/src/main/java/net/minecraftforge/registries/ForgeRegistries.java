package net.minecraftforge.registries;
// Stand-in for Forge (stubs/): the game's registries, under the names the files use. Blocks and items
// fall back to "minecraft:air", entity types to "minecraft:pig", fluids to "minecraft:empty" like the game.

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.make("block", "air");
    public static final IForgeRegistry<Fluid> FLUIDS = RegistryManager.make("fluid", "empty");
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.make("item", "air");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.make("mob_effect", null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.make("entity_type", "pig");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = RegistryManager.make("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = RegistryManager.make("menu", null);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = RegistryManager.make("recipe_type", null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = RegistryManager.make("recipe_serializer", null);

    static void init() {
    }
}
