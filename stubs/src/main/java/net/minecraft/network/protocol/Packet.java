package net.minecraft.network.protocol;
// Stand-in for Minecraft (stubs/): a packet for a listener of type T (only its type is used here).

public interface Packet<T> {
}
