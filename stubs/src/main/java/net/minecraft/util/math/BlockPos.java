// Stand-in for the host (Minecraft): BlockPos (1.16), as the mod calls it; extends the 1.17+ BlockPos and is the class
// every position is made as, so one position serves both.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockPos extends net.minecraft.core.BlockPos {

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vector3d v) { super(v); }
    public BlockPos(net.minecraft.core.BlockPos p) { super(p); }

    /** The same position as a 1.16 BlockPos. */
    public static BlockPos of(net.minecraft.core.BlockPos p) { return p == null || p instanceof BlockPos ? (BlockPos) p : new BlockPos(p); }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
}
