// Stand-in for the host (Minecraft): BlockEntity (1.17+), as the mod calls it. Saves and loads through CompoundTag,
// knows its level, position and state, and counts setChanged calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;
    private CompoundTag persistentData;
    private int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; }
    public Level m_58904_() { return f_58857_; }
    public Level getLevel() { return f_58857_; }
    public void m_142339_(Level level) { this.f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockPos getBlockPos() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public BlockState getBlockState() { return blockState; }
    public void m_155250_(BlockState state) { this.blockState = state; }

    public void m_142466_(CompoundTag tag) {
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
    }
    protected void m_183515_(CompoundTag tag) { }
    /** The 1.17 save; the host's save runs it, and it runs the 1.19 saveAdditional. */
    public CompoundTag m_6945_(CompoundTag tag) { m_183515_(tag); return tag; }
    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_6945_(tag);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        return tag;
    }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) { }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Only counts calls here; the game's setChanged also marks the chunk as changed and updates
     * nearby comparators when a level is set.
     */
    public void m_6596_() {
        changes++;
    }

    public boolean m_7531_(int id, int param) { return false; }
    public void m_7651_() { this.f_58859_ = true; }
}
