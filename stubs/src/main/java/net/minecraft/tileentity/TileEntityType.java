// Stand-in for the host (Minecraft): TileEntityType (1.16), as the mod calls it.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

public class TileEntityType<T> {
    private final Supplier<? extends T> factory;
    private final Set<net.minecraft.block.Block> validBlocks;

    /**
     * The data type argument is dropped here, unlike Minecraft, which keeps it with the factory
     * and valid blocks.
     */
    public TileEntityType(Supplier<? extends T> factory, Set<net.minecraft.block.Block> validBlocks, Object dataType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public static final class Builder<T> {
        private final Supplier<? extends T> factory;
        private final Set<net.minecraft.block.Block> validBlocks;

        private Builder(Supplier<? extends T> factory, Set<net.minecraft.block.Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        public static <T> Builder<T> func_223042_a(Supplier<? extends T> factory, net.minecraft.block.Block... blocks) {
            return new Builder<>(factory, new java.util.HashSet<>(java.util.Arrays.asList(blocks)));
        }
        public TileEntityType<T> func_206865_a(Object dataType) { return new TileEntityType<>(factory, validBlocks, dataType); }
    }
}
