/*
 * Sends a single button number from the ticket machine to the server, which passes it to
 * TicketMachineEvents.buttonClicked with the sender's world and player. The int is the message's
 * only payload in both encoding and decoding. The handler queues the work on the main thread, and
 * registration with ModNetwork happens during common setup.
 */
package com.lanravel.transportmod.network.ticket_machine;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketMachineEvents;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TicketButtonMessage {

    /**
     * Passed through unchanged. Its meaning is decided by TicketMachineEvents.buttonClicked and is
     * not checked here.
     */
    private final int buttonID;

    public TicketButtonMessage(PacketBuffer buffer) {
        this.buttonID = buffer.readInt();

    }

    public TicketButtonMessage(int buttonID) {
        this.buttonID = buttonID;
    }

    public static void buffer(TicketButtonMessage message, PacketBuffer buffer) {
        buffer.writeInt(message.buttonID);
    }

    public static void handler(TicketButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            PlayerEntity entity = context.getSender();
            int buttonID = message.buttonID;

            handleButtonAction(entity, buttonID);
        });
        context.setPacketHandled(true);
    }

    /**
     * The network handler calls this with the sender, but it can be called directly with any
     * player. The world is always taken from that player.
     */
    public static void handleButtonAction(PlayerEntity player, int buttonID) {
        World world = player.field_70170_p;
        TicketMachineEvents.buttonClicked(world, player, buttonID);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(TicketButtonMessage.class, TicketButtonMessage::buffer, TicketButtonMessage::new, TicketButtonMessage::handler);
    }
}
