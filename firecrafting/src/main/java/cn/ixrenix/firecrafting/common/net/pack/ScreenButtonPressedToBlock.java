/*
 * Carries a button number and a block position from a client screen to the server. There it
 * switches the filter mode of the fire interface block entity that the sender has open.
 */
package cn.ixrenix.firecrafting.common.net.pack;

import cn.ixrenix.firecrafting.common.block.entity.FireInterfaceEntity;
import cn.ixrenix.firecrafting.common.menu.FireInterfaceMenu;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public record ScreenButtonPressedToBlock(int button, BlockPos pos) {
    public static void encode(ScreenButtonPressedToBlock msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.button);
        // Writes the int and then the position, and decode reads them back in the same order.
        buffer.m_130064_(msg.pos);
    }

    public static ScreenButtonPressedToBlock decode(FriendlyByteBuf buffer) {
        return new ScreenButtonPressedToBlock(buffer.readInt(), buffer.m_130135_());
    }

    public static void handle(ScreenButtonPressedToBlock packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        context.enqueueWork(() -> {
            // A packet with no sender makes requireNonNull throw a NullPointerException inside the
            // queued task.
            ServerPlayer player = Objects.requireNonNull(context.getSender());

            // The packet acts only if the sender's open menu is a fire interface menu still within
            // reach. Otherwise it is dropped silently.
            if (!(player.f_36096_ instanceof FireInterfaceMenu menu) || !menu.m_6875_(player)) {
                return;
            }

            FireInterfaceEntity fireInterface = menu.getBlockEntity();

            // The menu's block entity must also exist and sit at the packet's position, so a
            // position for some other block changes nothing.
            if (fireInterface == null || !packet.pos.equals(fireInterface.m_58899_())) {
                return;
            }

            fireInterface.switchFilterMode();
        });
        // The packet is marked handled at once, even if the queued checks later reject it.
        context.setPacketHandled(true);
    }
}
