package net.minecraftforge.network;
// Stand-in for Forge (stubs/): opens a menu for a player on the server and builds its client menu and screen from the extra data.

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    public static AbstractContainerMenu lastServerMenu;
    public static AbstractContainerMenu lastClientMenu;
    public static Screen lastScreen;
    private static int containerCounter;

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openGui(player, provider, buf -> buf.m_130064_(pos));
    }

    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_19853_.f_46443_) {
            return;
        }

        // The cycle from 1 to 100 matches Forge's, but this counter is shared by every player,
        // while Forge keeps one per player.
        containerCounter = containerCounter % 100 + 1;
        int id = containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);

        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);

        if (menu == null) {
            return;
        }

        player.f_36096_ = menu;
        lastServerMenu = menu;

        // Forge sends an open-menu packet to the client at this point; this stub builds the client
        // menu and screen here, in the same process.
        Minecraft minecraft = Minecraft.m_91087_();
        Player clientPlayer = minecraft.f_91074_ != null ? minecraft.f_91074_ : player;
        MenuType<?> type = menu.getType();
        AbstractContainerMenu clientMenu = type.create(id, clientPlayer.getInventory(), extraData);

        if (clientPlayer != player) {
            clientPlayer.f_36096_ = clientMenu;
        }

        lastClientMenu = clientMenu;
        lastScreen = MenuScreens.create(type, clientMenu, clientPlayer.getInventory(), provider.m_5446_());

        if (lastScreen != null) {
            minecraft.setScreen(lastScreen);
        }
    }
}
