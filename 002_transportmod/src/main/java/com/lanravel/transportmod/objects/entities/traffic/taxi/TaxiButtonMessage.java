/*
 * A network message that carries a destination x and z from a player, letting the nearest Taxi
 * within 2 blocks start a ride there. buffer and the FriendlyByteBuf constructor write and read
 * the two ints in the same order. The handler queues the work, and registerMessage registers all
 * four parts with ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TaxiButtonMessage {

    private final int destX, destZ;

    public TaxiButtonMessage(FriendlyByteBuf buffer) {
        // Reads in the order buffer writes them: destX first, then destZ.
        this.destX = buffer.readInt();
        this.destZ = buffer.readInt();
    }

    public TaxiButtonMessage(int destX, int destZ) {
        this.destX = destX;
        this.destZ = destZ;
    }

    public static void buffer(TaxiButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.destX);
        buffer.writeInt(message.destZ);
    }

    public static void handler(TaxiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the taxi update to the main thread, while the packet is marked
        // handled at once.
        context.enqueueWork(() -> {
            Player entity = context.getSender();

            int destX = message.destX;
            int destZ = message.destZ;

            handleButtonAction(entity, destX, destZ);
        });
        context.setPacketHandled(true);
    }

    public static void handleButtonAction(Player entity, int destX, int destZ) {
        Level world = entity.f_19853_;
        double x = PTMEntity.getX(entity), y = PTMEntity.getY(entity), z = PTMEntity.getZ(entity);

        // With no taxi within 2 blocks nothing is set, but m_6915_ is still called on the player.
        if (PTMEntity.exists(Taxi.class, 2D, world, x, y, z)) {
            Entity taxi = PTMEntity.getNearest(Taxi.class, 2D, world, x, y, z);
            ((Taxi)taxi).destX = destX;
            ((Taxi)taxi).destZ = destZ;
            ((Taxi)taxi).rideStarted = true;
        }

        if (entity instanceof Player) {
            entity.m_6915_();
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(TaxiButtonMessage.class, TaxiButtonMessage::buffer, TaxiButtonMessage::new, TaxiButtonMessage::handler);
    }
}
