// Stand-in for the host (Minecraft): StairBlock (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    private final Supplier<BlockState> base;

    public StairBlock(Supplier<BlockState> base, Properties properties) { super(properties); this.base = base; }
    public StairBlock(BlockState base, Properties properties) { this(() -> base, properties); }
}
