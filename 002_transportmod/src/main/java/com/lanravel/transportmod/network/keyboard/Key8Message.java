/*
 * Sends a key-8 press across the network as an int type plus a boolean ctrl flag, and on arrival
 * calls Keys.key8Pressed at the sender's position with that flag. Encoding happens in buffer and
 * decoding in the buffer constructor, handler queues pressAction onto the game thread, and
 * registerMessage wires all of these into ModNetwork when the mod's common setup event fires.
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
public class Key8Message {
	int type;
	boolean ctrl;

	public Key8Message(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	public Key8Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	/**
	 * Writes the int (4 bytes) and then the boolean (1 byte), matching the read order in the
	 * buffer constructor.
	 */
	public static void buffer(Key8Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(Key8Message message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// Any type other than 0 leaves the world untouched.
		if (type == 0) {
			Keys.key8Pressed(world, x, y, z,ctrl);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(Key8Message.class, Key8Message::buffer, Key8Message::new, Key8Message::handler);
	}

}
