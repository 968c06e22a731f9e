/*
 * Sets up the mod's single Forge network channel and assigns a numeric ID to every packet type
 * carried on it, so that client and server can encode, decode and dispatch them. The channel is
 * created when the class loads, and init then registers each message type in a fixed order. Key,
 * builder, spawning, line and most NBT packets travel from client to server; one numeric NBT
 * packet travels back to clients. The static messageID counter is shared by init and
 * addNetworkMessage, so an ID depends on how many registrations ran before it. syncWithClient is
 * the server-side entry point for pushing a named number about an entity to the players who see
 * it.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.network.builder.BusLineBuilderMessage;
import com.lanravel.transportmod.network.builder.RailwayLineBuilderMessage;
import com.lanravel.transportmod.network.builder.SkywayLineBuilderMessage;
import com.lanravel.transportmod.network.builder.StreetBuilderMessage;
import com.lanravel.transportmod.network.builder.TramLineBuilderMessage;
import com.lanravel.transportmod.network.builder.TrolleybusLineBuilderMessage;
import com.lanravel.transportmod.network.keyboard.Key0Message;
import com.lanravel.transportmod.network.keyboard.Key1Message;
import com.lanravel.transportmod.network.keyboard.Key2Message;
import com.lanravel.transportmod.network.keyboard.Key3Message;
import com.lanravel.transportmod.network.keyboard.Key4Message;
import com.lanravel.transportmod.network.keyboard.Key5Message;
import com.lanravel.transportmod.network.keyboard.Key6Message;
import com.lanravel.transportmod.network.keyboard.Key7Message;
import com.lanravel.transportmod.network.keyboard.Key8Message;
import com.lanravel.transportmod.network.keyboard.Key9Message;
import com.lanravel.transportmod.network.keyboard.KeyCommaMessage;
import com.lanravel.transportmod.network.keyboard.KeyDownMessage;
import com.lanravel.transportmod.network.keyboard.KeyUpMessage;
import com.lanravel.transportmod.network.nbt.LogicNBTServerboundPacket;
import com.lanravel.transportmod.network.nbt.NumberNBTClientboundPacket;
import com.lanravel.transportmod.network.nbt.NumberNBTServerboundPacket;
import com.lanravel.transportmod.network.nbt.TextNBTServerboundPacket;
import com.lanravel.transportmod.network.spawning.ElectricBusMessage;
import com.lanravel.transportmod.network.spawning.LineMessage;
import com.lanravel.transportmod.network.spawning.LongBusMessage;
import com.lanravel.transportmod.network.spawning.LongTrolleybusMessage;
import com.lanravel.transportmod.network.spawning.ModernTramMessage;
import com.lanravel.transportmod.network.spawning.NewTrolleybusMessage;
import com.lanravel.transportmod.network.spawning.OldTramMessage;
import com.lanravel.transportmod.network.spawning.OldTrolleybusMessage;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * Holds only static state, so there is exactly one channel and one ID counter per running game.
 */
public class ModNetwork {
    /**
     * Both sides report this string, and a connection is refused when the other side's string
     * differs.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The first lambda supplies the local version, and the two equals predicates accept a remote
     * client or server only if its version is exactly "1". The channel is built during class
     * initialisation, before init runs.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("transportmod", "network"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Next unused discriminator. It is post-incremented on every registration, so IDs are handed
     * out densely from 0 in call order.
     */
    private static int messageID = 0;

