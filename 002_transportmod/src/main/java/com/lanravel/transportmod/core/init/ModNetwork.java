/*
 * Sets up the mod's single Forge SimpleChannel, registers each server-to-client message on it, and
 * offers helpers that push one named number or text value to one player. init registers fourteen
 * message types in a fixed order, numbering them from the shared messageID counter.
 * addNetworkMessage draws from that same counter, so registrations made after init continue from
 * where init stopped. Each type is wired to its encode method, a constructor that reads it back
 * from the buffer, and a handle method run on the receiving side's main thread. The syncWithClient
 * overloads are the send path for the two NBT packet types.
 */
package com.lanravel.transportmod.core.init;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage1;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage2;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage3;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage4;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage5;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage6;
import com.lanravel.transportmod.network.data.clientbound.PTMEntityYawSyncMessage;
import com.lanravel.transportmod.network.data.clientbound.PTMStopsSyncMessage;
import com.lanravel.transportmod.network.data.clientbound.PTMTransportLinesSyncMessage;
import com.lanravel.transportmod.network.data.clientbound.PTMTransportSyncMessage;
import com.lanravel.transportmod.network.nbt.NBTNumberClientboundPacket;
import com.lanravel.transportmod.network.nbt.NBTTextClientboundPacket;
import com.lanravel.transportmod.objects.blockentities.information_screen.InformationScreenSyncMessage;
import com.lanravel.transportmod.util.sound.AnnouncementMessage;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both acceptance predicates on the channel compare against this exact string, so a client and
     * a server connect on this channel only when both report "1".
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel id is transportmod:network; the supplier gives the version sent to the peer, and
     * the two equals checks accept client and server versions.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("transportmod", "network"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Next free discriminator, and it only grows. Forge tells messages apart by this number alone,
     * so client and server must register the same classes in the same order for the ids to match.
     */
    private static int messageID = 0;

    /**
     * Must run during setup before any of these messages is sent; in this order the ids run from 0
     * for NBTNumberClientboundPacket to 13 for PTMEntityYawSyncMessage.
     */
    public static void init() {
        // messageID++ passes the current value and then advances it, so this first registration
        // gets 0 and leaves the counter at 1; PLAY_TO_CLIENT limits the message to
        // server-to-client sending.
        INSTANCE.messageBuilder(NBTNumberClientboundPacket.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(NBTNumberClientboundPacket::encode)
                .decoder(NBTNumberClientboundPacket::new)
                .consumerMainThread(NBTNumberClientboundPacket::handle)
                .add();

        INSTANCE.messageBuilder(NBTTextClientboundPacket.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(NBTTextClientboundPacket::encode)
                .decoder(NBTTextClientboundPacket::new)
                .consumerMainThread(NBTTextClientboundPacket::handle)
                .add();

        INSTANCE.messageBuilder(InformationScreenSyncMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(InformationScreenSyncMessage::encode)
                .decoder(InformationScreenSyncMessage::new)
                .consumerMainThread(InformationScreenSyncMessage::handle)
                .add();

        INSTANCE.messageBuilder(AnnouncementMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(AnnouncementMessage::encode)
                .decoder(AnnouncementMessage::new)
                .consumerMainThread(AnnouncementMessage::handle)
                .add();

        // The six numbered data sync messages take ids 4 through 9 in sequence.
        INSTANCE.messageBuilder(PTMDataSyncMessage1.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage1::encode)
                .decoder(PTMDataSyncMessage1::new)
                .consumerMainThread(PTMDataSyncMessage1::handle)
                .add();

        INSTANCE.messageBuilder(PTMDataSyncMessage2.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage2::encode)
                .decoder(PTMDataSyncMessage2::new)
                .consumerMainThread(PTMDataSyncMessage2::handle)
                .add();

        INSTANCE.messageBuilder(PTMDataSyncMessage3.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage3::encode)
                .decoder(PTMDataSyncMessage3::new)
                .consumerMainThread(PTMDataSyncMessage3::handle)
                .add();

        INSTANCE.messageBuilder(PTMDataSyncMessage4.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage4::encode)
                .decoder(PTMDataSyncMessage4::new)
                .consumerMainThread(PTMDataSyncMessage4::handle)
                .add();

        INSTANCE.messageBuilder(PTMDataSyncMessage5.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage5::encode)
                .decoder(PTMDataSyncMessage5::new)
                .consumerMainThread(PTMDataSyncMessage5::handle)
                .add();

        INSTANCE.messageBuilder(PTMDataSyncMessage6.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMDataSyncMessage6::encode)
                .decoder(PTMDataSyncMessage6::new)
                .consumerMainThread(PTMDataSyncMessage6::handle)
                .add();

        INSTANCE.messageBuilder(PTMStopsSyncMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMStopsSyncMessage::encode)
                .decoder(PTMStopsSyncMessage::new)
                .consumerMainThread(PTMStopsSyncMessage::handle)
                .add();

        INSTANCE.messageBuilder(PTMTransportLinesSyncMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMTransportLinesSyncMessage::encode)
                .decoder(PTMTransportLinesSyncMessage::new)
                .consumerMainThread(PTMTransportLinesSyncMessage::handle)
                .add();

        INSTANCE.messageBuilder(PTMTransportSyncMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMTransportSyncMessage::encode)
                .decoder(PTMTransportSyncMessage::new)
                .consumerMainThread(PTMTransportSyncMessage::handle)
                .add();

        INSTANCE.messageBuilder(PTMEntityYawSyncMessage.class, messageID++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PTMEntityYawSyncMessage::encode)
                .decoder(PTMEntityYawSyncMessage::new)
                .consumerMainThread(PTMEntityYawSyncMessage::handle)
                .add();
    }

    /**
     * Registers one more message under the current messageID and then advances it, with no
     * direction given, unlike in init. Calls after init get ids from 14 up, while a call before
     * init shifts every id that init assigns by one.
     */
    public static <T> void addNetworkMessage(final Class<T> messageType, final BiConsumer<T, FriendlyByteBuf> encoder,
                                             final Function<FriendlyByteBuf, T> decoder,
                                             final BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        INSTANCE.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

    /**
     * Sends one numeric value labelled name to this player's client only. Nothing is sent when
     * PTMWorld.isServer rejects the entity's f_19853_, so a client-side call does nothing. The
     * cast in the supplier requires the player to be a ServerPlayer.
     */
    public static void syncWithClient(String name, double value, Player entity) {
        if (PTMWorld.isServer(entity.f_19853_))
            INSTANCE.send(PacketDistributor.PLAYER.with(()-> (ServerPlayer) entity), (new NBTNumberClientboundPacket(name, value)));
    }

    /**
     * Same server check and single-player target as the numeric overload, but the value travels in
     * an NBTTextClientboundPacket.
     */
    public static void syncWithClient(String name, String value, Player entity) {
        if (PTMWorld.isServer(entity.f_19853_))
            INSTANCE.send(PacketDistributor.PLAYER.with(()-> (ServerPlayer) entity), (new NBTTextClientboundPacket(name, value)));
    }
}
