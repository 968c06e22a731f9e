/*
 * Holds a junction light's link target and its three direction flags. link1 starts at
 * BlockPos.f_121853_, which the block treats as unlinked, and all three flags start true. Save,
 * load, the update tag and the persistent data mirror all use the same six keys (xPos, yPos, zPos,
 * Left, Straight, Right), so renaming one means changing every place together. Loading also copies
 * the values into getPersistentData, which JunctionLightMessage.set writes as well.
 */
package com.lanravel.transportmod.objects.blockentities.junction_light;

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

public class JunctionLightBlockEntity extends BlockEntity{
	public BlockPos link1 = BlockPos.f_121853_;
	public boolean left = true;
	public boolean straight = true;
	public boolean right = true;
	public JunctionLightBlockEntity(BlockPos position, BlockState state){
		super((BlockEntityType<?>) ModBlockEntities.JUNCTION_LIGHT_ENTITY.get(), position, state);
	}
	@Override
	public void m_142466_(CompoundTag compound){
		super.m_142466_(compound);
		// Missing keys read as 0 and false, so a tag without them turns off all three directions.
		link1 = new BlockPos(compound.m_128451_("xPos"), compound.m_128451_("yPos"), compound.m_128451_("zPos"));
		left = compound.m_128471_("Left");
		straight = compound.m_128471_("Straight");
		right = compound.m_128471_("Right");
		this.getPersistentData().m_128405_("xPos", compound.m_128451_("xPos"));
		this.getPersistentData().m_128405_("yPos", compound.m_128451_("yPos"));
		this.getPersistentData().m_128405_("zPos", compound.m_128451_("zPos"));
		this.getPersistentData().m_128379_("Left", compound.m_128471_("Left"));
		this.getPersistentData().m_128379_("Straight", compound.m_128471_("Straight"));
		this.getPersistentData().m_128379_("Right", compound.m_128471_("Right"));
	}
	@Override
	public void m_183515_(CompoundTag compound){
		super.m_183515_(compound);
		compound.m_128405_("xPos", this.link1.m_123341_());
		compound.m_128405_("yPos", this.link1.m_123342_());
		compound.m_128405_("zPos", this.link1.m_123343_());
		compound.m_128379_("Left", this.left);
		compound.m_128379_("Straight", this.straight);
		compound.m_128379_("Right", this.right);
	}
	@Override
	public void handleUpdateTag(CompoundTag tag){
		// Clients apply the update tag through the same load method, so it must carry every key
		// that load reads.
		this.m_142466_(tag);
	}
	/**
	 * Builds the same keys as save but without the superclass data.
	 */
	public CompoundTag m_5995_(){
		CompoundTag nbt = new CompoundTag();
		nbt.m_128405_("xPos", this.link1.m_123341_());
		nbt.m_128405_("yPos", this.link1.m_123342_());
		nbt.m_128405_("zPos", this.link1.m_123343_());
		nbt.m_128379_("Left", this.left);
		nbt.m_128379_("Straight", this.straight);
		nbt.m_128379_("Right", this.right);
		return nbt;
	}
	public Packet<ClientGamePacketListener> m_58483_(){
		// The packet carries the update tag, which onDataPacket reads back through the load
		// method.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt){
		this.m_142466_(pkt.m_131708_());
	}
}
