package net.minecraft.server.level;
// Stand-in for Minecraft (stubs/): a player on the server.

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }
}
