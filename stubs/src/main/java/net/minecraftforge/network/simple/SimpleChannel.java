package net.minecraftforge.network.simple;
// Stand-in for Forge (stubs/): a message channel; each send encodes the message into a FriendlyByteBuf, decodes a new one and runs its handler on the other side.

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public static final List<Delivery> LOG = new ArrayList<>();
    /**
     * sendToServer uses the player set here as the sender, because there is no real connection.
     */
    private static ServerPlayer serverPlayer;

    private final ResourceLocation name;
    private final Map<Integer, MessageHandler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, MessageHandler<?>> byClass = new HashMap<>();

    /**
     * The protocol version and both accepted-version predicates are ignored; Forge checks them
     * when client and server connect.
     */
    public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
    }

    public static void setServerPlayer(ServerPlayer player) {
        serverPlayer = player;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        MessageHandler<?> existing = byIndex.get(index);

        if (existing != null && existing.messageType != messageType) {
            throw new IllegalArgumentException("Message index " + index + " on " + name + " is already taken by " + existing.messageType.getName());
        }

        MessageHandler<M> handler = new MessageHandler<>(index, messageType, encoder, decoder, messageConsumer, networkDirection.orElse(null));
        byIndex.put(index, handler);
        byClass.put(messageType, handler);
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, serverPlayer);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, target.getDirection(), target.player());
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer player) {
        MessageHandler<M> handler = (MessageHandler<M>) byClass.get(message.getClass());

        if (handler == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(handler.index);
        handler.encoder.accept(message, buf);

        MessageHandler<M> receiver = (MessageHandler<M>) byIndex.get(buf.m_130242_());
        M decoded = receiver.decoder.apply(buf);

        if (receiver.direction != null && receiver.direction != direction) {
            LOG.add(new Delivery(name, decoded, direction, player, false, null));
            return;
        }

        NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? player : null);
        receiver.consumer.accept(decoded, () -> context);
        LOG.add(new Delivery(name, decoded, direction, player, context.getPacketHandled(), context.getFailure()));
    }

    public record Delivery(ResourceLocation channel, Object message, NetworkDirection direction, ServerPlayer player, boolean handled, Throwable failure) {
    }

    private record MessageHandler<M>(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, NetworkDirection direction) {
    }
}
