/*
 * Carries a sign position and its new text from CitySignScreen to the server, where the handler
 * checks the request and applies it through set. set is also called directly on the client by the
 * screen, so it takes any LevelAccessor and only sends a block update when given a Level. The
 * message is registered with ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.city_sign;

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
public class CitySignMessage {
	private final BlockPos pos;
	private final String display;

	public CitySignMessage(FriendlyByteBuf buffer) {
		this.pos = buffer.m_130135_();
		this.display = buffer.m_130277_();
	}

	public CitySignMessage(BlockPos pos, String display) {
		this.pos = pos;
		this.display = display;
	}

	public static void buffer(CitySignMessage message, FriendlyByteBuf buffer) {
		// The position is written first and then the text, the order in which the buffer
		// constructor reads them back.
		buffer.m_130064_(message.pos);
		buffer.m_130070_(message.display);
	}

	public static void handler(CitySignMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The checks and the write run in the queued work; setPacketHandled is called right after
		// queueing.
		context.enqueueWork(() -> {

			ServerPlayer player = context.getSender();
			LevelAccessor world = player.m_9236_();

			// Only loaded signs within reach that the player may interact with
			if (!world.m_46805_(message.pos)
					|| player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos)) {
				return;
			}

			// The sign holds at most 24 characters, as in the edit box
			if (message.display.length() > 24) {
				return;
			}

			set(world, message.pos, message.display);
		});

		context.setPacketHandled(true);
	}

	public static void set(LevelAccessor world, BlockPos pos, String display) {

		if (world.m_7702_(pos) instanceof CitySignBlockEntity be) {
			// Both the persistent data and the display field that CitySignRender draws are
			// written, matching what the block entity's m_142466_ does on load.
			be.getPersistentData().m_128359_("Display", display);
			be.m_6596_();
			be.display = display;

			if (world instanceof Level level) {
				BlockState state = PTMBlock.getBlockState(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

				// Push the change to clients
				level.m_7260_(pos, state, state, 2);
			}
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNetwork.addNetworkMessage(CitySignMessage.class, CitySignMessage::buffer, CitySignMessage::new, CitySignMessage::handler);
	}

}
