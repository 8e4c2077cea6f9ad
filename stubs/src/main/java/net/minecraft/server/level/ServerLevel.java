package net.minecraft.server.level;
// Stand-in for Minecraft (stubs/): a server-side level of one dimension, with its saved data storage; recipes come
// from its server. Block updates reach the client level.

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, false);
        this.server = server;
    }

    @Override
    public RecipeManager m_7465_() {
        return server == null ? super.m_7465_() : server.getRecipeManager();
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public void setDataStorage(DimensionDataStorage dataStorage) {
        this.dataStorage = dataStorage;
    }

    /**
     * The game queues the change for the players tracking the chunk; this pushes it straight to
     * the client level, and only when that client mirrors this level.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        super.m_7260_(pos, oldState, newState, flags);
        ClientLevel client = Minecraft.m_91087_().f_91073_;

        if (client != null && client.getServerLevel() == this) {
            client.blockUpdated(pos);
        }
    }
}
