/*
 * Keeps the link position in one layout of three ints (xPos, yPos, zPos) for saving, for the chunk
 * update tag and for the block update packet. Every read goes through the load method, whether
 * from disk or on the client, so link1 and its persistent-data copy stay in step.
 */
package com.lanravel.transportmod.objects.blockentities.pedestrian_traffic_light;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the position a pedestrian traffic light is linked to with the linking wire.
 * BlockPos.f_121853_ means unlinked.
 */
public class TrafficLightPedestrianBlockEntity extends BlockEntity {
	public BlockPos link1 = BlockPos.f_121853_;

	public TrafficLightPedestrianBlockEntity(BlockPos position, BlockState state) {
		super(ModBlockEntities.TRAFFIC_LIGHT_PEDESTRIAN_ENTITY.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// A key missing from the tag reads as 0, so a tag with no position sets the link to 0,0,0.
		this.link1 = new BlockPos(tag.m_128451_("xPos"), tag.m_128451_("yPos"), tag.m_128451_("zPos"));
		// The same three ints are copied into the persistent data on every load, from disk or from
		// a client update.
		getPersistentData().m_128405_("xPos", tag.m_128451_("xPos"));
		getPersistentData().m_128405_("yPos", tag.m_128451_("yPos"));
		getPersistentData().m_128405_("zPos", tag.m_128451_("zPos"));
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128405_("xPos", link1.m_123341_());
		tag.m_128405_("yPos", link1.m_123342_());
		tag.m_128405_("zPos", link1.m_123343_());
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		m_142466_(tag);
	}

	@Override
	public CompoundTag m_5995_() {
		// Starts from an empty tag, so the client receives only the three coordinates and nothing
		// from the superclass.
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("xPos", link1.m_123341_());
		tag.m_128405_("yPos", link1.m_123342_());
		tag.m_128405_("zPos", link1.m_123343_());
		return tag;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		// The packet carries the update tag built above, so it is read back just like a disk load.
		m_142466_(pkt.m_131708_());
	}
}
