package net.minecraftforge.network;
// Stand-in for Forge (stubs/): which way a packet travels.

public enum NetworkDirection {
    PLAY_TO_SERVER,
    /**
     * Only the play directions; Forge also has two login directions.
     */
    PLAY_TO_CLIENT
}
