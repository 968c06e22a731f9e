// Stand-in for the host (Minecraft): BlockRayTraceResult (1.16), as the mod calls it; the class every block hit is made
// as, so one hit serves both eras.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockRayTraceResult extends BlockHitResult {
    public BlockRayTraceResult(boolean miss, Vec3 location, net.minecraft.core.Direction direction, net.minecraft.core.BlockPos pos, boolean inside) {
        super(miss, location, direction, pos, inside);
    }
    public BlockRayTraceResult(net.minecraft.util.math.vector.Vector3d location, Direction direction, BlockPos pos, boolean inside) {
        this(false, Vec3.of(location), direction.toCore(), pos, inside);
    }

    public static BlockRayTraceResult of(BlockHitResult hit) {
        if (hit == null || hit instanceof BlockRayTraceResult) return (BlockRayTraceResult) hit;
        return new BlockRayTraceResult(hit.m_6662_() == Type.MISS, hit.m_82450_(), hit.m_82434_(), hit.m_82425_(), hit.m_82436_());
    }
}
