// Stand-in for the host (Minecraft): BlockState (1.16), as the mod calls it; extends the 1.17+ BlockState and is the
// class every state is made as, so one state serves both.
package net.minecraft.block;

import java.util.Map;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends net.minecraft.world.level.block.state.BlockState {
    public BlockState(net.minecraft.world.level.block.Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        super(owner, values, definition);
    }

    /** The block as a 1.16 Block, or null where the block is only a 1.17+ one. */
    public Block func_177230_c() { return owner instanceof Block b ? b : null; }
    public Block getBlock() { return func_177230_c(); }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) { return m_61143_(property); }
    public <T extends Comparable<T>> T get(Property<T> property) { return m_61143_(property); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        Object v = value;
        if (v instanceof net.minecraft.util.Direction d && property.m_61709_() == net.minecraft.core.Direction.class) v = d.toCore();
        return (BlockState) m_61124_((Property) property, (Comparable) v);
    }
    public <T extends Comparable<T>, V extends T> BlockState with(Property<T> property, V value) { return func_206870_a(property, value); }

    public Vector3d func_191059_e(IBlockReader world, BlockPos pos) { return net.minecraft.world.phys.Vec3.f_82478_; }
    public net.minecraft.fluid.FluidState func_204520_s() { return net.minecraft.fluid.FluidState.of(m_60819_()); }
    public boolean func_200132_m() { return !m_60795_(); }
}
