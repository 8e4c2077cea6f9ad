/*
 * Defines a fire recipe that, once its ingredients match at a fire block, spawns one entity of
 * each listed type at that position and applies the negated configured fire-protection value to
 * each entity that spawns. The nested Serializer reads ingredients, entity types and fire blocks
 * from JSON, and rejects an empty list or an ingredient count above the configured maximum. It
 * syncs the recipe in the order fire block ids, entity type ids, ingredients.
 */
package cn.ixrenix.firecrafting.common.crafting;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.client.crafting.FireEntityRecipeRender;
import cn.ixrenix.firecrafting.common.Config;
import cn.ixrenix.firecrafting.common.util.ModJsonReader;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FireEntityRecipe extends SimpleFireRecipe {
    /**
     * Each entry spawns once per action, so listing a type twice spawns two of it.
     */
    private final ImmutableList<EntityType<?>> outputs;

    public FireEntityRecipe(ResourceLocation id, ImmutableList<Block> fireBlock, NonNullList<Ingredient> inputs, ImmutableList<EntityType<?>> outputs) {
        super(id, fireBlock, inputs);
        this.outputs = outputs;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireEntityRecipeRender.INSTANCE;
    }

    public List<EntityType<?>> getOutputs() {
        return outputs;
    }

    @Override
    public boolean doAction(List<ItemStack> stacks, BlockPos pos, Level world) {
        if (match(stacks, pos, world)) {
            outputs.forEach(e -> {
                // The cast requires a server level. The spawn uses the COMMAND spawn type at pos,
                // and a null result is skipped.
                Entity spawn = e.m_20592_((ServerLevel) world, null, null, pos, MobSpawnType.COMMAND, true, false);

                if (spawn != null) {
                    // The configured value is negated before use, so a setting of 100 reaches the
                    // entity as -100.
                    spawn.m_7311_(-Config.WORLD_MAX_FIRE_PROTECTION.get());
                }
            });

            return true;
        }

        return false;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.FIRE_ENTITY_SERIALIZER.get();
    }

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<FireEntityRecipe> {
        public static final String NAME = "firecrafting:fire_entity_crafting";

        @Override
        public @NotNull FireEntityRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            NonNullList<Ingredient> ingredients = ModJsonReader.ingredientsFromJson(GsonHelper.m_13933_(json, "ingredients"));

            if (ingredients.isEmpty()) {
                throw new JsonParseException("火焰燃烧(实体)配方内没有任何原料" + " No ingredients for fire entity recipe");
            } else if (ingredients.size() > Config.WORLD_MAX_COUNT.get()) {
                throw new JsonParseException("火焰燃烧(实体)配方内的原料超出上限" + Config.WORLD_MAX_COUNT.get() + "  Too many ingredients for fire entity recipe. The maximum is " + Config.WORLD_MAX_COUNT.get());
            }

            // Entity types come from the "output" entry and must not be empty.
            ImmutableList<EntityType<?>> outputs = ImmutableList.copyOf(ModJsonReader.entityTypesFromJson(json, "output"));

            if (outputs.isEmpty()) {
                throw new JsonParseException("火焰燃烧(实体)配方内没有任何产物" + " No output for fire entity recipe");
            }

            // Fire blocks are read after the outputs. An empty list fails the parse.
            ImmutableList<Block> fire = ImmutableList.copyOf(ModJsonReader.blocksFromJson(json, "fire"));

            if (fire.isEmpty()) {
                throw new JsonParseException("火焰燃烧(实体)配方内没有指定火焰" + " No fire block for fire entity recipe");
            }

            return new FireEntityRecipe(id, fire, ingredients, outputs);
        }

        @Override
        public @Nullable FireEntityRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buffer) {
            int fireCount = buffer.m_130242_();
            ImmutableList.Builder<Block> fireBuilder = ImmutableList.builder();

            // Each fire id is looked up in the block registry in the order it was written.
            for (int i = 0; i < fireCount; i++) {
                fireBuilder.add(ForgeRegistries.BLOCKS.getValue(buffer.m_130281_()));
            }

            // Entity types follow the fire ids as a count and then that many registry ids,
            // mirroring m_6178_.
            int entityCount = buffer.m_130242_();
            ImmutableList.Builder<EntityType<?>> entityBuilder = ImmutableList.builder();

            for (int i = 0; i < entityCount; i++) {
                entityBuilder.add(ForgeRegistries.ENTITIES.getValue(buffer.m_130281_()));
            }

            // Fills the list with the empty ingredient to the sent count, then replaces each slot
            // from the buffer.
            NonNullList<Ingredient> input = NonNullList.m_122780_(buffer.m_130242_(), Ingredient.f_43901_);

            for (int i = 0; i < input.size(); i++) {
                input.set(i, Ingredient.m_43940_(buffer));
            }

            return new FireEntityRecipe(id, fireBuilder.build(), input, entityBuilder.build());
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buffer, @NotNull FireEntityRecipe recipe) {
            // Write order is fire ids, entity type ids, then ingredients. Each group is prefixed
            // by its count.
            ImmutableList<Block> fireBlock = recipe.fireBlock;
            buffer.m_130130_(fireBlock.size());
            fireBlock.forEach(b -> buffer.m_130085_(b.getRegistryName()));

            ImmutableList<EntityType<?>> outputs = recipe.outputs;
            buffer.m_130130_(outputs.size());
            // Entity types are sent by registry name and resolved again through the entity
            // registry when read.
            outputs.forEach(e -> buffer.m_130085_(e.getRegistryName()));

            NonNullList<Ingredient> inputs = recipe.inputs;
            buffer.m_130130_(inputs.size());
            inputs.forEach(i -> i.m_43923_(buffer));
        }
    }
}
