package net.minecraft.world.inventory;
// Stand-in for Minecraft (stubs/): only the block atlas location the player's inventory menu names.

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
}
