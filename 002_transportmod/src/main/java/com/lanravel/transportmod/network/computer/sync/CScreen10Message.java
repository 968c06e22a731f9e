/*
 * Carries seventeen traffic settings from client to server: four ints each for car, policecar,
 * ambulance and firetruck, plus the spawn_traffic flag. The buffer-reading constructor and buffer
 * must handle the fields in the same order. handler queues handleButtonAction for the sender's
 * level when the sender passes m_20310_(2). handleButtonAction copies every value into
 * PTMStaticData and persists it with PTMData.save. registerMessage adds the encoder, decoder and
 * handler to ModNetwork during common setup.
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
 * Subscribes on the MOD bus so the static registerMessage receives FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen10Message {
    /**
     * Grouped by vehicle, each with the suffixes _w, _rh, _s, _n in the same order; this order is
     * also the wire order.
     */
    private final int car_w;
    private final int car_rh;
    private final int car_s;
    private final int car_n;
    private final int policecar_w;
    private final int policecar_rh;
    private final int policecar_s;
    private final int policecar_n;
    private final int ambulance_w;
    private final int ambulance_rh;
    private final int ambulance_s;
    private final int ambulance_n;
    private final int firetruck_w;
    private final int firetruck_rh;
    private final int firetruck_s;
    private final int firetruck_n;
    private final boolean spawn_traffic;

    /**
     * Reads 16 ints and then one boolean, 16 × 4 + 1 = 65 bytes; any change in order here must be
     * made in buffer as well.
     */
    public CScreen10Message(FriendlyByteBuf buffer) {
        this.car_w = buffer.readInt();
        this.car_rh = buffer.readInt();
        this.car_s = buffer.readInt();
        this.car_n = buffer.readInt();
        this.policecar_w = buffer.readInt();
        this.policecar_rh = buffer.readInt();
        this.policecar_s = buffer.readInt();
        this.policecar_n = buffer.readInt();
        this.ambulance_w = buffer.readInt();
        this.ambulance_rh = buffer.readInt();
        this.ambulance_s = buffer.readInt();
        this.ambulance_n = buffer.readInt();
        this.firetruck_w = buffer.readInt();
        this.firetruck_rh = buffer.readInt();
        this.firetruck_s = buffer.readInt();
        this.firetruck_n = buffer.readInt();
        this.spawn_traffic = buffer.readBoolean();
    }

    /**
     * Builds a message directly from values, for sending.
     */
    public CScreen10Message(int car_w, int car_rh, int car_s, int car_n, int policecar_w, int policecar_rh, int policecar_s, int policecar_n, int ambulance_w, int ambulance_rh, int ambulance_s, int ambulance_n, int firetruck_w, int firetruck_rh, int firetruck_s, int firetruck_n, boolean spawn_traffic) {
        this.car_w = car_w;
        this.car_rh = car_rh;
        this.car_s = car_s;
        this.car_n = car_n;
        this.policecar_w = policecar_w;
        this.policecar_rh = policecar_rh;
        this.policecar_s = policecar_s;
        this.policecar_n = policecar_n;
        this.ambulance_w = ambulance_w;
        this.ambulance_rh = ambulance_rh;
        this.ambulance_s = ambulance_s;
        this.ambulance_n = ambulance_n;
        this.firetruck_w = firetruck_w;
        this.firetruck_rh = firetruck_rh;
        this.firetruck_s = firetruck_s;
        this.firetruck_n = firetruck_n;
        this.spawn_traffic = spawn_traffic;
    }

    /**
     * Writes in exactly the order the buffer constructor reads, with the boolean last.
     */
    public static void buffer(CScreen10Message message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.car_w);
        buffer.writeInt(message.car_rh);
        buffer.writeInt(message.car_s);
        buffer.writeInt(message.car_n);
        buffer.writeInt(message.policecar_w);
        buffer.writeInt(message.policecar_rh);
        buffer.writeInt(message.policecar_s);
        buffer.writeInt(message.policecar_n);
        buffer.writeInt(message.ambulance_w);
        buffer.writeInt(message.ambulance_rh);
        buffer.writeInt(message.ambulance_s);
        buffer.writeInt(message.ambulance_n);
        buffer.writeInt(message.firetruck_w);
        buffer.writeInt(message.firetruck_rh);
        buffer.writeInt(message.firetruck_s);
        buffer.writeInt(message.firetruck_n);
        buffer.writeBoolean(message.spawn_traffic);
    }

    public static void handler(CScreen10Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the update to the main thread. The permission check runs inside that
        // work, so a sender failing m_20310_(2) leaves PTMStaticData unchanged.
        context.enqueueWork(() -> { if (context.getSender().m_20310_(2)) handleButtonAction(context.getSender().m_9236_(), message.car_w, message.car_rh, message.car_s, message.car_n, message.policecar_w, message.policecar_rh, message.policecar_s, message.policecar_n, message.ambulance_w, message.ambulance_rh, message.ambulance_s, message.ambulance_n, message.firetruck_w, message.firetruck_rh, message.firetruck_s, message.firetruck_n, message.spawn_traffic); });
        // Marked handled whether or not the update is applied.
        context.setPacketHandled(true);
    }

    /**
     * Assigns all seventeen static fields before the single PTMData.save(world), so the save sees
     * this message's values together.
     */
    public static void handleButtonAction(LevelAccessor world, int car_w, int car_rh, int car_s, int car_n, int policecar_w, int policecar_rh, int policecar_s, int policecar_n, int ambulance_w, int ambulance_rh, int ambulance_s, int ambulance_n, int firetruck_w, int firetruck_rh, int firetruck_s, int firetruck_n, boolean spawn_traffic) {
        PTMStaticData.car_w = car_w;
        PTMStaticData.car_rh = car_rh;
        PTMStaticData.car_s = car_s;
        PTMStaticData.car_n = car_n;
        PTMStaticData.policecar_w = policecar_w;
        PTMStaticData.policecar_rh = policecar_rh;
        PTMStaticData.policecar_s = policecar_s;
        PTMStaticData.policecar_n = policecar_n;
        PTMStaticData.ambulance_w = ambulance_w;
        PTMStaticData.ambulance_rh = ambulance_rh;
        PTMStaticData.ambulance_s = ambulance_s;
        PTMStaticData.ambulance_n = ambulance_n;
        PTMStaticData.firetruck_w = firetruck_w;
        PTMStaticData.firetruck_rh = firetruck_rh;
        PTMStaticData.firetruck_s = firetruck_s;
        PTMStaticData.firetruck_n = firetruck_n;
        PTMStaticData.spawn_traffic = spawn_traffic;
        PTMData.save(world);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Registers buffer as the encoder, the FriendlyByteBuf constructor as the decoder, and
        // handler.
        ModNetwork.addNetworkMessage(CScreen10Message.class, CScreen10Message::buffer, CScreen10Message::new, CScreen10Message::handler);
    }
}
