/*
 * Carries five global transport settings from a client to the server and applies them there. The
 * decoding constructor reads the fields in the same order that buffer() writes them.
 * registerMessage passes the encoder, decoder and handler to ModNetwork during common setup. On
 * arrival, the handler queues the work on the main thread and drops the message unless the sender
 * exists and passes m_20310_(2). handleButtonAction then stores the values in PTMStaticData and
 * saves them.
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen11Message{
    private final boolean metricUnits;
    private final double escalatorSpeed;
    private final int cityDrivingSpeed;
    private final int worldDrivingSpeed;
    private final boolean transportLights;

    /**
     * Read order must match buffer(): a boolean, a double, two ints, then a boolean; any mismatch
     * shifts every later field.
     */
    public CScreen11Message(FriendlyByteBuf buffer) {
        metricUnits = buffer.readBoolean();
        escalatorSpeed = buffer.readDouble();
        cityDrivingSpeed = buffer.readInt();
        worldDrivingSpeed = buffer.readInt();
        transportLights = buffer.readBoolean();
    }

	public CScreen11Message(boolean metricUnits, double escalatorSpeed, int cityDrivingSpeed, int worldDrivingSpeed, boolean transportLights) {
        this.metricUnits = metricUnits;
        this.escalatorSpeed = escalatorSpeed;
        this.cityDrivingSpeed = cityDrivingSpeed;
        this.worldDrivingSpeed = worldDrivingSpeed;
        this.transportLights = transportLights;
    }

    public static void buffer(CScreen11Message message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.metricUnits);
        buffer.writeDouble(message.escalatorSpeed);
        buffer.writeInt(message.cityDrivingSpeed);
        buffer.writeInt(message.worldDrivingSpeed);
        buffer.writeBoolean(message.transportLights);
    }

    /**
     * The sender and permission checks run inside the queued task. The packet is marked handled
     * whether or not the settings are applied.
     */
    public static void handler(CScreen11Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() == null || !context.getSender().m_20310_(2))
                return;
            handleButtonAction(context.getSender().m_9236_(), message.metricUnits, message.escalatorSpeed, message.cityDrivingSpeed, message.worldDrivingSpeed, message.transportLights);
        });
        context.setPacketHandled(true);
    }

    /**
     * All five values are written to PTMStaticData before a single PTMData.save, so the saved data
     * holds the whole set. Client code can also call this directly to apply values without a
     * packet.
     */
    public static void handleButtonAction(LevelAccessor world, boolean metricUnits, double escalatorSpeed, int cityDrivingSpeed, int worldDrivingSpeed, boolean transportLights) {
       PTMStaticData.metric_units = metricUnits;
       PTMStaticData.escalator_speed = escalatorSpeed;
        PTMStaticData.city_driving_speed = cityDrivingSpeed;
        PTMStaticData.world_driving_speed = worldDrivingSpeed;
        PTMStaticData.transport_lights = transportLights;
        PTMData.save(world);
    }

    /**
     * Runs on the mod bus at common setup and registers this message's encoder, decoder and
     * handler with ModNetwork.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen11Message.class, CScreen11Message::buffer, CScreen11Message::new, CScreen11Message::handler);
    }
}
