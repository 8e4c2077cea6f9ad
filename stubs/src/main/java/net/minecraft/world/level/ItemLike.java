package net.minecraft.world.level;
// Stand-in for Minecraft (stubs/): anything that stands for an item (items and blocks).

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
