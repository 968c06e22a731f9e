/*
 * Relays a down-key press as a packet of an int type and a boolean ctrl flag, and on receipt calls
 * Keys.keyDownPressed at the sending player's position, passing that player along. The buffer
 * method writes the fields and the buffer constructor reads them back in the same order, handler
 * runs pressAction on the game thread, and registerMessage adds the whole set to ModNetwork at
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
public class KeyDownMessage {
	int type;
	boolean ctrl;

	public KeyDownMessage(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	public KeyDownMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	public static void buffer(KeyDownMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(KeyDownMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.ctrl);
		});
		// Marks the packet as handled straight away, even though the queued work runs later.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, boolean ctrl) {
		LevelAccessor world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Other type values are ignored; the Keys call receives the player rather than ctrl.
		if (type == 0) {
			Keys.keyDownPressed(world, x, y, z,entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(KeyDownMessage.class, KeyDownMessage::buffer, KeyDownMessage::new, KeyDownMessage::handler);
	}

}
