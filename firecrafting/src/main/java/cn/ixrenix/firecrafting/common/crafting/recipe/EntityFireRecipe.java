/*
 * Defines a fire recipe that spawns an entity of a stored type with a stored NBT tag. Each world
 * task receives its own copy of the tag, with a catalyst's orientation when one is used. The
 * nested Serializer builds the type and tag pair from a JSON "product" object: the entity id must
 * be registered, and "nbt", when present, must be an object converted by ModJsonReader. Over the
 * network it sends the type's registry key and then the tag.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.client.crafting.IJEIRecipeRender;
import cn.ixrenix.firecrafting.api.common.crafting.IWorldCraftingTask;
import cn.ixrenix.firecrafting.client.crafting.FireEntityRecipeRender;
import cn.ixrenix.firecrafting.common.crafting.wordtask.EntityWorldTask;
import cn.ixrenix.firecrafting.common.item.Catalyst;
import cn.ixrenix.firecrafting.common.registries.FireCraftingRecipeTypes;
import cn.ixrenix.firecrafting.common.util.json.ModJsonReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ibm.icu.impl.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * 在火焰旁生成一个实体（带NBT）的配方
 */
public class EntityFireRecipe extends AbstractFireRecipe {
    /**
     * Entity type paired with the tag to apply; the tag is empty when the JSON gave no nbt.
     */
    private final Pair<EntityType<?>, CompoundTag> product;

    public EntityFireRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, NonNullList<Block> fires, Pair<EntityType<?>, CompoundTag> product) {
        super(id, ingredients, fires);
        this.product = product;
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world) {
        // Without a catalyst the task is built from the copied product alone.
        return new EntityWorldTask(pos, world, getCopyProduct());
    }

    @Override
    public IWorldCraftingTask getWorldTask(List<ItemStack> items, BlockPos pos, ServerLevel world, int catalystIndex) {
        // The orientation comes from the catalyst at catalystIndex in items.
        return new EntityWorldTask(pos, world, getCopyProduct(), Catalyst.getOrientation(items.get(catalystIndex)));
    }

    /**
     * 每个任务拿到自己的一份NBT
     */
    protected Pair<EntityType<?>, CompoundTag> getCopyProduct() {
        return Pair.of(product.first, product.second.m_6426_());
    }

    /**
     * Returns the stored pair itself, so callers must not change its tag.
     */
    public Pair<EntityType<?>, CompoundTag> getProduct() {
        return product;
    }

    @Override
    public IJEIRecipeRender getRender() {
        return FireEntityRecipeRender.INSTANCE;
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FireCraftingRecipeTypes.ENTITY_FIRE_SERIALIZER.get();
    }

    public static class Serializer extends AbstractRecipeSerializer<EntityFireRecipe> {
        public static final String NAME = "firecrafting:entity_fire_crafting";

        @NotNull
        @Override
        public EntityFireRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject jsonObject) {
            NonNullList<Ingredient> ingredients = readIngredients(id, jsonObject);
            NonNullList<Block> fire = readFire(id, jsonObject);

            // "product": {"entity": "namespace:id", "nbt": {...}}, nbt optional
            if (!jsonObject.has("product") || !jsonObject.get("product").isJsonObject() || !jsonObject.getAsJsonObject("product").has("entity")) {
                // Reached when product is missing, is not an object, or has no entity key; for
                // example "product": "minecraft:pig" fails here.
                throw new JsonParseException("No product for entity fire recipe. Recipe id: " + id);
            }

            JsonObject product = jsonObject.getAsJsonObject("product");
            // An id that the entity registry does not contain throws from fromRegistry, naming the
            // id.
            EntityType<?> type = ModJsonReader.fromRegistry(ForgeRegistries.ENTITY_TYPES, GsonHelper.m_13906_(product, "entity"), "entity");
            // This default stays empty when no nbt key is given.
            CompoundTag nbt = new CompoundTag();

            if (product.has("nbt")) {
                if (!product.get("nbt").isJsonObject()) {
                    throw new JsonParseException("\"nbt\" must be an object. Recipe id: " + id);
                }

                // Replaces the empty default; nested objects and arrays become nested tags as
                // compoundFromJson maps them.
                nbt = ModJsonReader.compoundFromJson(product.getAsJsonObject("nbt"));
            }

            return new EntityFireRecipe(id, ingredients, fire, Pair.of(type, nbt));
        }

        @Override
        public EntityFireRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
            NonNullList<Ingredient> ingredients = readIngredients(buf);
            NonNullList<Block> fire = readFire(buf);
            // Type and tag are read in the order m_6178_ writes them, after ingredients and fires.
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(buf.m_130281_());
            CompoundTag nbt = buf.m_130260_();
            return new EntityFireRecipe(id, ingredients, fire, Pair.of(type, nbt));
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull EntityFireRecipe recipe) {
            writeIngredients(buf, recipe);
            writeFire(buf, recipe);
            // The type's registry key is sent, and the receiving side looks the type up again in
            // its own registry.
            buf.m_130085_(ForgeRegistries.ENTITY_TYPES.getKey(recipe.product.first));
            buf.m_130079_(recipe.product.second);
        }
    }
}
