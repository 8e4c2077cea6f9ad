package net.minecraft.client.multiplayer;
// Stand-in for Minecraft (stubs/): the client's level; it reads the server level's block states and keeps client
// copies of its block entities, loaded from their update tags and refreshed by the server's block updates.

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        super(server.m_46472_(), server.m_6042_(), true);
        this.server = server;
    }

    public Level getServerLevel() {
        return server;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return server.m_8055_(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity copy = super.m_7702_(pos);
        BlockEntity original = server.m_7702_(pos);

        if (copy == null && original != null) {
            // Made on first read from the server's update tag, not from packets as in the game.
            copy = original.getType().create(pos, original.m_58900_());
            copy.m_142466_(original.m_5995_());
            setBlockEntity(copy);
        }

        return copy;
    }

    public void blockUpdated(BlockPos pos) {
        BlockEntity copy = super.m_7702_(pos);
        BlockEntity original = server.m_7702_(pos);

        if (copy == null) {
            return;
        }

        if (original == null || original.getType() != copy.getType()) {
            m_46747_(pos);
        } else if (original.m_183216_() instanceof ClientboundBlockEntityDataPacket packet) {
            copy.onDataPacket(packet);
        }
    }
}
