/*
 * Forwards a key press from a client to the server. The message carries an int type and a ctrl
 * flag. handler queues pressAction with the sending player, and pressAction passes that player's
 * level and position to Keys.key3Pressed. registerMessage adds the encoder, decoder and handler to
 * ModNetwork during common setup.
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
public class Key3Message {
	/**
	 * Only 0 makes pressAction act. Any other value is still decoded, but it has no effect.
	 */
	int type;
	boolean ctrl;

	public Key3Message(int type, boolean ctrl) {
		this.type = type;
		this.ctrl = ctrl;
	}

	public Key3Message(FriendlyByteBuf buffer) {
		// Reads the fields in the same order buffer writes them: int first, then boolean. Changing
		// one side alone would misread the packet.
		this.type = buffer.readInt();
		this.ctrl = buffer.readBoolean();
	}

	public static void buffer(Key3Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeBoolean(message.ctrl);
	}

	public static void handler(Key3Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued so the key action runs on the main server thread with the sending player.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.ctrl);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, boolean ctrl) {
		LevelAccessor world = entity.f_19853_;
		// The three doubles read from the player are passed on as x, y and z, together with ctrl
		// unchanged.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (type == 0) {
			Keys.key3Pressed(world, x, y, z, ctrl);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(
				Key3Message.class,
				Key3Message::buffer,
				Key3Message::new,
				Key3Message::handler
		);
	}
}
