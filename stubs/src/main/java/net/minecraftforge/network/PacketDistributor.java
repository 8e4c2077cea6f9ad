package net.minecraftforge.network;
// Stand-in for Forge (stubs/): where a server message goes; only PLAYER (one player's client) is used.

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, (ServerPlayer) input.get());
    }

    public record PacketTarget(NetworkDirection direction, ServerPlayer player) {
        public NetworkDirection getDirection() {
            return direction;
        }
    }
}
