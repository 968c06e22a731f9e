/*
 * Carries one int button id from the ticket screen to the server, where handler runs it on the
 * game thread and passes it, together with the sender, to TicketMachineEvents.buttonClicked.
 * registerMessage adds the encoder, the decoding constructor and the handler during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * A ticket machine button: 0 to 4 buy the card option shown by the cycle button, 101 and 102 the
 * ticket and card buttons. Sent to the server; the screen also runs it locally.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TicketButtonMessage {
	private final int buttonID;

	public TicketButtonMessage(FriendlyByteBuf buffer) {
		// Reads the single int that buffer writes, so the two must keep the same order and type.
		this.buttonID = buffer.readInt();
	}

	public TicketButtonMessage(int buttonID) {
		this.buttonID = buttonID;
	}

	public static void buffer(TicketButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
	}

	public static void handler(TicketButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The button action is queued onto the main thread, because network handlers start off it.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			handleButtonAction(entity, buttonID);
		});
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player player, int buttonID) {
		Level world = player.f_19853_;
		TicketMachineEvents.buttonClicked(world, player, buttonID);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(TicketButtonMessage.class, TicketButtonMessage::buffer, TicketButtonMessage::new, TicketButtonMessage::handler);
	}
}
