/*
 * Sends one int button id from client to server. On the server's game thread the id is passed,
 * together with the sending player, to FactoryEvents.buttonClicked. Nothing here checks the id, so
 * any value reaches FactoryEvents. registerMessage adds the encoder, the buffer-reading
 * constructor and the handler to ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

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
 * A factory button: 0 switches the ordered vehicle to the next variant, 1 starts the order. Sent
 * to the server; the screen also runs it locally.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FactoryButtonMessage {
	private final int buttonID;

	/**
	 * Must read exactly what buffer writes: a single int.
	 */
	public FactoryButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
	}

	public FactoryButtonMessage(int buttonID) {
		this.buttonID = buttonID;
	}

	public static void buffer(FactoryButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
	}

	public static void handler(FactoryButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is deferred to the game thread, and the packet is marked handled right after it
		// is queued.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			handleButtonAction(entity, buttonID);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Reached both from the network handler and directly from the screen, and in each case it uses
	 * the level of the player it is given.
	 */
	public static void handleButtonAction(Player player, int buttonID) {
		Level world = player.f_19853_;
		FactoryEvents.buttonClicked(world, player, buttonID);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(FactoryButtonMessage.class, FactoryButtonMessage::buffer, FactoryButtonMessage::new, FactoryButtonMessage::handler);
	}
}
