/*
 * Carries ten vehicle prices from a client to the server and applies them there. The
 * FriendlyByteBuf constructor and buffer are the two halves of the wire format. On arrival,
 * handler passes the values to handleButtonAction, but only after the sender passes its check.
 * handleButtonAction copies them into the shared static fields of PTMStaticData and then persists
 * them through PTMData.save. registerMessage gives the encoder, decoder and handler to ModNetwork
 * during common setup.
 */
package com.lanravel.transportmod.network.computer.sync;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * The MOD bus subscription is what lets the static registerMessage receive FMLCommonSetupEvent
 * without any explicit listener registration.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen4Message {
    /**
     * Ten int prices, each final so a message cannot change between decoding and handling; they
     * mirror the ten PTMStaticData fields of the same names.
     */
    private final int prc_scooter;
    private final int prc_motorbike;
    private final int prc_car;
    private final int prc_police_emcar;
    private final int prc_ambulance;
    private final int prc_firetruck;
    private final int prc_bus;
    private final int prc_long_bus;
    private final int prc_old_trolleybus;
    private final int prc_new_trolleybus;

    /**
     * Decoder: reads ten 4-byte ints, 40 bytes in all, in exactly the order buffer writes them;
     * nothing on the wire labels the values, so swapping two reads would silently put, for
     * example, the car price into the motorbike slot.
     */
    public CScreen4Message(FriendlyByteBuf buffer) {
        this.prc_scooter = buffer.readInt();
        this.prc_motorbike = buffer.readInt();
        this.prc_car = buffer.readInt();
        this.prc_police_emcar = buffer.readInt();
        this.prc_ambulance = buffer.readInt();
        this.prc_firetruck = buffer.readInt();
        this.prc_bus = buffer.readInt();
        this.prc_long_bus = buffer.readInt();
        this.prc_old_trolleybus = buffer.readInt();
        this.prc_new_trolleybus = buffer.readInt();
    }

    /**
     * Builds a message on the sending side; the parameter order is the wire order used by buffer
     * and the decoding constructor.
     */
    public CScreen4Message(int prc_scooter, int prc_motorbike, int prc_car, int prc_police_emcar, int prc_ambulance, int prc_firetruck, int prc_bus, int prc_long_bus, int prc_old_trolleybus, int prc_new_trolleybus) {
        this.prc_scooter = prc_scooter;
        this.prc_motorbike = prc_motorbike;
        this.prc_car = prc_car;
        this.prc_police_emcar = prc_police_emcar;
        this.prc_ambulance = prc_ambulance;
        this.prc_firetruck = prc_firetruck;
        this.prc_bus = prc_bus;
        this.prc_long_bus = prc_long_bus;
        this.prc_old_trolleybus = prc_old_trolleybus;
        this.prc_new_trolleybus = prc_new_trolleybus;
    }

    /**
     * Encoder, static so it fits the encoder slot of ModNetwork.addNetworkMessage; prc_scooter
     * lands at offset 0, prc_car at offset 8 and prc_new_trolleybus last at offset 36.
     */
    public static void buffer(CScreen4Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.prc_scooter);
        buffer.writeInt(message.prc_motorbike);
        buffer.writeInt(message.prc_car);
        buffer.writeInt(message.prc_police_emcar);
        buffer.writeInt(message.prc_ambulance);
        buffer.writeInt(message.prc_firetruck);
        buffer.writeInt(message.prc_bus);
        buffer.writeInt(message.prc_long_bus);
        buffer.writeInt(message.prc_old_trolleybus);
        buffer.writeInt(message.prc_new_trolleybus);
    }

    public static void handler(CScreen4Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued with enqueueWork so the static writes and the save happen on the game's main
        // thread rather than the network thread that decoded the packet.
        context.enqueueWork(() -> {
            // With no sending player (getSender returns null), or when m_20310_(2) is false, the
            // packet is dropped and no price changes; otherwise the sender's level, taken through
            // m_9236_, is passed on.
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.prc_scooter, message.prc_motorbike, message.prc_car, message.prc_police_emcar, message.prc_ambulance, message.prc_firetruck, message.prc_bus, message.prc_long_bus, message.prc_old_trolleybus, message.prc_new_trolleybus);
        });
        // Marked handled at once, before the queued work has necessarily run, and also when the
        // check above rejects the packet.
        context.setPacketHandled(true);
    }

    /**
     * Public and static, so it can be called directly with any LevelAccessor; all ten prices are
     * overwritten with no range check, so zero or negative values are stored as given.
     */
    public static void handleButtonAction(LevelAccessor world, int prc_scooter, int prc_motorbike, int prc_car, int prc_police_emcar, int prc_ambulance, int prc_firetruck, int prc_bus, int prc_long_bus, int prc_old_trolleybus, int prc_new_trolleybus) {
        PTMStaticData.prc_scooter = prc_scooter;
        PTMStaticData.prc_motorbike = prc_motorbike;
        PTMStaticData.prc_car = prc_car;
        PTMStaticData.prc_police_emcar = prc_police_emcar;
        PTMStaticData.prc_ambulance = prc_ambulance;
        PTMStaticData.prc_firetruck = prc_firetruck;
        PTMStaticData.prc_bus = prc_bus;
        PTMStaticData.prc_long_bus = prc_long_bus;
        PTMStaticData.prc_old_trolleybus = prc_old_trolleybus;
        PTMStaticData.prc_new_trolleybus = prc_new_trolleybus;
        // Saving only after all ten assignments means the save sees the complete new set rather
        // than a partly updated one.
        PTMData.save(world);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // CScreen4Message::new resolves to the FriendlyByteBuf constructor here, since that is the
        // only constructor matching a decoder that takes a single buffer.
        ModNetwork.addNetworkMessage(CScreen4Message.class, CScreen4Message::buffer, CScreen4Message::new, CScreen4Message::handler);
    }
}
