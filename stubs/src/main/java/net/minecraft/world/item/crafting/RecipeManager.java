package net.minecraft.world.item.crafting;
// Stand-in for Minecraft (stubs/): holds the loaded recipes by id, listed per type in load order.

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) {
            throw new JsonSyntaxException("Missing type, expected to find a string");
        }

        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());

        if (!ForgeRegistries.RECIPE_SERIALIZERS.containsKey(type)) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }

        return ForgeRegistries.RECIPE_SERIALIZERS.getValue(type).m_6729_(id, json);
    }

    public void replaceRecipes(Collection<? extends Recipe<?>> recipes) {
        // The map is cleared before the checks, so a duplicate leaves only the recipes read before
        // it; the game keeps its old recipes when this throws.
        byName.clear();

        for (Recipe<?> recipe : recipes) {
            if (byName.containsKey(recipe.m_6423_())) {
                throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.m_6423_());
            }

            byName.put(recipe.m_6423_(), recipe);
        }
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> list = new ArrayList<>();

        for (Recipe<?> recipe : byName.values()) {
            if (recipe.m_6671_() == type) {
                list.add((T) recipe);
            }
        }

        return list;
    }
}
