// Stand-in for the host (Minecraft): AbstractBlock (1.16), as the mod calls it; extends the 1.17+ Block, and its 1.17+
// hooks call the 1.16 names, so a 1.16 block works where the host calls the new names.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AbstractBlock extends net.minecraft.world.level.block.Block {
    protected AbstractBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { super(properties); }

    protected static BlockState s(net.minecraft.world.level.block.state.BlockState state) { return (BlockState) state; }

    // ---- 1.16 hooks, with plain defaults ----
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.valueOf("PASS");
    }
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return VoxelShapes.func_197868_b(); }
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return hasCollision ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) { }
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        super.m_6810_(state, (net.minecraft.world.level.Level) world, core(pos), newState, moving);
    }
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) { }
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) { }
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos, boolean moving) { }
    public void func_176199_a(World world, BlockPos pos, Entity entity) { }
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) { }
    /**
     * Always false here, whereas Minecraft lets skylight pass down through a block whose shape is
     * not a full cube and that holds no fluid.
     */
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) { return false; }
    /**
     * Always 0 here; Minecraft returns the maximum light level for opaque blocks, and otherwise 0
     * or 1 by whether skylight passes.
     */
    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) { return 0; }
    /**
     * Always an empty list here, while Minecraft rolls the block's loot table for its drops.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) { return new ArrayList<>(); }
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) { }
    /**
     * Gives null here, while Forge by default returns a stack of the block's item.
     */
    public ItemStack getPickBlock(BlockState state, net.minecraft.util.math.RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) { return null; }

    public boolean shouldDisplayFluidOverlay(BlockState state, net.minecraft.world.IBlockDisplayReader world, BlockPos pos, net.minecraft.fluid.FluidState fluid) { return false; }
    @Override public boolean shouldDisplayFluidOverlay(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockAndTintGetter level,
            net.minecraft.core.BlockPos pos, net.minecraft.world.level.material.FluidState fluid) {
        return shouldDisplayFluidOverlay(s(state), (net.minecraft.world.IBlockDisplayReader) level, BlockPos.of(pos), net.minecraft.fluid.FluidState.of(fluid));
    }

    public BlockState func_176223_P() { return s(m_49966_()); }
    public Block getBlock() { return (Block) this; }
    public net.minecraft.world.level.block.state.StateDefinition<net.minecraft.world.level.block.Block, net.minecraft.world.level.block.state.BlockState> func_176194_O() { return m_49965_(); }
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    private static net.minecraft.core.BlockPos core(BlockPos pos) { return pos; }

    // ---- the 1.17+ hooks the host calls, reaching the 1.16 names ----
    @Override public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level,
            net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
        ActionResultType r = func_225533_a_(s(state), level, BlockPos.of(pos), (PlayerEntity) player, Hand.valueOf(hand.name()), BlockRayTraceResult.of(hit));
        return r == null ? null : net.minecraft.world.InteractionResult.valueOf(r.name());
    }
    @Override public net.minecraft.world.phys.shapes.VoxelShape m_5940_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level,
            net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        return func_220053_a(s(state), level, BlockPos.of(pos), ISelectionContext.of(context));
    }
    @Override public net.minecraft.world.phys.shapes.VoxelShape m_5939_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level,
            net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        return func_220071_b(s(state), level, BlockPos.of(pos), ISelectionContext.of(context));
    }
    @Override public void m_6807_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState old, boolean moving) {
        func_220082_b(s(state), level, BlockPos.of(pos), s(old), moving);
    }
    @Override public void m_6810_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState newState, boolean moving) {
        func_196243_a(s(state), level, BlockPos.of(pos), s(newState), moving);
    }
    @Override public void m_6861_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.Block neighbor, net.minecraft.core.BlockPos fromPos, boolean moving) {
        // A neighbour that is only a 1.17+ block reaches the 1.16 hook as null, while Minecraft
        // passes the block itself.
        func_220069_a(s(state), level, BlockPos.of(pos), neighbor instanceof Block b ? b : null, BlockPos.of(fromPos), moving);
    }
    @Override public void m_7458_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, Random random) {
        func_225534_a_(s(state), (ServerWorld) level, BlockPos.of(pos), random);
    }
    @Override public void m_6402_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.entity.LivingEntity placer, net.minecraft.world.item.ItemStack stack) {
        func_180633_a(level, BlockPos.of(pos), s(state), (LivingEntity) placer, stack);
    }
    @Override public void m_7892_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
            net.minecraft.world.entity.Entity entity) {
        func_196262_a(s(state), level, BlockPos.of(pos), (Entity) entity);
    }
    @Override public void m_141947_(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.entity.Entity entity) {
        func_176199_a(level, BlockPos.of(pos), (Entity) entity);
    }
    @Override public boolean m_7420_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return func_200123_i(s(state), level, BlockPos.of(pos));
    }
    @Override public int m_7753_(net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return func_200011_d(s(state), level, BlockPos.of(pos));
    }

    public static class Properties extends net.minecraft.world.level.block.state.BlockBehaviour.Properties {
        protected Properties(net.minecraft.world.level.material.Material material) { super(material); }

        public static Properties func_200945_a(net.minecraft.block.material.Material material) { return new Properties(material); }
        public static Properties create(net.minecraft.block.material.Material material) { return func_200945_a(material); }
        public Properties func_200947_a(SoundType sound) { m_60918_(sound); return this; }
        public Properties func_235838_a_(ToIntFunction<net.minecraft.world.level.block.state.BlockState> light) { m_60953_(light); return this; }
        public Properties func_200942_a() { m_60910_(); return this; }
        public Properties func_226896_b_() { m_60955_(); return this; }
    }
}
