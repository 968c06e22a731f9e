/*
 * Holds the floor label in display and keeps it under the NBT key "Display". Saving writes the
 * key. Loading reads it and mirrors it into the persistent data. The client receives it through
 * the update tag or the data packet, and both paths go through the same load method.
 */
package com.lanravel.transportmod.objects.blockentities.floor_number;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FloorNumberBlockEntity extends BlockEntity {
	/**
	 * Empty by default. The renderer only picks a size for lengths 1 to 3.
	 */
	public String display = "";

	public FloorNumberBlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(ModBlockEntities.FLOOR_NUMBER_ENTITY.get(), pPos, pBlockState);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// CompoundTag's string getter returns "" for a missing key, so a tag without "Display"
		// clears the label.
		display = tag.m_128461_("Display");
		// Keeps the persistent-data copy equal to display, as FloorNumberMessage.set also does.
		getPersistentData().m_128359_("Display", tag.m_128461_("Display"));
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128359_("Display", display);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}

	@Override
	public CompoundTag m_5995_() {
		// Carries only the label, no position or other data. handleUpdateTag feeds this straight
		// back into load.
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Display", display);
		return tag;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}
}
