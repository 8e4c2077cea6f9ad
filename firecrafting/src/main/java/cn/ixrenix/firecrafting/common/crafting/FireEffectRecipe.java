/*
 * Defines a fire recipe that, once its ingredients match at a fire block, gives every living
 * entity in a cube around that block a fresh copy of each listed mob effect and then spawns
 * particles through the server level. The nested Serializer builds the recipe from JSON. It
 * rejects a recipe with no ingredients, no effects or no fire blocks, or with more ingredients
 * than the configured world maximum. It also moves the recipe over the network in a fixed order:
 * fire block ids, effects as NBT, radius, then ingredients. Reading and writing must keep that
 * order in step.
 */
package cn.ixrenix.firecrafting.common.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.client.crafting.FireEffectRecipeRender;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.util.ModJsonReader;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FireEffectRecipe extends SimpleFireRecipe {
    /**
     * Effect templates. doAction applies a new copy of each one, so these stored instances are not
     * handed to entities by this class.
     */
    private final List<MobEffectInstance> outputs;
    /**
     * Half-width of the affected cube. The two corner positions are pos shifted by radius one way
     * and by radius the other way on each axis, so a radius of 3 spans three blocks on either side
     * of pos.
     */
    private final int radius;

    public FireEffectRecipe(ResourceLocation id, ImmutableList<Block> fireBlock, NonNullList<Ingredient> inputs, List<MobEffectInstance> outputs, int radius) {
        super(id, fireBlock, inputs);
        this.outputs = outputs;
        this.radius = radius;
    }

    @Override
    public boolean doAction(List<ItemStack> stacks, BlockPos pos, Level world) {
        // match is inherited and checks the stacks and the fire at pos. When it fails, nothing
        // happens and false is returned.
        if (match(stacks, pos, world)) {
            // Each living entity in the box gets one new copy of every effect. The particle call
            // that follows casts to ServerLevel, so this branch may only run on a server level, or
            // the cast throws.
            world.m_45976_(LivingEntity.class, new AABB(pos.m_6630_(radius).m_142385_(radius).m_142383_(radius), pos.m_6625_(radius).m_142386_(radius).m_142390_(radius)))
                    .forEach(e -> outputs.forEach(effect -> e.m_7292_(new MobEffectInstance(effect))));
            ((ServerLevel) world).m_8767_(ParticleTypes.f_123806_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 20, 2, 2, 2, 4);
            return true;
        }

        return false;
    }

    @Override
    public IJEIRecipeRender getRender() {
        // All effect recipes share one renderer instance for the recipe-viewer display.
        return FireEffectRecipeRender.INSTANCE;
    }

    /**
     * Returns the stored list itself, not a copy. Lists built by the serializer are immutable.
     */
    public List<MobEffectInstance> getOutputs() {
        return outputs;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        // Ties each recipe to its registered serializer, so saved and synced recipes are read back
        // through Serializer.
        return ModRecipeTypes.FIRE_EFFECT_SERIALIZER.get();
    }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<FireEffectRecipe> {
        public static final String NAME = "firecrafting:fire_effect_crafting";

        @Override
        public @NotNull FireEffectRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            // Parsing order is ingredients, then effects, then radius, then fire blocks. The first
            // failing check stops the parse.
            NonNullList<Ingredient> ingredients = ModJsonReader.ingredientsFromJson(GsonHelper.m_13933_(json, "ingredients"));

            // The ingredient count must be between 1 and the configured maximum. With a maximum of
            // 8, for example, 9 ingredients throw. Each message carries the same text in two
            // languages.
            if (ingredients.isEmpty()) {
                throw new JsonParseException("火焰燃烧(效果)配方内没有任何原料" + " No ingredients for fire block recipe");
            } else if (ingredients.size() > Config.WORLD_MAX_COUNT.get()) {
                throw new JsonParseException("火焰燃烧(效果)配方内的原料超出上限" + Config.WORLD_MAX_COUNT.get() + "  Too many ingredients for fire block recipe. The maximum is " + Config.WORLD_MAX_COUNT.get());
            }

            // Guava's copyOf throws on null elements, so a null effect from the reader fails here
            // rather than later.
            ImmutableList<MobEffectInstance> output = ImmutableList.copyOf(ModJsonReader.effectFromJson(json, "output"));

            if (output.isEmpty()) {
                throw new JsonParseException("火焰燃烧(效果)配方内没有任何产物" + " No output for fire block recipe");
            }

            // The radius is required; a missing "radius" key fails the parse with a JSON error.
            int radius = GsonHelper.m_13927_(json, "radius");
            // The fire blocks are the blocks the inherited match accepts as the burning source.
            ImmutableList<Block> fire = ImmutableList.copyOf(ModJsonReader.blocksFromJson(json, "fire"));

            if (fire.isEmpty()) {
                throw new JsonParseException("火焰燃烧(效果)配方内没有指定火焰" + " No fire block for fire block recipe");
            }

            return new FireEffectRecipe(id, fire, ingredients, output, radius);
        }

        @Override
        public @Nullable FireEffectRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buffer) {
            // Reads fields in the same order m_6178_ writes them. A block id that resolves to null
            // throws immediately through requireNonNull.
            int fireCount = buffer.m_130242_();
            ImmutableList.Builder<Block> fireBuilder = ImmutableList.builder();

            for (int i = 0; i < fireCount; i++) {
                fireBuilder.add(Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(buffer.m_130281_())));
            }

            // Each effect arrives as an NBT tag in a length-prefixed collection. A null tag throws
            // before decoding.
            ArrayList<MobEffectInstance> list = buffer.m_178371_(ArrayList::new, b -> MobEffectInstance.m_19560_(Objects.requireNonNull(b.m_130260_())));
            ImmutableList<MobEffectInstance> output = ImmutableList.copyOf(list);
            int radius = buffer.m_130242_();

            // Fills the list with the empty ingredient to the sent size, then replaces each slot
            // in order.
            NonNullList<Ingredient> input = NonNullList.m_122780_(buffer.m_130242_(), Ingredient.f_43901_);

            for (int i = 0; i < input.size(); i++) {
                input.set(i, Ingredient.m_43940_(buffer));
            }

            return new FireEffectRecipe(id, fireBuilder.build(), input, output, radius);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FireEffectRecipe recipe) {
            // Writes the fire block count before the ids so the reader knows how many to read.
            ImmutableList<Block> fireBlock = recipe.fireBlock;
            buffer.m_130130_(fireBlock.size());
            fireBlock.forEach(b -> buffer.m_130085_(Objects.requireNonNull(b.getRegistryName())));
            // Each effect is saved into a new, empty tag, which matches the tag decoding in
            // m_8005_.
            buffer.m_178352_(recipe.outputs, (b, e) -> b.m_130079_(e.m_19555_(new CompoundTag())));
            buffer.m_130130_(recipe.radius);

            NonNullList<Ingredient> inputs = recipe.inputs;
            buffer.m_130130_(inputs.size());
            inputs.forEach(i -> i.m_43923_(buffer));
        }
    }
}
