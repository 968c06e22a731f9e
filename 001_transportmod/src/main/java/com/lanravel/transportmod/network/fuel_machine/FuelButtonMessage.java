/*
 * Carries a fuel machine button press as one int. On receipt it passes the sender, the sender's
 * world and the id to FuelMachineEvents.buttonClicked. buffer and the PacketBuffer constructor
 * form a matching encode/decode pair. handler defers the action to queued work, and
 * registerMessage hands all three to ModNetwork on the mod bus during common setup.
 */
package com.lanravel.transportmod.network.fuel_machine;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.blockentities.fuel_machine.FuelMachineEvents;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FuelButtonMessage {
    /**
     * Serialised as a 4-byte int; the full int range passes through unchanged.
     */
    private final int buttonID;

    /**
     * Reads the single int that buffer writes; the two must stay in the same shape.
     */
    public FuelButtonMessage(PacketBuffer buffer) {
        buttonID = buffer.readInt();
    }

    public FuelButtonMessage(int buttonID) {
        this.buttonID = buttonID;
    }

    public static void buffer(FuelButtonMessage message, PacketBuffer buffer) {
        buffer.writeInt(message.buttonID);
    }

    /**
     * Marks the packet handled immediately; the actual button action runs later inside the
     * enqueued work, using the sender from this context.
     */
    public static void handler(FuelButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            PlayerEntity entity = context.getSender();
            int buttonID = message.buttonID;
            handleButtonAction(entity, buttonID);
        });
        context.setPacketHandled(true);
    }

    public static void handleButtonAction(PlayerEntity entity, int buttonID) {
        // The world the action acts on is the one the sending player is in.
        World world = entity.field_70170_p;
        FuelMachineEvents.buttonClicked(world, entity, buttonID);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The PacketBuffer constructor is the decoder here, paired with buffer as the encoder and
        // handler as the receiver.
        ModNetwork.addNetworkMessage(FuelButtonMessage.class, FuelButtonMessage::buffer, FuelButtonMessage::new, FuelButtonMessage::handler);
    }
}
