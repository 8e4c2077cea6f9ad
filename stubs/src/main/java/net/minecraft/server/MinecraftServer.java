package net.minecraft.server;
// Stand-in for Minecraft (stubs/): the server: its levels by dimension and the recipe manager they share.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /**
     * Holds only the levels passed to addLevel, unlike the game's server, which creates its levels
     * itself.
     */
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
        return level;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public List<ServerLevel> getLevels() {
        return new ArrayList<>(levels.values());
    }
}
