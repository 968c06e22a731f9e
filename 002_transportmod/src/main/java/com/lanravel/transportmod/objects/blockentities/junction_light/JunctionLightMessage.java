/*
 * Client-to-server update of a junction light's three direction flags. buffer and the
 * FriendlyByteBuf constructor must write and read position, left, straight and right in the same
 * order. registerMessage adds the message to ModNetwork during common setup. handler runs on the
 * server thread and passes the flags to set, which writes them into the block entity and syncs
 * clients.
 */
package com.lanravel.transportmod.objects.blockentities.junction_light;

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

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class JunctionLightMessage{
	private final BlockPos pos;
	private final boolean left, straight, right;
	public JunctionLightMessage(FriendlyByteBuf buffer){
		this.pos = buffer.m_130135_();
		this.left = buffer.readBoolean();
		this.straight = buffer.readBoolean();
		this.right = buffer.readBoolean();
	}
	public JunctionLightMessage(BlockPos pos, boolean left, boolean straight, boolean right){
		this.pos = pos;
		this.left = left;
		this.straight = straight;
		this.right = right;
	}
	public static void buffer(JunctionLightMessage message, FriendlyByteBuf buffer){
		buffer.m_130064_(message.pos);
		buffer.writeBoolean(message.left);
		buffer.writeBoolean(message.straight);
		buffer.writeBoolean(message.right);
	}
	public static void handler(JunctionLightMessage message, Supplier<NetworkEvent.Context> contextSupplier){
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The squared-distance limit of 64 allows a sender within 8 blocks of the block
			// centre; requests from farther away, from no player, or failing the level's
			// interaction check for that position are dropped.
			if (player == null || player.m_20275_(message.pos.m_123341_() + 0.5D, message.pos.m_123342_() + 0.5D, message.pos.m_123343_() + 0.5D) > 64.0D
					|| !player.m_9236_().m_7966_(player, message.pos))
				return;
			LevelAccessor world = player.m_9236_();
			// Skips unloaded positions so a request cannot load or touch chunks that are not in
			// memory.
			if(!world.isAreaLoaded(message.pos, 0)) return;
			set(world, message.pos, message.left, message.straight, message.right);
		});
		context.setPacketHandled(true);
	}
	/**
	 * Does nothing when pos holds no JunctionLightBlockEntity. It writes the persistent data and
	 * the fields, marks the entity changed so the flags are saved, then syncs clients, which read
	 * them through the update tag.
	 */
	public static void set(LevelAccessor world, BlockPos pos, boolean left, boolean straight, boolean right){
		if(world.m_7702_(pos)instanceof JunctionLightBlockEntity be){
			be.getPersistentData().m_128379_("Left", left);
			be.getPersistentData().m_128379_("Straight", straight);
			be.getPersistentData().m_128379_("Right", right);
			be.m_6596_();
			be.left = left;
			be.straight = straight;
			be.right = right;
			PTMBlock.syncWithClient(world, pos);
		}
	}
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event){
    	ModNetwork.addNetworkMessage(JunctionLightMessage.class, JunctionLightMessage::buffer, JunctionLightMessage::new, JunctionLightMessage::handler);
    }
}
