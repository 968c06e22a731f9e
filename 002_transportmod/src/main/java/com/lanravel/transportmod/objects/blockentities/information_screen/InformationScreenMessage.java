/*
 * Carries a screen edit to the server as a block position, a lines string and six flags. The
 * FriendlyByteBuf constructor reads the fields in exactly the order that buffer writes them, so
 * the two must change together. handler runs on the context's work queue and drops the request
 * when m_20275_ to the block centre exceeds 64.0 or m_7966_ fails for the sender. Otherwise it
 * calls set, which updates both the block entity's persistent data and its fields, marks it and
 * notifies the level.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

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
public class InformationScreenMessage {
	private final BlockPos pos;
	private final String lines;
	private final boolean b,tb,t,u,o,s;

	/**
	 * Decodes in the order that buffer encodes: position, then lines, then b, tb, t, u, o and s.
	 */
	public InformationScreenMessage(FriendlyByteBuf buffer) {
		this.pos = buffer.m_130135_();

		this.lines = buffer.m_130277_();

		this.b = buffer.readBoolean();
		this.tb = buffer.readBoolean();
		this.t = buffer.readBoolean();
		this.u = buffer.readBoolean();
		this.o = buffer.readBoolean();
		this.s = buffer.readBoolean();
	}

	public InformationScreenMessage(BlockPos pos, String lines, boolean b, boolean tb, boolean t, boolean u, boolean o, boolean s) {
		this.pos = pos;
		this.lines = lines;

		this.b = b;
		this.tb = tb;
		this.t = t;
		this.u = u;
		this.o = o;
		this.s = s;
	}

	public static void buffer(InformationScreenMessage message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);

		buffer.m_130070_(message.lines);

		buffer.writeBoolean(message.b);
		buffer.writeBoolean(message.tb);
		buffer.writeBoolean(message.t);
		buffer.writeBoolean(message.u);
		buffer.writeBoolean(message.o);
		buffer.writeBoolean(message.s);
	}

	/**
	 * The checks and the update are queued rather than run directly. The packet is marked handled
	 * at once, even when the queued check later drops the request.
	 */
	public static void handler(InformationScreenMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The 0.5 offsets measure from the block centre; for example, pos (10, 64, -3) is
			// measured from (10.5, 64.5, -2.5).
			if (player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos))
				return;
			LevelAccessor world = player.m_9236_();
			set(world, message.pos, message.lines, message.b, message.tb, message.t, message.u, message.o, message.s);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Does nothing when the position holds no InformationScreenBlockEntity. dir, wall, left, isOn,
	 * data and prevData are left unchanged, and only lines and the six flags are written.
	 */
	public static void set(LevelAccessor world, BlockPos pos, String lines, boolean b, boolean tb, boolean t, boolean u, boolean o, boolean s) {
		if (world.m_7702_(pos) instanceof InformationScreenBlockEntity be) {
			be.getPersistentData().m_128359_("Lines", lines);

			be.getPersistentData().m_128379_("B", b);
			be.getPersistentData().m_128379_("TB",tb);
			be.getPersistentData().m_128379_("T",t);
			be.getPersistentData().m_128379_("U",u);
			be.getPersistentData().m_128379_("O",o);
			be.getPersistentData().m_128379_("S",s);

			be.m_6596_();
			be.lines=lines;

			be.b=b;
			be.tb=tb;
			be.t=t;
			be.u=u;
			be.o=o;
			be.s=s;

			// Only a full Level is notified. It receives the current state as both old and new
			// state with flag 2, so the block itself does not change.
			if (world instanceof Level level) {
				BlockState state = PTMBlock.getBlockState(world,pos.m_123341_(),pos.m_123342_(),pos.m_123343_());
				level.m_7260_(pos, state, state, 2);
			}
		}
	}

	/**
	 * Registers the encoder, the decoding constructor and the handler with ModNetwork during
	 * common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(InformationScreenMessage.class, InformationScreenMessage::buffer, InformationScreenMessage::new, InformationScreenMessage::handler);
	}
}
