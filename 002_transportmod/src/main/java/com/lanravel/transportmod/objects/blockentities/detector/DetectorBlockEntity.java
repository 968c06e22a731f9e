/*
 * Holds one detector's filter settings, a line string and ten flags, which Detector passes to
 * AITraffic.detect on every tick. Each value lives twice: in the public fields read by Detector
 * and in the Forge persistent data under the same keys. Both load and DetectorMessage.set keep the
 * two copies in step. Saving writes the fields to the world, while the update tag and data packet
 * carry the same keys to clients, where handleUpdateTag and onDataPacket feed them back through
 * load.
 */
package com.lanravel.transportmod.objects.blockentities.detector;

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

public class DetectorBlockEntity extends BlockEntity {

	/**
	 * Line filter text as typed in the screen, trimmed there before sending; empty by default.
	 */
	public String lines = "";

	/**
	 * These flags are stored under keys that differ from their names, e.g. car as CarR and
	 * carOptional as CarO; load, save, the update tag and DetectorMessage.set must all use the
	 * same keys.
	 */
	public boolean car = false;
	public boolean carOptional = false;
	public boolean lorrie = false;
	public boolean lorrieOptional = false;
	public boolean transport = false;
	public boolean front = false;
	public boolean bus = false;
	public boolean trolleybus = false;
	public boolean tram = false;
	public boolean train = false;

	public DetectorBlockEntity(BlockPos position, BlockState state) {
		super((BlockEntityType) ModBlockEntities.DETECTOR_ENTITY.get(), position, state);
	}

	/**
	 * An absent key reads as an empty string or false, so a tag written without some key loads
	 * with that setting off.
	 */
	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		lines = tag.m_128461_("Lines");
		car = tag.m_128471_("CarR");
		carOptional = tag.m_128471_("CarO");
		lorrie = tag.m_128471_("LorrieR");
		lorrieOptional = tag.m_128471_("LorrieO");
		transport = tag.m_128471_("Transport");
		front = tag.m_128471_("Front");
		bus = tag.m_128471_("Bus");
		trolleybus = tag.m_128471_("Trolleybus");
		tram = tag.m_128471_("Tram");
		train = tag.m_128471_("Train");

		// Mirrors the loaded values into persistent data so both copies agree after a world load
		// or client sync.
		this.getPersistentData().m_128359_("Lines", tag.m_128461_("Lines"));
		this.getPersistentData().m_128379_("CarR", tag.m_128471_("CarR"));
		this.getPersistentData().m_128379_("CarO", tag.m_128471_("CarO"));
		this.getPersistentData().m_128379_("LorrieR", tag.m_128471_("LorrieR"));
		this.getPersistentData().m_128379_("LorrieO", tag.m_128471_("LorrieO"));
		this.getPersistentData().m_128379_("Transport", tag.m_128471_("Transport"));
		this.getPersistentData().m_128379_("Front", tag.m_128471_("Front"));
		this.getPersistentData().m_128379_("Bus", tag.m_128471_("Bus"));
		this.getPersistentData().m_128379_("Trolleybus", tag.m_128471_("Trolleybus"));
		this.getPersistentData().m_128379_("Tram", tag.m_128471_("Tram"));
		this.getPersistentData().m_128379_("Train", tag.m_128471_("Train"));
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128359_("Lines", lines);
		tag.m_128379_("CarR", car);
		tag.m_128379_("CarO", carOptional);
		tag.m_128379_("LorrieR", lorrie);
		tag.m_128379_("LorrieO", lorrieOptional);
		tag.m_128379_("Transport", transport);
		tag.m_128379_("Front", front);
		tag.m_128379_("Bus", bus);
		tag.m_128379_("Trolleybus", trolleybus);
		tag.m_128379_("Tram", tram);
		tag.m_128379_("Train", train);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}

	@Override
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Lines", lines);
		tag.m_128379_("CarR", car);
		tag.m_128379_("CarO", carOptional);
		tag.m_128379_("LorrieR", lorrie);
		tag.m_128379_("LorrieO", lorrieOptional);
		tag.m_128379_("Transport", transport);
		tag.m_128379_("Front", front);
		tag.m_128379_("Bus", bus);
		tag.m_128379_("Trolleybus", trolleybus);
		tag.m_128379_("Tram", tram);
		tag.m_128379_("Train", train);
		return tag;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		CompoundTag tag = pkt.m_131708_();
		this.m_142466_(tag);
	}
}
