// Stand-in for the host (Minecraft): BlockBehaviour (1.17+), as the mod calls it. The block hooks the host calls, with
// plain defaults; the 1.17 names are reached from the 1.19 ones.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final Material material;
    protected final boolean hasCollision;
    protected final SoundType soundType;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.material = properties.material;
        this.hasCollision = properties.hasCollision;
        this.soundType = properties.soundType;
    }

    public boolean isAirBlock() { return material != null && material.isAir(); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.valueOf("PASS");
    }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) { }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) != null) level.m_46747_(pos);
    }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean moving) { }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        m_7458_(state, level, pos, random instanceof java.util.Random r ? r : new java.util.Random());
    }
    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, java.util.Random random) { }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 0; }
    /**
     * Always an empty list here; the game builds drops from the block's loot table.
     */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) { return new ArrayList<>(); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) { return state; }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public MaterialColor m_60590_() { return MaterialColor.f_76398_; }
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
    public boolean m_7899_(BlockState state) { return false; }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        protected Material material;
        protected SoundType soundType = SoundType.f_56742_;
        protected boolean hasCollision = true;
        protected boolean canOcclude = true;
        protected float destroyTime;
        protected float explosionResistance;
        protected ToIntFunction<BlockState> lightEmission = s -> 0;

        protected Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }

        public Properties m_60918_(SoundType sound) { this.soundType = sound; return this; }
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; this.explosionResistance = resistance; return this; }
        public Properties m_60955_() { this.canOcclude = false; return this; }
        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }
        /**
         * The predicate is ignored here; the game keeps it and asks it later.
         */
        public Properties m_60991_(StatePredicate predicate) { return this; }
        /**
         * This predicate is also dropped, unlike in the game.
         */
        public Properties m_60982_(StatePredicate predicate) { return this; }
    }
}
