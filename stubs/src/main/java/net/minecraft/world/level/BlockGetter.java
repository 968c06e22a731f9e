// Stand-in for the host (Minecraft): BlockGetter (1.17+), as the mod calls it; extends the 1.16 IBlockReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends net.minecraft.world.IBlockReader {
    BlockState m_8055_(BlockPos pos);
    BlockEntity m_7702_(BlockPos pos);
    FluidState m_6425_(BlockPos pos);
    /** getMinBuildHeight (LevelHeightAccessor): the lowest y of the overworld. */
    default int m_141937_() { return -64; }
}
