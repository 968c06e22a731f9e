/*
 * Carries a taxi destination, an X and a Z block coordinate, from the client to the server and
 * applies it to a nearby taxi. The message is written and read as two ints in the same order. It
 * is registered with ModNetwork during common setup. On receipt, the handler queues
 * handleButtonAction onto the main thread with the sending player. TaxiScreen also calls
 * handleButtonAction directly with the client's own player.
 */
package com.lanravel.transportmod.network.taxi;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TaxiButtonMessage {

    /**
     * The destination coordinates. X is always written and read before Z, so buffer and the
     * PacketBuffer constructor must keep that order.
     */
    private final int destX, destZ;

    public TaxiButtonMessage(PacketBuffer buffer) {
        this.destX = buffer.readInt();
        this.destZ = buffer.readInt();

    }

    public TaxiButtonMessage(int destX, int destZ) {
        this.destX = destX;
        this.destZ = destZ;
    }

    public static void buffer(TaxiButtonMessage message, PacketBuffer buffer) {
        buffer.writeInt(message.destX);
        buffer.writeInt(message.destZ);
    }

    public static void handler(TaxiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The world and entities are touched inside enqueueWork rather than on the network thread
        // that delivers the packet.
        context.enqueueWork(() -> {
            PlayerEntity entity = context.getSender();
            int destX = message.destX;
            int destZ = message.destZ;

            handleButtonAction(entity, destX, destZ);
        });
        context.setPacketHandled(true);
    }

    public static void handleButtonAction(PlayerEntity player, int dx, int dz) {

        World world = player.field_70170_p;
        double x = PTMEntity.getX(player);
        double y = PTMEntity.getY(player);
        double z = PTMEntity.getZ(player);

        // Nothing is written unless PTMEntity.exists reports a Taxi for the value 2 around the
        // player's position. getNearest then picks the taxi that receives the destination and the
        // RideStarted flag as NBT. Without such a taxi the coordinates are dropped, but
        // func_71053_j is still called on the player.
        if (PTMEntity.exists(Taxi.class, 2, world, x, y, z)) {
            Entity entity = PTMEntity.getNearest(Taxi.class, 2, world, x, y, z);
            PTMEntity.setNumberNBT("DestX", dx, entity);
            PTMEntity.setNumberNBT("DestZ", dz, entity);
            PTMEntity.setLogicNBT("RideStarted", true, entity);
        }
        if (player instanceof PlayerEntity)
            player.func_71053_j();
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(TaxiButtonMessage.class, TaxiButtonMessage::buffer, TaxiButtonMessage::new, TaxiButtonMessage::handler);
    }
}
