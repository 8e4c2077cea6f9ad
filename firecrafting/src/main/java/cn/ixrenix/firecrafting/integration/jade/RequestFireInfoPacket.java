/*
 * Carries a fire's burned items between the Jade tooltip on the client and the server, using one
 * packet type for both directions. The client sends only a position; the server handler reads the
 * sender's world manager, packs items and time into a tag and sends a new packet of the same type
 * back to that player. On the client, handle sees the tag and passes it to FireInfoProvider.
 * encode writes a presence flag before the optional tag so decode knows whether a tag follows.
 */
package cn.ixrenix.firecrafting.integration.jade;

import cn.ixrenix.firecrafting.api.common.crafting.IFireCraftingManager;
import cn.ixrenix.firecrafting.api.common.crafting.ITimedItems;
import cn.ixrenix.firecrafting.common.net.ModNetwork;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * Without info it is the client's request for the items burned at a fire; with info it is the
 * server's answer, holding "items" and "time".
 */
public record RequestFireInfoPacket(BlockPos pos, @Nullable CompoundTag info) {
    public RequestFireInfoPacket(BlockPos pos) {
        this(pos, null);
    }

    public static void encode(RequestFireInfoPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        // The flag is needed because info is null on requests, and decode must know whether a tag
        // follows.
        buffer.writeBoolean(msg.info != null);

        if (msg.info != null) {
            buffer.m_130079_(msg.info);
        }
    }

    public static RequestFireInfoPacket decode(FriendlyByteBuf buffer) {
        BlockPos pos = buffer.m_130135_();
        // Reads in the order encode wrote: position, then flag, then the tag only when the flag is
        // true.
        return new RequestFireInfoPacket(pos, buffer.readBoolean() ? buffer.m_130260_() : null);
    }

    public static void handle(RequestFireInfoPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        // enqueueWork defers the body to the main game thread instead of running it on the network
        // thread.
        context.enqueueWork(() -> {
            // The answer lands in the tooltip provider on the client.
            if (packet.info != null) {
                FireInfoProvider.INSTANCE.setFireInfoTag(packet.info);
                return;
            }

            // Only a packet arriving at the server has a sender; requireNonNull throws if a
            // request without info has none.
            ServerPlayer player = Objects.requireNonNull(context.getSender());
            // The sender's own world picks which saved data and manager answer the request.
            IFireCraftingManager manager = FireCraftingSavedData.getInstance((ServerLevel) player.f_19853_).getManager();
            ListTag items = new ListTag();
            int time = 0;

            // A fire without burned items answers an empty list and time 0.
            if (manager.hasTimedItems(packet.pos)) {
                ITimedItems timedItems = manager.getTimedItems(packet.pos);

                for (ItemStack stack : timedItems.getItems()) {
                    // Each stack becomes its own tag, kept in the order getItems returns them.
                    items.add(stack.serializeNBT());
                }

                time = timedItems.getTime();
            }

            CompoundTag info = new CompoundTag();
            info.m_128365_("items", items);
            info.m_128405_("time", time);
            // The answer keeps the requested position and is sent only to the player who asked.
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new RequestFireInfoPacket(packet.pos, info));
        });
        // Marked handled at once; the queued work above still runs later.
        context.setPacketHandled(true);
    }
}
