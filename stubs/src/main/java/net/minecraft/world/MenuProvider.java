package net.minecraft.world;
// Stand-in for Minecraft (stubs/): something that names and builds a menu for a player (block entities with a GUI).

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component m_5446_();

    AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
