/*
 * Carries one named text value from a client to the server and writes it onto the sending player
 * with PTMEntity.setTextNBT. The name and value go on the wire in that order and are read back the
 * same way. registerMessage connects buffer, the buffer constructor and handler to ModNetwork at
 * common setup.
 */
package com.lanravel.transportmod.network.nbt;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: a text value the client set in its own player's persistent data (Card.set),
 * written under the same name on the server player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NBTTextMessage {
	private final String name;
	private final String value;

	/**
	 * Reads name first and value second, matching buffer.
	 */
	public NBTTextMessage(FriendlyByteBuf buffer) {
		this.name = buffer.m_130277_();
		this.value = buffer.m_130277_();
	}

	public NBTTextMessage(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Static encoder registered below; the field order must match the buffer constructor.
	 */
	public static void buffer(NBTTextMessage message, FriendlyByteBuf buffer) {
		buffer.m_130070_(message.name);
		buffer.m_130070_(message.value);
	}

	public static void handler(NBTTextMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// A message with no sending player is ignored.
			if (context.getSender() != null) {
				// The write happens inside queued work, not on the network thread.
				PTMEntity.setTextNBT(message.name, message.value, context.getSender());
			}
		});
		// Marked handled even when there is no sender and nothing is written.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(NBTTextMessage.class, NBTTextMessage::buffer, NBTTextMessage::new, NBTTextMessage::handler);
	}
}
