/*
 * Carries one traffic box's timing settings from the settings screen to the server and applies
 * them to the block entity there. The network layer writes a message with buffer, rebuilds it on
 * the server with the buffer constructor, and runs handler, which checks the sender and then calls
 * set. TrafficboxScreen also calls set directly on the client, so the local copy holds the new
 * values at once. registerMessage adds the three pieces to the mod channel during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.trafficbox;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the settings entered in TrafficboxScreen for the box at pos.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TrafficboxMessage {
	private final BlockPos pos;
	private final boolean nightBlinkingYellow;
	private final int yellowTime, greenTime, greenBlinkTime, range;

	/**
	 * Reads the fields in exactly the order buffer writes them: position, flag, then four ints.
	 * Changing one side without the other shifts every later field.
	 */
	public TrafficboxMessage(FriendlyByteBuf buffer) {
		this.pos = buffer.m_130135_();
		this.nightBlinkingYellow = buffer.readBoolean();
		this.yellowTime = buffer.readInt();
		this.greenTime = buffer.readInt();
		this.greenBlinkTime = buffer.readInt();
		this.range = buffer.readInt();
	}

	public TrafficboxMessage(BlockPos pos, boolean nightBlinkingYellow, int yellowTime, int greenTime, int greenBlinkTime, int range) {
		this.pos = pos;
		this.nightBlinkingYellow = nightBlinkingYellow;
		this.yellowTime = yellowTime;
		this.greenTime = greenTime;
		this.greenBlinkTime = greenBlinkTime;
		this.range = range;
	}

	public static void buffer(TrafficboxMessage message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);
		buffer.writeBoolean(message.nightBlinkingYellow);
		buffer.writeInt(message.yellowTime);
		buffer.writeInt(message.greenTime);
		buffer.writeInt(message.greenBlinkTime);
		buffer.writeInt(message.range);
	}

	public static void handler(TrafficboxMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The check and the write are queued onto the server's main thread, so the block entity is
		// not touched from the network thread.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Drops the message if there is no sending player, if the block's centre is more than
			// 8 blocks away (squared distance over 64), or if the level does not let the player
			// interact at that position.
			if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos))
				return;
			LevelAccessor world = player.m_9236_();
			set(world, message.pos, message.nightBlinkingYellow, message.yellowTime, message.greenTime, message.greenBlinkTime, message.range);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Does nothing unless a traffic box block entity sits at pos. Otherwise it overwrites all five
	 * settings, marks the entity changed so it is saved, and syncs the block to clients.
	 */
	public static void set(LevelAccessor world, BlockPos pos, boolean nightBlinkingYellow, int yellowTime, int greenTime, int greenBlinkTime, int range) {
		if (world.m_7702_(pos) instanceof TrafficboxBlockEntity be) {
			be.nightBlinkingYellow = nightBlinkingYellow;
			be.yellowTime = yellowTime;
			be.greenTime = greenTime;
			be.greenBlinkTime = greenBlinkTime;
			be.range = range;
			be.m_6596_();
			PTMBlock.syncWithClient(world, pos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(TrafficboxMessage.class, TrafficboxMessage::buffer, TrafficboxMessage::new, TrafficboxMessage::handler);
	}
}
