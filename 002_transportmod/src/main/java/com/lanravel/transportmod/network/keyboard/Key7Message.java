/*
 * Carries a key-7 press over the network as a packet holding an int type and a boolean ctrl flag,
 * and on receipt runs Keys.key7Pressed at the sending player's position. The static buffer method
 * and the buffer constructor form the codec, handler receives the packet and defers pressAction to
 * the game thread, and registerMessage hands all three to ModNetwork during common setup.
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
public class Key7Message {
	int type;
	boolean ctrl;

	public Key7Message(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	/**
	 * Reads the fields in the order buffer writes them, int then boolean; if either side changed
	 * that order, every packet would be misread.
	 */
	public Key7Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	public static void buffer(Key7Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(Key7Message message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// Only type 0 fires the key action; any other value is received and dropped.
		if (type == 0) {
			Keys.key7Pressed(world, x, y, z,ctrl);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(Key7Message.class, Key7Message::buffer, Key7Message::new, Key7Message::handler);
	}

}
