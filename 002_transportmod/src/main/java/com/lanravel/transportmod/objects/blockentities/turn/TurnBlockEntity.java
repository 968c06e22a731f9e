/*
 * Holds one turn block's settings: a line string and nine vehicle flags. By default the line list
 * is empty, car and lorrie are required, the optional flags are off and every transport type is
 * on. Loading copies each value both into the fields and into the entity's persistent data under
 * the same keys; TurnMessage.set also writes both. Saving, the update tag and the data packet all
 * carry the same ten keys, and both client-side update paths feed back into the load method.
 */
package com.lanravel.transportmod.objects.blockentities.turn;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TurnBlockEntity extends BlockEntity {
	/**
	 * Text from the screen's line box, which arrives trimmed and at most 256 characters long when
	 * sent by TurnScreen.
	 */
	public String lines = "";
	/**
	 * CarR/CarO and LorrieR/LorrieO are the tag keys for these four flags; every other key is the
	 * field name with a capital first letter.
	 */
	public boolean car = true;
	public boolean carOptional = false;
	public boolean lorrie = true;
	public boolean lorrieOptional = false;
	/**
	 * When transport is set, TurnScreen's save forces bus, trolleybus, tram and train on as well.
	 */
	public boolean transport = true;
	public boolean bus = true;
	public boolean trolleybus = true;
	public boolean tram = true;
	public boolean train = true;


	public TurnBlockEntity(BlockPos position, BlockState state) {
		super(ModBlockEntities.TURN_ENTITY.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// The fields and the persistent copy are filled from the same tag, so both views are
		// identical after every load or client sync.
		this.lines = compound.m_128461_("Lines");
		this.car = compound.m_128471_("CarR");
		this.carOptional = compound.m_128471_("CarO");
		this.lorrie = compound.m_128471_("LorrieR");
		this.lorrieOptional = compound.m_128471_("LorrieO");
		this.transport = compound.m_128471_("Transport");
		this.bus = compound.m_128471_("Bus");
		this.trolleybus = compound.m_128471_("Trolleybus");
		this.tram = compound.m_128471_("Tram");
		this.train = compound.m_128471_("Train");
		this.getPersistentData().m_128359_("Lines", compound.m_128461_("Lines"));
		this.getPersistentData().m_128379_("CarR", compound.m_128471_("CarR"));
		this.getPersistentData().m_128379_("CarO", compound.m_128471_("CarO"));
		this.getPersistentData().m_128379_("LorrieR", compound.m_128471_("LorrieR"));
		this.getPersistentData().m_128379_("LorrieO", compound.m_128471_("LorrieO"));
		this.getPersistentData().m_128379_("Transport", compound.m_128471_("Transport"));
		this.getPersistentData().m_128379_("Bus", compound.m_128471_("Bus"));
		this.getPersistentData().m_128379_("Trolleybus", compound.m_128471_("Trolleybus"));
		this.getPersistentData().m_128379_("Tram", compound.m_128471_("Tram"));
		this.getPersistentData().m_128379_("Train", compound.m_128471_("Train"));
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		// The keys written here must match those read in m_142466_ exactly, or the values are lost
		// on the next load.
		super.m_183515_(compound);
		compound.m_128359_("Lines", this.lines);
		compound.m_128379_("CarR", this.car);
		compound.m_128379_("CarO", this.carOptional);
		compound.m_128379_("LorrieR", this.lorrie);
		compound.m_128379_("LorrieO", this.lorrieOptional);
		compound.m_128379_("Transport", this.transport);
		compound.m_128379_("Bus", this.bus);
		compound.m_128379_("Trolleybus", this.trolleybus);
		compound.m_128379_("Tram", this.tram);
		compound.m_128379_("Train", this.train);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		// Update tags go through the same load path, so the client's persistent data is refreshed
		// too.
		this.m_142466_(tag);
	}
	
	@Override
	public CompoundTag m_5995_() {
		// A fresh tag holding just the ten settings, under the keys used by m_183515_.
		CompoundTag nbt = new CompoundTag();
		nbt.m_128359_("Lines", this.lines);
		nbt.m_128379_("CarR", this.car);
		nbt.m_128379_("CarO", this.carOptional);
		nbt.m_128379_("LorrieR", this.lorrie);
		nbt.m_128379_("LorrieO", this.lorrieOptional);
		nbt.m_128379_("Transport", this.transport);
		nbt.m_128379_("Bus", this.bus);
		nbt.m_128379_("Trolleybus", this.trolleybus);
		nbt.m_128379_("Tram", this.tram);
		nbt.m_128379_("Train", this.train);
		return nbt;
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		// Packet built from this entity; on the client, onDataPacket hands its tag to m_142466_.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
		this.m_142466_(pkt.m_131708_());
	}
	
}
