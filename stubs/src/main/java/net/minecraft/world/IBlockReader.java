// Stand-in for the host (Minecraft): IBlockReader (1.16), as the mod calls it; base of the 1.17+ BlockGetter.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    BlockState func_180495_p(BlockPos pos);

    default BlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }
}
