// Stand-in for the host (Minecraft): BlockEntityType (1.17+), as the mod calls it.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    /**
     * The data type is ignored here; the game's type keeps it.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Object dataType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
    public T create(BlockPos pos, BlockState state) { return m_155264_(pos, state); }
    public Set<Block> validBlocks() { return validBlocks; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Builds a mutable set here; the game's builder makes an immutable copy of the blocks.
            return new Builder<>(factory, new java.util.HashSet<>(java.util.Arrays.asList(blocks)));
        }
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) { return m_155273_(factory, blocks); }

        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
        public BlockEntityType<T> build(Object dataType) { return m_58966_(dataType); }
    }
}
