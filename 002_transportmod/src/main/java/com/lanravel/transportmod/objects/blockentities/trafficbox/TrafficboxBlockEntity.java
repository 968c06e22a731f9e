/*
 * Stores six traffic box settings and syncs them to clients. m_183515_ writes each setting under
 * its own key and m_142466_ reads them back. The update tag and the update packet are both built
 * from the full save and read through m_142466_, so the client receives every field.
 */
package com.lanravel.transportmod.objects.blockentities.trafficbox;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Settings of a traffic box, edited in TrafficboxScreen: the yellow, green and blinking-green
 * times of each sector, whether the lights blink yellow at night, and the size of the cube
 * searched for lights. connected is how many tagged lights the last scan found.
 */
public class TrafficboxBlockEntity extends BlockEntity {
	/**
	 * These values apply only to a newly placed box; loading a tag replaces all of them.
	 */
	public boolean nightBlinkingYellow = true;
	public int yellowTime = 1;
	public int greenTime = 13;
	public int greenBlinkTime = 3;
	public int range = 60;
	public int connected = 0;

	public TrafficboxBlockEntity(BlockPos position, BlockState state) {
		super((BlockEntityType) ModBlockEntities.TRAFFICBOX_ENTITY.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		this.nightBlinkingYellow = tag.m_128471_("NightBlinkingYellow");
		this.yellowTime = tag.m_128451_("YellowTime");
		this.greenTime = tag.m_128451_("GreenTime");
		this.greenBlinkTime = tag.m_128451_("GreenBlinkTime");
		this.range = tag.m_128451_("Range");
		// A key missing from the tag reads as 0 or false, not as the default above; for example, a
		// tag without "GreenTime" leaves greenTime at 0 rather than 13.
		this.connected = tag.m_128451_("Connected");
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128379_("NightBlinkingYellow", this.nightBlinkingYellow);
		tag.m_128405_("YellowTime", this.yellowTime);
		tag.m_128405_("GreenTime", this.greenTime);
		tag.m_128405_("GreenBlinkTime", this.greenBlinkTime);
		tag.m_128405_("Range", this.range);
		tag.m_128405_("Connected", this.connected);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}

	@Override
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		// The update tag carries the full save, including what super writes.
		this.m_183515_(tag);
		return tag;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		// Packets and update tags share the load path, so a packet missing some keys sets those
		// settings to 0 or false.
		this.m_142466_(pkt.m_131708_());
	}
}
