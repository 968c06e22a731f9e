/*
 * Carries a turn block's edited settings from the client screen to the server and applies them to
 * the block entity. The buffer constructor and buffer() read and write the position, the line
 * string and nine flags in one fixed order. On the server, the handler queues its work, drops
 * messages from absent, distant or refused players, and then calls set. TurnScreen also calls set
 * directly, so the client sees the change at once. registerMessage hooks the codec and handler
 * into ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.turn;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TurnMessage {
	/**
	 * Target block; every other field is a value to apply there.
	 */
	private final BlockPos pos;

	private final String lines;
	private final boolean car;
	private final boolean carOpt;
	private final boolean lorrie;
	private final boolean lorrieOpt;
	private final boolean transport;
	private final boolean bus;
	private final boolean trolleybus;
	private final boolean tram;
	private final boolean train;

	public TurnMessage(FriendlyByteBuf buffer) {
		// Reads in exactly the order buffer() writes: position, lines, then car, carOpt, lorrie,
		// lorrieOpt, transport, bus, trolleybus, tram, train. Reordering either side shifts every
		// later value.
		this.pos = buffer.m_130135_();
		this.lines = buffer.m_130277_();
		this.car = buffer.readBoolean();
		this.carOpt = buffer.readBoolean();
		this.lorrie = buffer.readBoolean();
		this.lorrieOpt = buffer.readBoolean();
		this.transport = buffer.readBoolean();
		this.bus = buffer.readBoolean();
		this.trolleybus = buffer.readBoolean();
		this.tram = buffer.readBoolean();
		this.train = buffer.readBoolean();
	}

	public TurnMessage(BlockPos pos, String lines, boolean car, boolean carOpt, boolean lorrie, boolean lorrieOpt, boolean transport, boolean bus, boolean trolleybus, boolean tram, boolean train) {
		this.pos = pos;
		this.lines = lines;
		this.car = car;
		this.carOpt = carOpt;
		this.lorrie = lorrie;
		this.lorrieOpt = lorrieOpt;
		this.transport = transport;
		this.bus = bus;
		this.trolleybus = trolleybus;
		this.tram = tram;
		this.train = train;
	}


	public static void buffer(TurnMessage message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);
		buffer.m_130070_(message.lines);
		buffer.writeBoolean(message.car);
		buffer.writeBoolean(message.carOpt);
		buffer.writeBoolean(message.lorrie);
		buffer.writeBoolean(message.lorrieOpt);
		buffer.writeBoolean(message.transport);
		buffer.writeBoolean(message.bus);
		buffer.writeBoolean(message.trolleybus);
		buffer.writeBoolean(message.tram);
		buffer.writeBoolean(message.train);
	}

	public static void handler(TurnMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The checks and the write run in the queued task, not directly in the handler call.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The +0.5 offsets aim at the block centre. The message is dropped when the player's
			// distance value from m_20275_ exceeds 64, or when the level's m_7966_ check refuses
			// the player at that position.
			if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos))
				return;
			LevelAccessor world = player.m_9236_();
			set(world, message.pos, message.lines, message.car, message.carOpt, message.lorrie, message.lorrieOpt, message.transport, message.bus, message.trolleybus, message.tram, message.train);
		});
		// Marked as handled even when the queued task later returns early.
		context.setPacketHandled(true);
	}


	public static void set(LevelAccessor world, BlockPos pos, String lines, boolean car, boolean carOpt, boolean lorrie, boolean lorrieOpt, boolean transport, boolean bus, boolean trolleybus, boolean tram, boolean train) {
		// Nothing happens unless a TurnBlockEntity sits at pos, so positions holding any other
		// block are ignored.
		if (world.m_7702_(pos) instanceof TurnBlockEntity be) {
			// Both copies change together, matching how TurnBlockEntity's load keeps the
			// persistent data and the fields equal.
			be.getPersistentData().m_128359_("Lines", lines);
			be.getPersistentData().m_128379_("CarR", car);
			be.getPersistentData().m_128379_("CarO", carOpt);
			be.getPersistentData().m_128379_("LorrieR", lorrie);
			be.getPersistentData().m_128379_("LorrieO", lorrieOpt);
			be.getPersistentData().m_128379_("Transport", transport);
			be.getPersistentData().m_128379_("Bus", bus);
			be.getPersistentData().m_128379_("Trolleybus", trolleybus);
			be.getPersistentData().m_128379_("Tram", tram);
			be.getPersistentData().m_128379_("Train", train);
			be.m_6596_();
			be.lines = lines;
			be.car = car;
			be.carOptional = carOpt;
			be.lorrie = lorrie;
			be.lorrieOptional = lorrieOpt;
			be.transport = transport;
			be.bus = bus;
			be.trolleybus = trolleybus;
			be.tram = tram;
			be.train = train;
			// Only a full Level gets the update call. It passes the same state as both old and
			// new, with flag 2, so the block itself is not changed.
			if (world instanceof Level level) {
				BlockState state = PTMBlock.getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
				level.m_7260_(pos,  state,  state, 2);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Incoming packets are decoded with the buffer constructor through TurnMessage::new.
		ModNetwork.addNetworkMessage(TurnMessage.class, TurnMessage::buffer, TurnMessage::new, TurnMessage::handler);
	}
}
