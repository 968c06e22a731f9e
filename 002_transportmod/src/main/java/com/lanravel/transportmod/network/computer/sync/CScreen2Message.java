/*
 * Carries the settings of one computer screen from a client to the server: two doubles, six
 * booleans and a string. The constructor that reads a buffer and the static buffer method share
 * one wire format. The handler queues the update, and handleButtonAction copies each value into
 * the static fields of PTMStaticData, then calls PTMData.save on the sender's level.
 * registerMessage hands these pieces to ModNetwork during common setup.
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
 * Subscribing on the mod bus is what lets registerMessage receive FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen2Message {
    private final double longitude;
    private final double latitude;
    private final boolean real_daylight;
    private final boolean remove_extra_entities;
    private final boolean remove_thown_items;
    private final boolean city_ambient_sounds;
    private final boolean clear_vehicles_on_world_load;
    private final boolean transport_announcements;
    private final String time_format;

    /**
     * Decodes in exactly the order buffer writes: longitude, latitude, the six flags as listed,
     * then the string from m_130277_. Moving any read out of step shifts every later field and
     * yields wrong values.
     */
    public CScreen2Message(FriendlyByteBuf buffer) {
        this.longitude = buffer.readDouble();
        this.latitude = buffer.readDouble();
        this.real_daylight = buffer.readBoolean();
        this.remove_extra_entities = buffer.readBoolean();
        this.remove_thown_items = buffer.readBoolean();
        this.city_ambient_sounds = buffer.readBoolean();
        this.clear_vehicles_on_world_load = buffer.readBoolean();
        this.transport_announcements = buffer.readBoolean();
        this.time_format = buffer.m_130277_();
    }

    /**
     * Builds the message on the sending side. The values are stored as given, with no range check
     * on longitude or latitude and no null check on time_format.
     */
    public CScreen2Message(double longitude, double latitude, boolean real_daylight, boolean remove_extra_entities,
                           boolean remove_thown_items, boolean city_ambient_sounds, boolean clear_vehicles_on_world_load, boolean transport_announcements, String time_format) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.real_daylight = real_daylight;
        this.remove_extra_entities = remove_extra_entities;
        this.remove_thown_items = remove_thown_items;
        this.city_ambient_sounds = city_ambient_sounds;
        this.clear_vehicles_on_world_load = clear_vehicles_on_world_load;
        this.transport_announcements = transport_announcements;
        this.time_format = time_format;
    }

    /**
     * Encoder paired with the buffer constructor. Each writeDouble takes 8 bytes and each
     * writeBoolean 1, so the fixed part is 2*8 + 6*1 = 22 bytes before the string written by
     * m_130070_.
     */
    public static void buffer(CScreen2Message message, FriendlyByteBuf buffer) {
        buffer.writeDouble(message.longitude);
        buffer.writeDouble(message.latitude);
        buffer.writeBoolean(message.real_daylight);
        buffer.writeBoolean(message.remove_extra_entities);
        buffer.writeBoolean(message.remove_thown_items);
        buffer.writeBoolean(message.city_ambient_sounds);
        buffer.writeBoolean(message.clear_vehicles_on_world_load);
        buffer.writeBoolean(message.transport_announcements);
        buffer.m_130070_(message.time_format);
    }

    public static void handler(CScreen2Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The sender test runs here, before the work is queued. If the sender is null or
        // m_20310_(2) returns false, nothing is applied.
        if (context.getSender() != null && context.getSender().m_20310_(2))
            context.enqueueWork(() -> handleButtonAction(context.getSender().m_9236_(), message.longitude, message.latitude, message.real_daylight, message.remove_extra_entities, message.remove_thown_items, message.city_ambient_sounds, message.clear_vehicles_on_world_load, message.transport_announcements, message.time_format));
        // The packet is marked handled in every case, including when the update was skipped.
        context.setPacketHandled(true);
    }

    /**
     * Overwrites every shared setting with the received values, replacing rather than merging.
     * Saving comes last so the stored data holds the new values; world is used only for that save.
     */
    @SuppressWarnings("unused")
    public static void handleButtonAction(LevelAccessor world, double longitude, double latitude,
                                          boolean real_daylight, boolean remove_extra_entities, boolean remove_thown_items, boolean city_ambient_sounds, boolean clear_vehicles_on_world_load, boolean transport_announcements, String time_format) {
        PTMStaticData.longitude = longitude;
        PTMStaticData.latitude = latitude;
        PTMStaticData.real_daylight = real_daylight;
        PTMStaticData.remove_extra_entities = remove_extra_entities;
        PTMStaticData.remove_thown_items = remove_thown_items;
        PTMStaticData.city_ambient_sounds = city_ambient_sounds;
        PTMStaticData.clear_vehicles_on_world_load = clear_vehicles_on_world_load;
        PTMStaticData.transport_announcements = transport_announcements;
        PTMStaticData.time_format = time_format;
        PTMData.save(world);
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Gives ModNetwork the encoder, the decoding constructor and the handler, in that order.
        ModNetwork.addNetworkMessage(CScreen2Message.class, CScreen2Message::buffer, CScreen2Message::new, CScreen2Message::handler);
    }
}
