package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): item rarity.

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