    /**
     * Registers all 31 packet types, taking IDs 0 to 30, and leaves messageID at 31. Each call to
     * init appends another full set under fresh IDs, so it is expected to run once per side. Both
     * sides agree on an ID only while they register the same classes in the same order, and
     * inserting a line here shifts every later ID.
     */
    public static void init() {
        // Each chain links a class to its ID, to a write method that fills a PacketBuffer, to a
        // constructor that reads one back, and to a handler that runs on receipt. PLAY_TO_SERVER
        // means the packet is only handled when it arrives at the server. Here Key0Message gets ID
        // 0 and Key9Message gets ID 9.
        INSTANCE.messageBuilder(Key0Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key0Message::buffer).decoder(Key0Message::new).consumer(Key0Message::handler).add();
        INSTANCE.messageBuilder(Key1Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key1Message::buffer).decoder(Key1Message::new).consumer(Key1Message::handler).add();
        INSTANCE.messageBuilder(Key2Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key2Message::buffer).decoder(Key2Message::new).consumer(Key2Message::handler).add();
        INSTANCE.messageBuilder(Key3Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key3Message::buffer).decoder(Key3Message::new).consumer(Key3Message::handler).add();
        INSTANCE.messageBuilder(Key4Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key4Message::buffer).decoder(Key4Message::new).consumer(Key4Message::handler).add();
        INSTANCE.messageBuilder(Key5Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key5Message::buffer).decoder(Key5Message::new).consumer(Key5Message::handler).add();
        INSTANCE.messageBuilder(Key6Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key6Message::buffer).decoder(Key6Message::new).consumer(Key6Message::handler).add();
        INSTANCE.messageBuilder(Key7Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key7Message::buffer).decoder(Key7Message::new).consumer(Key7Message::handler).add();
        INSTANCE.messageBuilder(Key8Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key8Message::buffer).decoder(Key8Message::new).consumer(Key8Message::handler).add();
        INSTANCE.messageBuilder(Key9Message.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(Key9Message::buffer).decoder(Key9Message::new).consumer(Key9Message::handler).add();

        // ID 10.
        INSTANCE.messageBuilder(KeyCommaMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(KeyCommaMessage::buffer).decoder(KeyCommaMessage::new).consumer(KeyCommaMessage::handler).add();

        // KeyUpMessage gets ID 11 and KeyDownMessage gets ID 12.
        INSTANCE.messageBuilder(KeyUpMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(KeyUpMessage::buffer).decoder(KeyUpMessage::new).consumer(KeyUpMessage::handler).add();
        INSTANCE.messageBuilder(KeyDownMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(KeyDownMessage::buffer).decoder(KeyDownMessage::new).consumer(KeyDownMessage::handler).add();

        // The six builder packets take IDs 13 to 18, in the order listed.
        INSTANCE.messageBuilder(BusLineBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(BusLineBuilderMessage::buffer).decoder(BusLineBuilderMessage::new).consumer(BusLineBuilderMessage::handler).add();
        INSTANCE.messageBuilder(TrolleybusLineBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(TrolleybusLineBuilderMessage::buffer).decoder(TrolleybusLineBuilderMessage::new).consumer(TrolleybusLineBuilderMessage::handler).add();
        INSTANCE.messageBuilder(TramLineBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(TramLineBuilderMessage::buffer).decoder(TramLineBuilderMessage::new).consumer(TramLineBuilderMessage::handler).add();
        INSTANCE.messageBuilder(RailwayLineBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(RailwayLineBuilderMessage::buffer).decoder(RailwayLineBuilderMessage::new).consumer(RailwayLineBuilderMessage::handler).add();
        INSTANCE.messageBuilder(SkywayLineBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(SkywayLineBuilderMessage::buffer).decoder(SkywayLineBuilderMessage::new).consumer(SkywayLineBuilderMessage::handler).add();
        INSTANCE.messageBuilder(StreetBuilderMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(StreetBuilderMessage::buffer).decoder(StreetBuilderMessage::new).consumer(StreetBuilderMessage::handler).add();

        // The seven vehicle spawning packets take IDs 19 to 25.
        INSTANCE.messageBuilder(ElectricBusMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(ElectricBusMessage::buffer).decoder(ElectricBusMessage::new).consumer(ElectricBusMessage::handler).add();
        INSTANCE.messageBuilder(LongBusMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(LongBusMessage::buffer).decoder(LongBusMessage::new).consumer(LongBusMessage::handler).add();
        INSTANCE.messageBuilder(OldTrolleybusMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(OldTrolleybusMessage::buffer).decoder(OldTrolleybusMessage::new).consumer(OldTrolleybusMessage::handler).add();
        INSTANCE.messageBuilder(NewTrolleybusMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(NewTrolleybusMessage::buffer).decoder(NewTrolleybusMessage::new).consumer(NewTrolleybusMessage::handler).add();
        INSTANCE.messageBuilder(LongTrolleybusMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(LongTrolleybusMessage::buffer).decoder(LongTrolleybusMessage::new).consumer(LongTrolleybusMessage::handler).add();
        INSTANCE.messageBuilder(OldTramMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(OldTramMessage::buffer).decoder(OldTramMessage::new).consumer(OldTramMessage::handler).add();
        INSTANCE.messageBuilder(ModernTramMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(ModernTramMessage::buffer).decoder(ModernTramMessage::new).consumer(ModernTramMessage::handler).add();

        // ID 26.
        INSTANCE.messageBuilder(LineMessage.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(LineMessage::buffer).decoder(LineMessage::new).consumer(LineMessage::handler).add();

        // These packet classes name their methods encode and handle rather than buffer and
        // handler, but they are wired to the channel the same way. The logic, number and text
        // serverbound packets take IDs 27, 28 and 29.
        INSTANCE.messageBuilder(LogicNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(LogicNBTServerboundPacket::encode).decoder(LogicNBTServerboundPacket::new).consumer(LogicNBTServerboundPacket::handle).add();
        INSTANCE.messageBuilder(NumberNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(NumberNBTServerboundPacket::encode).decoder(NumberNBTServerboundPacket::new).consumer(NumberNBTServerboundPacket::handle).add();
        INSTANCE.messageBuilder(TextNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(TextNBTServerboundPacket::encode).decoder(TextNBTServerboundPacket::new).consumer(TextNBTServerboundPacket::handle).add();
        // ID 30, and the only registration whose direction is PLAY_TO_CLIENT. syncWithClient sends
        // this packet from the server.
        INSTANCE.messageBuilder(NumberNBTClientboundPacket.class, messageID++, NetworkDirection.PLAY_TO_CLIENT).encoder(NumberNBTClientboundPacket::encode).decoder(NumberNBTClientboundPacket::new).consumer(NumberNBTClientboundPacket::handle).add();
    }

    /**
     * Registers one extra packet type under the current counter value. Called after init, it takes
     * ID 31, then 32 and so on. Called before init, it takes ID 0 and pushes every ID in init up
     * by one, so both sides must call it at the same point in the same order.
     */
    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        // registerMessage sets no direction, unlike the builder chains in init.
        INSTANCE.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        // Incremented after use, so this registration keeps the ID that was current on entry.
        messageID++;
    }

    /**
     * Sends only when PTMWorld.isServer holds for entity.field_70170_p, on a dedicated server as on
     * an integrated one, so client-side calls are silently dropped.
     */
    public static void syncWithClient(String key, double value, Entity entity) {
        // field_70170_p of the entity is passed to PTMWorld.isServer. When that returns false, the
        // method does nothing and gives no error.
        if (PTMWorld.isServer(entity.field_70170_p)) {
            // TRACKING_ENTITY_AND_SELF delivers the packet to every player tracking the entity,
            // and also to the entity itself if it is a player. The key, the value and the entity
            // are handed to the packet's constructor, and the packet's own encode method decides
            // what goes on the wire.
            INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new NumberNBTClientboundPacket(key, value, entity));
        }
    }
}
