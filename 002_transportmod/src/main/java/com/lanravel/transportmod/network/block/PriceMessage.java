/*
 * Carries a single int from client to server. The int constructor builds it for sending, buffer
 * writes it, the FriendlyByteBuf constructor reads it back, and handler applies it on the server
 * thread. All three are handed to ModNetwork.addNetworkMessage during common setup.
 */
package com.lanravel.transportmod.network.block;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the price the ticket machine screen shows, stored as the sender's "Price" so
 * the server side charges the same amount.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PriceMessage {
	private final int price;

	/**
	 * Reads exactly one int, mirroring buffer; the two must change together or the bytes no longer
	 * line up.
	 */
	public PriceMessage(FriendlyByteBuf buffer) {
		this.price = buffer.readInt();
	}

	public PriceMessage(int price) {
		this.price = price;
	}

	public static void buffer(PriceMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.price);
	}

	public static void handler(PriceMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// A missing sender or a price of zero or below is dropped, so the sender's earlier
			// "Price" value stays as it was.
			if (context.getSender() != null && message.price > 0) {
				PTMEntity.setNumberNBT("Price", message.price, context.getSender());
			}
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(PriceMessage.class, PriceMessage::buffer, PriceMessage::new, PriceMessage::handler);
	}
}
