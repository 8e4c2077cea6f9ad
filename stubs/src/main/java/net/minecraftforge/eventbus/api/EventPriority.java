package net.minecraftforge.eventbus.api;
// Stand-in for Forge (stubs/): listener order on a bus, HIGHEST first.

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
