/*
 * Defines a fire recipe whose result is energy. Crafting in the world builds an EnergyWorldTask
 * from product and tick. doAction instead hands product times tick to an interface's energy output
 * in a single transfer. The nested Serializer reads the recipe from JSON, rejecting a missing or
 * below-1 product or tick, and sends it over the network as ingredients, fires, product and then
 * tick.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.IResultType;
import cn.ixrenix.firecrafting.api.common.block.entity.IFireInterfaceEntity;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.client.crafting.FireEnergyRecipeRender;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EnergyWorldTask;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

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
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;

/**
 * 每tick产出product FE，共tick次的配方
 */
public class EnergyFireRecipe extends AbstractFireRecipe {
    /**
     * FE produced per tick; the JSON path guarantees it is at least 1.
     */
    private final int product;
    /**
     * Number of ticks the output lasts; also at least 1 when read from JSON.
     */
    private final int tick;

    public EnergyFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires, int product, int tick) {
        super(id, ingredients, fires);
        this.product = product;
        this.tick = tick;
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // Without a catalyst the task gets no orientation from this recipe; only the energy
        // figures are passed on.
        return new EnergyWorldTask(pos, world, product, tick);
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int catalystIndex) {
        // The catalyst at catalystIndex in items decides the orientation handed to the task, so
        // items must hold an element at that index.
        return new EnergyWorldTask(pos, world, Catalyst.getOrientation(items.get(catalystIndex)), product, tick);
    }

    @Override
    public int doAction(IFireInterfaceEntity entity) {
        // The interface is asked for its output side's energy capability; the result may be empty.
        LazyOptional<IEnergyStorage> output = entity.getCapForOutput(ForgeCapabilities.ENERGY);

        // With no energy output, or when canAct refuses an energy result, -1 is returned before
        // any energy moves.
        if (!output.isPresent() || !canAct(entity, IResultType.ENERGY)) {
            return -1;
        }

        // The interface gets the whole amount at once, so it must take all of it.
        IEnergyStorage storage = output.orElseThrow(RuntimeException::new);
        // Multiplied as long so large values cannot wrap: product 1,000,000 times tick 5,000 is
        // 5,000,000,000, above Integer.MAX_VALUE, and the next check returns 0.
        long total = (long) product * tick;

        // The first receiveEnergy call only simulates; with product 10 and tick 100 a storage that
        // would take 800 of the 1000 makes this return 0 with nothing inserted.
        if (total > Integer.MAX_VALUE || storage.receiveEnergy((int) total, true) < total) {
            return 0;
        }

        // Energy is really inserted only after the simulation accepted the full amount; 1 reports
        // success.
        storage.receiveEnergy((int) total, false);
        return 1;
    }

    /**
     * @return FE per tick
     */
    public int getProduct() {
        return product;
    }

    /**
     * @return 产出的tick数
     */
    public int getTick() {
        return tick;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireEnergyRecipeRender.INSTANCE;
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FireCraftingRecipeTypes.ENERGY_FIRE_SERIALIZER.get();
    }

    public static class Serializer extends AbstractRecipeSerializer<EnergyFireRecipe> {
        public static final String NAME = "firecrafting:energy_fire_crafting";

        @NotNull
        @Override
        public EnergyFireRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject jsonObject) {
            // Ingredients and fires are read by the base serializer first, so their errors surface
            // before product and tick are checked.
            NonNullList<Ingredient> ingredients = readIngredients(id, jsonObject);
            NonNullList<Block> fire = readFire(id, jsonObject);

            // "product": FE per tick, "tick": how many ticks; both at least 1.
            if (!jsonObject.has("product") || GsonHelper.m_13927_(jsonObject, "product") < 1) {
                throw new JsonParseException("No product for energy fire recipe. Recipe id: " + id);
            }

            if (!jsonObject.has("tick") || GsonHelper.m_13927_(jsonObject, "tick") < 1) {
                throw new JsonParseException("No tick for energy fire recipe. Recipe id: " + id);
            }

            // Both values are read again here after passing the checks above.
            return new EnergyFireRecipe(id, ingredients, fire, GsonHelper.m_13927_(jsonObject, "product"), GsonHelper.m_13927_(jsonObject, "tick"));
        }

        @Override
        public EnergyFireRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
            NonNullList<Ingredient> ingredients = readIngredients(buf);
            NonNullList<Block> fire = readFire(buf);
            // Reads product then tick, the order m_6178_ writes them; changing only one side
            // misaligns every later field.
            int product = buf.m_130242_();
            int tick = buf.m_130242_();
            return new EnergyFireRecipe(id, ingredients, fire, product, tick);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull EnergyFireRecipe recipe) {
            // Write order must mirror m_8005_: ingredients, fires, product, tick.
            writeIngredients(buf, recipe);
            writeFire(buf, recipe);
            buf.m_130130_(recipe.product);
            buf.m_130130_(recipe.tick);
        }
    }
}
