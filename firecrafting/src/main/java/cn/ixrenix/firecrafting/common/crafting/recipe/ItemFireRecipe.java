/*
 * A fire recipe whose result is a fixed list of item stacks. The nested Serializer builds it from
 * JSON or from the network, reusing the shared ingredient and fire readers and adding a product
 * list of 1 to 9 stacks. doAction puts the product straight into an entity's item output, while
 * getWorldTask hands it to an ItemWorldTask at a block position. Both paths take fresh copies from
 * getCopyProduct, so neither gives out the stored stacks.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.client.crafting.FireItemRecipeRender;
import cn.ixrenix.firecrafting.common.crafting.wordtask.ItemWorldTask;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.util.ModItemHandlerHelper;
import cn.ixrenix.firecrafting.common.util.json.ModJsonReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemFireRecipe extends AbstractFireRecipe {
    /**
     * Template stacks for the result; doAction and both getWorldTask methods work on copies of
     * these rather than on the stacks themselves.
     */
    private final NonNullList<ItemStack> product;

    public ItemFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires, NonNullList<ItemStack> product) {
        super(id, ingredients, fires);
        this.product = product;
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        return new ItemWorldTask(pos, world, getCopyProduct());
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int catalystIndex) {
        // The stack at catalystIndex in items sets the task's orientation through
        // Catalyst.getOrientation, so items must hold a stack at that index.
        return new ItemWorldTask(pos, world, getCopyProduct(), Catalyst.getOrientation(items.get(catalystIndex)));
    }

    /**
     * 获取一份深复制的生成物
     *
     * @return 由生成物组成的列表
     */
    protected List<ItemStack> getCopyProduct() {
        List<ItemStack> copy = new ArrayList<>(product.size());

        // Each stack is copied on its own, so a task or handler that changes a stack leaves
        // product untouched.
        for (int i = 0; i < product.size(); i++) {
            copy.add(i, product.get(i).m_41777_());
        }

        return copy;
    }

    @Override
    public int doAction(IFireInterfaceEntity entity) {
        LazyOptional<IItemHandler> output = entity.getCapForOutput(ForgeCapabilities.ITEM_HANDLER);

        // Return values: -1 when the entity has no item output or canAct rejects it, 0 when the
        // output cannot take the whole product, and 1 after the insert.
        if (!output.isPresent() || !canAct(entity, IResultType.ITEM)) {
            return -1;
        }

        IItemHandler handler = output.orElseThrow(RuntimeException::new);

        // A trial call with true is checked first, so nothing is inserted unless the whole product
        // fits. The real insert then gets a new copy instead of the list the trial used.
        if (!ModItemHandlerHelper.insertItem(handler, getCopyProduct(), true)) {
            return 0;
        }

        ModItemHandlerHelper.insertItem(handler, getCopyProduct(), false);
        return 1;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireItemRecipeRender.INSTANCE;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ItemStack> getProduct() {
        return product;
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FireCraftingRecipeTypes.ITEM_FIRE_SERIALIZER.get();
    }

    public static class Serializer extends AbstractRecipeSerializer<ItemFireRecipe> {
        public static final String NAME = "firecrafting:item_fire_crafting";

        @Override
        @NotNull
        public ItemFireRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject jsonObject) {
            // Ingredients and fire are read and checked first, so a recipe with bad ingredients
            // fails before its product is read.
            NonNullList<Ingredient> ingredients = readIngredients(id, jsonObject);
            NonNullList<Block> fire = readFire(id, jsonObject);
            List<ItemStack> productList = ModJsonReader.itemsFromJson(jsonObject, "product");

            if (productList.isEmpty()) {
                throw new JsonParseException("No product for item fire recipe. Recipe id: " + id);
            } else if (productList.size() > 9) {
                throw new JsonParseException("Product more then 9 for item fire recipe. Recipe id: " + id);
            }

            // Copies the parsed stacks into a NonNullList of the same size, using the empty stack
            // as a placeholder until each slot is set.
            NonNullList<ItemStack> product = NonNullList.m_122780_(productList.size(), ItemStack.f_41583_);
            int productSize = product.size();

            for (int i = 0; i < productSize; i++) {
                product.set(i, productList.get(i));
            }

            return new ItemFireRecipe(id, ingredients, fire, product);
        }

        @Nullable
        @Override
        public ItemFireRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
            // Reads in the same order that m_6178_ writes: ingredients, then fire blocks, then the
            // product count followed by that many stacks.
            NonNullList<Ingredient> ingredients = readIngredients(buf);
            NonNullList<Block> fire = readFire(buf);
            NonNullList<ItemStack> product = NonNullList.m_122780_(buf.m_130242_(), ItemStack.f_41583_);
            product.replaceAll(ignored -> buf.m_130267_());
            return new ItemFireRecipe(id, ingredients, fire, product);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull ItemFireRecipe recipe) {
            writeIngredients(buf, recipe);
            writeFire(buf, recipe);
            // The product count goes before the stacks so that m_8005_ can size its list before
            // reading them.
            buf.m_130130_(recipe.product.size());

            for (ItemStack is : recipe.product) {
                buf.writeItemStack(is, false);
            }
        }
    }
}
