/*
 * Reads and writes the ingredient and fire-block parts that fire recipes share, in two forms: JSON
 * when a recipe is loaded, and a network buffer when it is sent. Subclass serializers call
 * readIngredients and readFire from both of their read paths, and writeIngredients and writeFire
 * from their buffer write. Each buffer read must consume exactly what the matching write produced,
 * and in the same order, because the subclass's own fields follow in the same buffer.
 */
package cn.ixrenix.firecrafting.common.crafting.recipe;

import cn.ixrenix.firecrafting.api.common.crafting.IFireRecipe;
import cn.ixrenix.firecrafting.common.util.json.ModJsonReader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 对部分Json的读写进行统一
 */
public abstract class AbstractRecipeSerializer<T extends IFireRecipe> implements RecipeSerializer<T> {
    /**
     * 用于读取Json到配方的转化
     */
    protected NonNullList<Ingredient> readIngredients(ResourceLocation id, JsonObject jsonObject) {
        int[] ingredientCount = null;

        // If this check fails, ingredientCount stays null and the parsed ingredients are returned
        // without any repetition.
        if (GsonHelper.m_13885_(jsonObject, "ingredient_count")) {
            JsonArray count = GsonHelper.m_13933_(jsonObject, "ingredient_count");
            ingredientCount = new int[count.size()];
            int i = 0;

            for (JsonElement element : count) {
                // Each array element must be readable as an int by Gson. Its position lines up
                // with the ingredient at the same index in the ingredients array.
                ingredientCount[i++] = element.getAsInt();
            }
        }

        NonNullList<Ingredient> ingredients = ModJsonReader.ingredientsFromJson(jsonObject, "ingredients");

        // The limit of 9 is checked on the listed ingredients before counts are applied, so counts
        // can make the final list longer. For example, one ingredient with counts [12] yields 12
        // entries.
        if (ingredients.isEmpty()) {
            throw new JsonParseException("No ingredients for fire recipe. Recipe id: " + id);
        } else if (ingredients.size() > 9) {
            throw new JsonParseException("Too many ingredients item fire recipe. The maximum is 9. Recipe id: " + id);
        } else {
            // Each ingredient is repeated by the count at its index, and a count of zero or less
            // drops it. Example: ingredients [a, b] with counts [2, 3] give [a, a, b, b, b].
            // Counts past the end of the ingredient list are ignored, and an ingredient with no
            // count at its index is needed once.
            if (ingredientCount != null) {
                NonNullList<Ingredient> list = NonNullList.m_122779_();
                int ingredientsSize = ingredients.size();

                for (int i = 0; i < ingredientsSize; i++) {
                    Ingredient ingredient = ingredients.get(i);
                    int count = i < ingredientCount.length ? ingredientCount[i] : 1;

                    for (int j = 0; j < count; j++) {
                        list.add(ingredient);
                    }
                }

                ingredients = list;
            }

            return ingredients;
        }
    }

    /**
     * 用于从网络读取配方
     */
    protected NonNullList<Ingredient> readIngredients(FriendlyByteBuf buf) {
        // The size is read first, and the list is filled with empty placeholders so that
        // replaceAll can read one ingredient from buf per slot, in index order, mirroring
        // writeIngredients.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buf.m_130242_(), Ingredient.f_43901_);
        ingredients.replaceAll(ignored -> Ingredient.m_43940_(buf));
        return ingredients;
    }

    /**
     * 用于向网络写入配方
     */
    protected void writeIngredients(FriendlyByteBuf buf, T recipe) {
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        // The size goes first so the reader can allocate the list before it reads any entries.
        buf.m_130130_(ingredients.size());

        for (Ingredient ingredient : ingredients) {
            ingredient.m_43923_(buf);
        }
    }

    /**
     * 用于读取Json到配方的转化
     */
    protected NonNullList<Block> readFire(ResourceLocation id, JsonObject jsonObject) {
        List<Block> fireBlocks = ModJsonReader.blocksFromJson(jsonObject, "fire");

        if (fireBlocks.isEmpty()) {
            throw new JsonParseException("No fire block for fire recipe. Recipe id: " + id);
        }

        // A list of the right size is filled with a placeholder block, then overwritten slot by
        // slot with the parsed blocks, keeping their order.
        NonNullList<Block> fire = NonNullList.m_122780_(fireBlocks.size(), Blocks.f_50016_);
        int fireSize = fire.size();

        for (int i = 0; i < fireSize; i++) {
            fire.set(i, fireBlocks.get(i));
        }

        return fire;
    }

    /**
     * 用于从网络读取配方
     */
    protected NonNullList<Block> readFire(FriendlyByteBuf buf) {
        NonNullList<Block> fire = NonNullList.m_122780_(buf.m_130242_(), Blocks.f_50016_);
        // Each slot takes one block key from buf and looks it up in the Forge block registry, in
        // the order writeFire wrote them.
        fire.replaceAll(ignored -> ForgeRegistries.BLOCKS.getValue(buf.m_130281_()));
        return fire;
    }

    /**
     * 用于向网络写入配方
     */
    protected void writeFire(FriendlyByteBuf buf, T recipe) {
        buf.m_130130_(recipe.getFires().size());

        for (Block fire : recipe.getFires()) {
            // Blocks are sent as registry keys rather than objects, and readFire resolves them
            // again through the same registry.
            buf.m_130085_(ForgeRegistries.BLOCKS.getKey(fire));
        }
    }
}
