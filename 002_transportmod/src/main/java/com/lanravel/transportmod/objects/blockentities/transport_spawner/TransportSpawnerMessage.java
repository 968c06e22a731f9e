/*
 * Network message that sets a transport spawner's line type and line ID from the client. It is
 * written as position, line type, then ID, and the buffer constructor reads it back in the same
 * order; changing one side without the other mixes up the fields. The handler makes the change on
 * the main thread, and only for a sender near the block who may modify it. registerMessage adds
 * the message to ModNetwork during common setup.
 */
package com.lanravel.transportmod.objects.blockentities.transport_spawner;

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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransportSpawnerMessage
{
	private final BlockPos pos;
	private final int lineType;
	private final int id;

	public TransportSpawnerMessage(FriendlyByteBuf buffer)
	{
		this.pos = buffer.m_130135_();
		this.lineType = buffer.readInt();
		this.id = buffer.readInt();
	}

	public TransportSpawnerMessage(BlockPos pos, int lineType, int id)
	{
		this.pos = pos;
		this.lineType = lineType;
		this.id = id;
	}

	public static void buffer(TransportSpawnerMessage message, FriendlyByteBuf buffer)
	{
		buffer.m_130064_(message.pos);
		buffer.writeInt(message.lineType);
		buffer.writeInt(message.id);
	}

	public static void handler(TransportSpawnerMessage message, Supplier<NetworkEvent.Context> contextSupplier)
	{
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// Rejects a missing sender, a sender whose m_20275_ to the block centre exceeds 64,
			// and a position that m_7966_ refuses for that player.
			if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos))
				return;
			LevelAccessor world = player.m_9236_();
			BlockPos pos = message.pos;
			int lineType = message.lineType;
			int id = message.id;
			handleButtonAction(world, pos, lineType, id);
		});
		// Marked handled right away, even when the queued work later returns early.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(LevelAccessor world, BlockPos pos, int lineType, int id)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Matches the 0..6 range of the block's TYPE property; other values are dropped without
		// any reply.
		if (lineType < 0 || lineType > 6) {
			return;
		}

		// Leaves the position alone if it no longer holds a spawner; any int ID is accepted and
		// stored.
		if (PTMBlock.getBlock(world, x, y, z) instanceof TransportSpawner) {
			PTMBlock.setIProperty("type", lineType, world, x, y, z);
			PTMBlock.setNumberData("ID", id, world, x, y, z);
		}
	}

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event)
    {
        ModNetwork.addNetworkMessage(TransportSpawnerMessage.class, TransportSpawnerMessage::buffer, TransportSpawnerMessage::new, TransportSpawnerMessage::handler);
    }
}
