/*
 * Packet for a key-9 press: it carries an int type and a boolean ctrl flag, and the receiving side
 * calls Keys.key9Pressed at the sending player's position. The buffer method and buffer
 * constructor encode and decode the two fields in a fixed order, handler pushes pressAction onto
 * the game thread, and registerMessage registers the codec and handler with ModNetwork during
 * common setup.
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
public class Key9Message {
	int type;
	boolean ctrl;

	public Key9Message(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	public Key9Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	public static void buffer(Key9Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(Key9Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The lambda runs through enqueueWork, so the world is read and changed on the game thread
		// rather than the thread that decoded the packet.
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
		// Nothing happens unless type is 0.
		if (type == 0) {
			Keys.key9Pressed(world, x, y, z,ctrl);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(Key9Message.class, Key9Message::buffer, Key9Message::new, Key9Message::handler);
	}

}
