package net.minecraft.world.inventory;
// Stand-in for Minecraft (stubs/): the kinds of click a player makes on a menu slot.

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL
}
