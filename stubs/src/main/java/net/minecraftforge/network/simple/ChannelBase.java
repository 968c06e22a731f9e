// Stand-in for the host (Forge): the in-process message channel behind the SimpleChannel of each era.
package net.minecraftforge.network.simple;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

/**
 * Client and server run in one process here: a message is encoded into a fresh buffer, decoded from it,
 * and the copy handed to the registered handler with a context of the receiving side; at once for the
 * client, and for the server at the start of its next tick, in the order sent.
 *
 * @param <B> the byte buffer type of the era (PacketBuffer or FriendlyByteBuf)
 * @param <C> the NetworkEvent.Context type of the era
 */
public abstract class ChannelBase<B, C extends ChannelBase.Context<?, ?>> {
    /** The player on whose behalf the client side sends; the host sets it when the player joins. */
    public static Object localPlayer;

    /** Every channel made, of every era, in order. */
    public static final java.util.List<ChannelBase<?, ?>> ALL_CHANNELS = new java.util.ArrayList<>();

    /** What the client sent since the server's last tick, oldest first. */
    private static final java.util.List<Runnable> TO_SERVER = new java.util.ArrayList<>();

    private final Class<B> bufferType;
    private final Map<Class<?>, Registration<?, B, C>> byType = new IdentityHashMap<>();
    private final Map<Integer, Registration<?, B, C>> byId = new java.util.HashMap<>();

    protected ChannelBase(Class<B> bufferType) {
        this.bufferType = bufferType;
        ALL_CHANNELS.add(this);
    }

    /** The era's context for a message arriving at the server (toServer) or at the client. */
    protected abstract C newContext(boolean toServer, Object sender);

    private record Registration<M, B, C>(int id, Class<M> type, BiConsumer<M, B> encoder, Function<B, M> decoder,
                                         BiConsumer<M, Supplier<C>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, B> encoder, Function<B, M> decoder,
                                    BiConsumer<M, Supplier<C>> messageConsumer) {
        // As in Forge, a later registration of the same index or type replaces the earlier one.
        Registration<M, B, C> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
        byType.put(messageType, r);
        byId.put(index, r);
    }

    /** Number of registered messages. */
    public int messageCount() {
        return byId.size();
    }

    /** Client to server: the sender is the local player. */
    public <M> void sendToServer(M message) {
        deliver(message, true, localPlayer);
    }

    /** Server to client(s): the single client receives it. */
    protected <M> void sendToClient(M message) {
        deliver(message, false, null);
    }

    @SuppressWarnings("unchecked")
    protected <M> void deliver(M message, boolean toServer, Object sender) {
        Registration<M, B, C> r = (Registration<M, B, C>) byType.get(message.getClass());
        if (r == null)
            throw new IllegalArgumentException("Unregistered message type " + message.getClass().getName());
        B buffer = newBuffer();
        if (r.encoder() != null)
            r.encoder().accept(message, buffer);
        M copy = r.decoder() != null ? r.decoder().apply(buffer) : message;
        C context = newContext(toServer, sender);
        Runnable handle = () -> r.handler().accept(copy, () -> context);
        if (toServer) toServer(handle);
        else handle.run();
    }

    /** What the client sends the server, this channel's messages and the host's own (a click, a menu closing). */
    public static void toServer(Runnable work) {
        TO_SERVER.add(work);
    }

    /** The server takes what the client sent, in the order sent (the host calls it at the start of each tick). */
    public static void deliverToServer() {
        java.util.List<Runnable> sent = new java.util.ArrayList<>(TO_SERVER);
        TO_SERVER.clear();
        sent.forEach(Runnable::run);
    }

    private B newBuffer() {
        try {
            return bufferType.getConstructor(io.netty.buffer.ByteBuf.class).newInstance(Unpooled.buffer());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + bufferType.getName(), e);
        }
    }

    /** Collects encoder, decoder and consumer of one message, then adds it. */
    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, B> encoder;
        private Function<B, M> decoder;
        private BiConsumer<M, Supplier<C>> consumer;

        public MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, B> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<B, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<C>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** The handler runs as queued work and the message counts as handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<C>> handler) {
            this.consumer = (msg, ctx) -> {
                handler.accept(msg, ctx);
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            registerMessage(id, type, encoder, decoder, consumer);
        }
    }

    /**
     * What a message handler gets: the side it arrived at and, on the server, who sent it. Each era's
     * NetworkEvent.Context is one, with that era's direction and player types.
     */
    public static class Context<D, P> {
        private final D direction;
        private final P sender;
        private boolean packetHandled;

        public Context(D direction, P sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public D getDirection() {
            return direction;
        }

        /** The sending player for a message that arrived at the server, else null. */
        public P getSender() {
            return sender;
        }

        /** Messages are handled on the main thread here (the server's at the start of its tick), so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
