// Stand-in for the host (Minecraft): IWorld (1.16), as the mod calls it; extends LevelAccessor so one world serves both.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends net.minecraft.world.level.LevelAccessor, IBlockReader {
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);
    boolean func_175623_d(BlockPos pos);
    boolean func_175655_b(BlockPos pos, boolean drop);
    boolean func_175710_j(BlockPos pos);
    boolean func_201670_d();
    int func_201696_r(BlockPos pos);
    net.minecraft.world.level.storage.LevelData func_72912_H();
}
