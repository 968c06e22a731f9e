// Stand-in for the host (Minecraft): BlockHitResult (1.17+), as the mod calls it; made as the 1.16 BlockRayTraceResult,
// which extends it.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    /**
     * Protected here, while Minecraft has a public constructor for hits; of is the way in.
     */
    protected BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.miss = miss; this.direction = direction; this.blockPos = pos; this.inside = inside;
    }

    /**
     * Always builds a hit, never a miss; Minecraft instead offers a public constructor and a
     * static miss method.
     */
    public static BlockHitResult of(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        return new net.minecraft.util.math.BlockRayTraceResult(false, location, direction, pos, inside);
    }

    public BlockPos m_82425_() { return blockPos; }
    public BlockPos getBlockPos() { return blockPos; }
    public Direction m_82434_() { return direction; }
    public Direction getDirection() { return direction; }
    public boolean m_82436_() { return inside; }
    @Override public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
