/*
 * Turns parts of recipe JSON into game objects: ingredient lists, block and item lists resolved
 * through Forge registries, and compound tags. A missing key gives an empty list, while a wrong
 * shape or an unknown id throws JsonParseException. blocksFromJson and itemsFromJson accept either
 * one value or an array through arrayOf, and compoundFromJson recurses through put for nested
 * objects and arrays.
 */
package cn.ixrenix.firecrafting.common.util.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * 配方Json的读取。缺少的键给出空列表，由调用者决定是否报错
 */
public class ModJsonReader {
    /**
     * "key": [ingredient, ...]，每项按原版Ingredient读取
     */
    public static NonNullList<Ingredient> ingredientsFromJson(JsonObject json, String key) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();

        // A missing key is not an error here; callers decide whether an empty list is allowed.
        if (!json.has(key)) {
            return ingredients;
        }

        if (!json.get(key).isJsonArray()) {
            throw new JsonParseException("\"" + key + "\" must be an array");
        }

        for (JsonElement element : json.getAsJsonArray(key)) {
            // Each element must be in the vanilla ingredient format, or parsing throws.
            ingredients.add(Ingredient.m_43917_(element));
        }

        return ingredients;
    }

    /**
     * "key": "id" 或 ["id", ...]
     */
    public static List<Block> blocksFromJson(JsonObject json, String key) {
        List<Block> blocks = new ArrayList<>();

        for (JsonElement element : arrayOf(json, key)) {
            // Numbers and booleans are primitives too, so they pass this check and are then looked
            // up as ids.
            if (!element.isJsonPrimitive()) {
                throw new JsonParseException("Entries of \"" + key + "\" must be block ids");
            }

            blocks.add(fromRegistry(ForgeRegistries.BLOCKS, element.getAsString(), "block"));
        }

        return blocks;
    }

    /**
     * "key": {"item": "id", "count": n} 或它的数组，count默认1
     */
    public static List<ItemStack> itemsFromJson(JsonObject json, String key) {
        List<ItemStack> items = new ArrayList<>();

        for (JsonElement element : arrayOf(json, key)) {
            if (!element.isJsonObject()) {
                throw new JsonParseException("Entries of \"" + key + "\" must be objects");
            }

            JsonObject object = element.getAsJsonObject();
            Item item = fromRegistry(ForgeRegistries.ITEMS, GsonHelper.m_13906_(object, "item"), "item");
            // count defaults to 1, so {"item": "minecraft:stick"} yields one stick.
            int count = GsonHelper.m_13824_(object, "count", 1);

            // Zero or negative counts are rejected rather than producing an empty stack.
            if (count < 1) {
                throw new JsonParseException("Item count must be at least 1: " + count);
            }

            items.add(new ItemStack(item, count));
        }

        return items;
    }

    /**
     * 按id从注册表取，未知的id报错
     */
    public static <T> T fromRegistry(IForgeRegistry<T> registry, String id, String what) {
        // A malformed id throws from the ResourceLocation constructor before the registry is
        // consulted.
        ResourceLocation location = new ResourceLocation(id);

        if (!registry.containsKey(location)) {
            throw new JsonParseException("Unknown " + what + ": " + id);
        }

        return registry.getValue(location);
    }

    /**
     * Json对象转CompoundTag：对象->compound，数组->list，布尔->byte，整数->int（超出则long），其他数字->double，字符串->string
     */
    public static CompoundTag compoundFromJson(JsonObject json) {
        CompoundTag tag = new CompoundTag();

        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            put(tag, entry.getKey(), entry.getValue());
        }

        return tag;
    }

    private static void put(CompoundTag tag, String key, JsonElement element) {
        if (element.isJsonObject()) {
            // Nested objects recurse through compoundFromJson.
            tag.m_128365_(key, compoundFromJson(element.getAsJsonObject()));
        } else if (element.isJsonArray()) {
            ListTag list = new ListTag();

            for (JsonElement child : element.getAsJsonArray()) {
                // Each entry is made through a scratch compound, so lists hold the same tag kinds.
                CompoundTag scratch = new CompoundTag();
                put(scratch, "v", child);
                list.add(scratch.m_128423_("v"));
            }

            tag.m_128365_(key, list);
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();

            if (primitive.isBoolean()) {
                tag.m_128379_(key, primitive.getAsBoolean());
            } else if (primitive.isString()) {
                tag.m_128359_(key, primitive.getAsString());
            } else {
                double value = primitive.getAsDouble();

                // Numbers are judged by value and text: 3 becomes an int, 3.0 and 2.5 a double,
                // and 3000000000, outside int range, a long.
                if (value != Math.rint(value) || primitive.getAsString().contains(".")) {
                    tag.m_128347_(key, value);
                } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    tag.m_128405_(key, primitive.getAsInt());
                } else {
                    tag.m_128356_(key, primitive.getAsLong());
                }
            }
        } else {
            // JSON null has no tag form, so it is rejected, naming the key that held it.
            throw new JsonParseException("Null is not allowed in NBT: \"" + key + "\"");
        }
    }

    /**
     * 单个元素当作一项的数组；缺少键时为空
     */
    private static JsonArray arrayOf(JsonObject json, String key) {
        JsonElement element = json.get(key);

        if (element == null) {
            // A missing key reads as an empty array, so callers return empty lists.
            return new JsonArray();
        }

        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }

        // A lone value is wrapped, so "key": "minecraft:fire" reads like ["minecraft:fire"].
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
