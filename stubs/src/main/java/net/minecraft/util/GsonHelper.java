package net.minecraft.util;
// Stand-in for Minecraft (stubs/): JSON reading helpers; missing or mistyped members throw JsonSyntaxException like the game.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static boolean m_13885_(JsonObject json, String key) {
        return json != null && json.get(key) != null && json.get(key).isJsonArray();
    }

    public static String m_13906_(JsonObject json, String key) {
        if (json.has(key)) {
            return convertToString(json.get(key), key);
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
    }

    public static String convertToString(JsonElement element, String key) {
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        throw new JsonSyntaxException("Expected " + key + " to be a string, was " + getType(element));
    }

    public static int m_13927_(JsonObject json, String key) {
        if (json.has(key)) {
            return convertToInt(json.get(key), key);
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a Int");
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? convertToInt(json.get(key), key) : fallback;
    }

    public static int convertToInt(JsonElement element, String key) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsInt();
        }
        throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + getType(element));
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        if (json.has(key)) {
            JsonElement element = json.get(key);
            if (element.isJsonArray()) {
                return element.getAsJsonArray();
            }
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + getType(element));
        }
        throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
    }

    /**
     * The game adds a shortened copy of the value in brackets and tells a missing member from a
     * JSON null; this stub names only the kind, and gives a string as its JSON text.
     */
    public static String getType(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "null";
        } else if (element.isJsonArray()) {
            return "an array";
        } else if (element.isJsonObject()) {
            return "an object";
        } else if (element.getAsJsonPrimitive().isNumber()) {
            return "a number";
        } else if (element.getAsJsonPrimitive().isBoolean()) {
            return "a boolean";
        }
        return element.toString();
    }
}
