package net.minecraft.world.item.crafting;
// Stand-in for Minecraft (stubs/): a recipe input that accepts any of a list of items; read from {"item": "ns:id"}
// or an array of such objects (tags are not supported here).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    protected Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }

        if (isEmpty()) {
            return stack.m_41619_();
        }

        for (ItemStack item : items) {
            if (stack.is(item.m_41720_())) {
                return true;
            }
        }

        return false;
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);

        for (ItemStack item : items) {
            buf.m_130055_(item);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        ItemStack[] stacks = new ItemStack[size];

        for (int i = 0; i < size; i++) {
            stacks[i] = buf.m_130267_();
        }

        return fromStacks(stacks);
    }

    private static Ingredient fromStacks(ItemStack[] stacks) {
        return stacks.length == 0 ? f_43901_ : new Ingredient(stacks);
    }

    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }

        if (json.isJsonObject()) {
            return fromStacks(new ItemStack[]{itemFromJson(json.getAsJsonObject())});
        }

        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();

            if (array.size() == 0) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }

            List<ItemStack> stacks = new ArrayList<>();

            for (JsonElement element : array) {
                if (!element.isJsonObject()) {
                    throw new JsonSyntaxException("Expected item to be object, was " + element);
                }

                stacks.add(itemFromJson(element.getAsJsonObject()));
            }

            return fromStacks(stacks.toArray(new ItemStack[0]));
        }

        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    private static ItemStack itemFromJson(JsonObject json) {
        if (json.has("tag")) {
            throw new JsonSyntaxException("Item tags are not supported by this stand-in: " + json);
        }

        if (!json.has("item")) {
            throw new JsonSyntaxException("An ingredient entry needs an 'item'");
        }

        // A non-string item value gives Gson's own exception here, or the element of a one-element
        // array, where the game reports a JsonSyntaxException.
        String name = json.get("item").getAsString();
        ResourceLocation id = ResourceLocation.m_135820_(name);

        // A malformed id comes back null and is reported as an unknown item, where the game's
        // parser throws a ResourceLocationException.
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) {
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        }

        Item item = ForgeRegistries.ITEMS.getValue(id);
        return new ItemStack(item);
    }
}
