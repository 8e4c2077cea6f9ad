/*
 * Fire recipe whose result places blocks at fixed offsets from the fire. The constructor sorts the
 * offset and block pairs by their m_123342_ value, and each craft gets a BlockWorldTask built from
 * that sorted list. The nested serializer reads recipes from JSON, rejecting a missing or
 * malformed product array. It writes and reads recipes over the network in one fixed field order.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.client.crafting.FireBlockRecipeRender;
import cn.ixrenix.firecrafting.common.crafting.wordtask.BlockWorldTask;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.util.json.ModJsonReader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ibm.icu.impl.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * 在火焰位置加偏移处放置方块的配方
 */
public class BlockFireRecipe extends AbstractFireRecipe {
    /**
     * Offsets from the fire, sorted by y ascending (the JEI preview relies on it).
     */
    private final NonNullList<Pair<BlockPos, Block>> product;

    public BlockFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires, List<Pair<BlockPos, Block>> product) {
        super(id, ingredients, fires);
        // The input is copied before sorting, so the caller's list is left unchanged.
        List<Pair<BlockPos, Block>> sorted = new ArrayList<>(product);
        // Example: pairs given with m_123342_ values 2, 0, 1 are stored in the order 0, 1, 2.
        // List.sort is stable, so pairs with equal values keep their JSON order.
        sorted.sort(Comparator.comparingInt(pair -> pair.first.m_123342_()));
        this.product = NonNullList.m_122779_();
        this.product.addAll(sorted);
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // Every task gets this same product list; the burned items are not used.
        return new BlockWorldTask(pos, world, product);
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int catalystIndex) {
        // Blocks go to fixed offsets, so the catalyst's orientation plays no part.
        return getWorldTask(items, pos, world);
    }

    public NonNullList<Pair<BlockPos, Block>> getProduct() {
        // Returns the live sorted list, which every task built by this recipe also receives.
        return product;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireBlockRecipeRender.INSTANCE;
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FireCraftingRecipeTypes.BLOCK_FIRE_SERIALIZER.get();
    }

    public static class Serializer extends AbstractRecipeSerializer<BlockFireRecipe> {
        public static final String NAME = "firecrafting:block_fire_crafting";

        @NotNull
        @Override
        public BlockFireRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject jsonObject) {
            NonNullList<Ingredient> ingredients = readIngredients(id, jsonObject);
            NonNullList<Block> fire = readFire(id, jsonObject);

            // A missing, non-array or empty product field is rejected, so every parsed recipe
            // places at least one block.
            if (!jsonObject.has("product") || !jsonObject.get("product").isJsonArray() || jsonObject.getAsJsonArray("product").size() == 0) {
                throw new JsonParseException("No product for block fire recipe. Recipe id: " + id);
            }

            List<Pair<BlockPos, Block>> product = new ArrayList<>();

            // Each entry: {"pos": [x, y, z], "block": "namespace:id"}
            for (JsonElement element : jsonObject.getAsJsonArray("product")) {
                // Each entry must be an object holding a pos array. The block field is not checked
                // here; the GsonHelper call below reads it.
                if (!element.isJsonObject() || !element.getAsJsonObject().has("pos") || !element.getAsJsonObject().get("pos").isJsonArray()) {
                    throw new JsonParseException("Block product needs \"pos\" and \"block\". Recipe id: " + id);
                }

                JsonObject entry = element.getAsJsonObject();
                JsonArray pos = entry.getAsJsonArray("pos");
                int[] xyz = new int[3];

                for (int i = 0; i < 3; i++) {
                    // The size check sits inside the loop but fails on the first pass. Example:
                    // [1, 2] or [1, 2, 3, 4] is rejected before any value is read, and so is any
                    // non-number element.
                    if (pos.size() != 3 || !pos.get(i).isJsonPrimitive() || !pos.get(i).getAsJsonPrimitive().isNumber()) {
                        throw new JsonParseException("\"pos\" must hold 3 numbers. Recipe id: " + id);
                    }

                    xyz[i] = pos.get(i).getAsInt();
                }

                Block block = ModJsonReader.fromRegistry(ForgeRegistries.BLOCKS, GsonHelper.m_13906_(entry, "block"), "block");
                // Pairs keep their JSON order here; the constructor does the sorting.
                product.add(Pair.of(new BlockPos(xyz[0], xyz[1], xyz[2]), block));
            }

            return new BlockFireRecipe(id, ingredients, fire, product);
        }

        @Override
        public BlockFireRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
            // Same order as m_6178_: ingredients, fire, then the count and (pos, block) pairs.
            NonNullList<Ingredient> ingredients = readIngredients(buf);
            NonNullList<Block> fire = readFire(buf);
            // This is the count m_6178_ writes before the pairs, telling how many position and
            // block id pairs follow.
            int size = buf.m_130242_();
            List<Pair<BlockPos, Block>> product = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                BlockPos pos = buf.m_130135_();
                product.add(Pair.of(pos, ForgeRegistries.BLOCKS.getValue(buf.m_130281_())));
            }

            // The pairs arrive already sorted, so sorting again in the constructor leaves their
            // order unchanged.
            return new BlockFireRecipe(id, ingredients, fire, product);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull BlockFireRecipe recipe) {
            writeIngredients(buf, recipe);
            writeFire(buf, recipe);
            // Because recipe.product is already sorted, the reader rebuilds the list in the same
            // order.
            buf.m_130130_(recipe.product.size());

            for (Pair<BlockPos, Block> pair : recipe.product) {
                buf.m_130064_(pair.first);
                buf.m_130085_(ForgeRegistries.BLOCKS.getKey(pair.second));
            }
        }
    }
}
