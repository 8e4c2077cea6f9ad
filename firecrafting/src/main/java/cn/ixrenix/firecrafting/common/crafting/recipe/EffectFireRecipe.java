/*
 * Fire recipe whose result applies a mob effect to living things within a radius of the fire. The
 * effect is stored once as a template, and each task gets a new MobEffectInstance built from it.
 * The nested serializer reads the effect id, duration, amplifier and radius from JSON with range
 * checks. Over the network it sends the same four values after the ingredients and fires.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.client.crafting.FireEffectRecipeRender;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EffectWorldTask;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.util.json.ModJsonReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * 给半径内的生物加效果的配方
 */
public class EffectFireRecipe extends AbstractFireRecipe {
    private final MobEffectInstance effect;
    /**
     * Counted in blocks around the fire; the JSON reader requires it to be at least 0.
     */
    private final int radius;

    public EffectFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires, MobEffectInstance effect, int radius) {
        super(id, ingredients, fires);
        this.effect = effect;
        this.radius = radius;
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // Each task gets its own instance built from the template, so the stored effect is never
        // handed to a task; the burned items are not used.
        return new EffectWorldTask(pos, world, new MobEffectInstance(effect), radius);
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int catalystIndex) {
        // The effect spreads around the fire, so the catalyst's orientation plays no part.
        return getWorldTask(items, pos, world);
    }

    /**
     * Returns the stored instance itself, so callers must not change it.
     */
    public MobEffectInstance getEffect() {
        return effect;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireEffectRecipeRender.INSTANCE;
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FireCraftingRecipeTypes.EFFECT_FIRE_SERIALIZER.get();
    }

    public static class Serializer extends AbstractRecipeSerializer<EffectFireRecipe> {
        public static final String NAME = "firecrafting:effect_fire_crafting";

        @NotNull
        @Override
        public EffectFireRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject jsonObject) {
            NonNullList<Ingredient> ingredients = readIngredients(id, jsonObject);
            NonNullList<Block> fire = readFire(id, jsonObject);

            // "effect": {"id": "namespace:id", "duration": ticks, "amplifier": level (optional, 0)}, "radius": blocks
            if (!jsonObject.has("effect") || !jsonObject.get("effect").isJsonObject() || !jsonObject.getAsJsonObject("effect").has("id")) {
                throw new JsonParseException("No product (effect) for effect fire recipe. Recipe id: " + id);
            }

            JsonObject effect = jsonObject.getAsJsonObject("effect");
            MobEffect mobEffect = ModJsonReader.fromRegistry(ForgeRegistries.MOB_EFFECTS, GsonHelper.m_13906_(effect, "id"), "effect");
            int duration = GsonHelper.m_13927_(effect, "duration");
            int amplifier = GsonHelper.m_13824_(effect, "amplifier", 0);
            int radius = GsonHelper.m_13927_(jsonObject, "radius");

            // Example: duration 0 or radius -1 fails. Duration 1, amplifier 0 and radius 0 is the
            // smallest recipe accepted.
            if (duration < 1 || amplifier < 0 || radius < 0) {
                throw new JsonParseException("Effect duration must be at least 1, amplifier and radius at least 0. Recipe id: " + id);
            }

            return new EffectFireRecipe(id, ingredients, fire, new MobEffectInstance(mobEffect, duration, amplifier), radius);
        }

        @Override
        public EffectFireRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
            // Fields are read in the order m_6178_ writes them: ingredients, fires, effect id,
            // duration, amplifier, radius. Changing the order on one side alone shifts every later
            // field.
            NonNullList<Ingredient> ingredients = readIngredients(buf);
            NonNullList<Block> fire = readFire(buf);
            MobEffect mobEffect = ForgeRegistries.MOB_EFFECTS.getValue(buf.m_130281_());
            int duration = buf.m_130242_();
            int amplifier = buf.m_130242_();
            int radius = buf.m_130242_();
            // The JSON range checks are not repeated for values read from the buffer.
            return new EffectFireRecipe(id, ingredients, fire, new MobEffectInstance(mobEffect, duration, amplifier), radius);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull EffectFireRecipe recipe) {
            writeIngredients(buf, recipe);
            writeFire(buf, recipe);
            // Only the effect id and two ints are sent. The m_19557_ value is read back as the
            // duration and the m_19564_ value as the amplifier, so the receiving side rebuilds the
            // instance from just these three values.
            buf.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(recipe.effect.m_19544_()));
            buf.m_130130_(recipe.effect.m_19557_());
            buf.m_130130_(recipe.effect.m_19564_());
            buf.m_130130_(recipe.radius);
        }
    }
}
