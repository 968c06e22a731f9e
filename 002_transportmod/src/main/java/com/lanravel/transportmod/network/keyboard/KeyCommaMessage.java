/*
 * Packet for a comma-key press that holds an int type and a boolean ctrl flag; on receipt it calls
 * Keys.keyCommaPressed at the sender's position. Unlike the numbered-key packets, the Keys call
 * gets the player entity itself rather than the ctrl flag. The buffer method and buffer
 * constructor form the codec, handler defers pressAction to the game thread, and registerMessage
 * registers everything with ModNetwork during common setup.
 */
package com.lanravel.transportmod.network.keyboard;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.system.Keys;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyCommaMessage {
	int type;
	boolean ctrl;

	public KeyCommaMessage(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	/**
	 * Must read int then boolean, the exact order buffer writes them.
	 */
	public KeyCommaMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	public static void buffer(KeyCommaMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(KeyCommaMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.ctrl);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, boolean ctrl) {
		LevelAccessor world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Type 0 is the only value that triggers the call; the player is forwarded so Keys can act
		// on it directly.
		if (type == 0) {
			Keys.keyCommaPressed(world, x, y, z,entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(KeyCommaMessage.class, KeyCommaMessage::buffer, KeyCommaMessage::new, KeyCommaMessage::handler);
	}

}
