/*
 * Carries a button index from a screen to the server. encode and decode move it as one int. handle
 * queues work on the main thread that passes the index to the sender's open fire interface menu.
 */
package cn.ixrenix.firecrafting.common.net.pack;

import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record ScreenButtonPressedToMenu(int button) {
    public static void encode(ScreenButtonPressedToMenu msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.button);
    }

    public static ScreenButtonPressedToMenu decode(FriendlyByteBuf buffer) {
        return new ScreenButtonPressedToMenu(buffer.readInt());
    }

    public static void handle(ScreenButtonPressedToMenu packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            // Throws if the context has no sending player.
            ServerPlayer player = Objects.requireNonNull(context.getSender());

            // Pressed only on the fire interface menu the sender has open and is still in range of.
            if (player.f_36096_ instanceof FireInterfaceMenu menu && menu.m_6875_(player)) {
                // The index goes to the menu's own button handler unchanged; any range check
                // happens there.
                menu.m_6366_(player, packet.button);
            }
        });
        // Marked handled at once; the queued work runs later on the main thread.
        context.setPacketHandled(true);
    }
}
