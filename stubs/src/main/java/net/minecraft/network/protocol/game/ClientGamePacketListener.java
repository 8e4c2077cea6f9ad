package net.minecraft.network.protocol.game;
// Stand-in for Minecraft (stubs/): the client's handler of play packets (only its type is used here).

public interface ClientGamePacketListener {
}
