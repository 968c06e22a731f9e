/*
 * Carries one int button id from client to server. On the game thread the id is handed, together
 * with the sending player, to FuelMachineEvents.buttonClicked. The id is passed on unchecked.
 * registerMessage adds the encoder, the buffer-reading constructor and the handler to ModNetwork
 * during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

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
 * A fuel machine button: 0 buys 10 fuel, 1 buys 100 fuel for the car in front of the machine. Sent to
 * the server; the screen also runs it locally.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FuelButtonMessage {
	private final int buttonID;

	/**
	 * Reads the single int that buffer writes; the two must stay in step.
	 */
	public FuelButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
	}

	public FuelButtonMessage(int buttonID) {
		this.buttonID = buttonID;
	}

	public static void buffer(FuelButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
	}

	public static void handler(FuelButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued for the game thread, and the packet counts as handled once it is queued.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			handleButtonAction(entity, buttonID);
		});
		context.setPacketHandled(true);
	}

	/**
	 * No position travels with the message, so only the player and the id reach FuelMachineEvents.
	 */
	public static void handleButtonAction(Player player, int buttonID) {
		Level world = player.f_19853_;
		FuelMachineEvents.buttonClicked(world, player, buttonID);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(FuelButtonMessage.class, FuelButtonMessage::buffer, FuelButtonMessage::new, FuelButtonMessage::handler);
	}
}
