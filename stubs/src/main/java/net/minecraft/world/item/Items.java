package net.minecraft.world.item;
// Stand-in for Minecraft (stubs/): the vanilla items the files name (plus air and stone), registered under minecraft: ids.

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.f_50069_, new Item.Properties()));
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41499_(64)));

    static {
        Item.BY_BLOCK.put(Blocks.f_50016_, AIR);
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
