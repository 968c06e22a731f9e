/*
 * Defines a directional rail block whose state holds a track shape from Rails, a slab flag and a
 * facing. Placement always starts a rail as STRAIGHT with the slab flag read from the target
 * position. Choosing the real shape is left to Railways: it is called with two template states
 * from the placement callback, and with thirteen templates from both m_6807_ and m_6861_. The
 * collision box is picked by shape, lowered for slab rails, and handed to PTMBlock.box with the
 * state's offset and facing.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.Railways;
import com.lanravel.transportmod.objects.blocks.states.Rails;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Rail extends BBDirectional {

    /**
     * Stored under the name "shape"; RailCrossing reads that name from neighbouring rails to
     * detect diagonals, so renaming it would break that lookup.
     */
    private static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
    /**
     * Public, and passed to Railways as the property itself rather than as a value.
     */
    public static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");
    public Rail() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // Default state is STRAIGHT, not on a slab, facing NORTH; every template handed to
        // Railways below is built from this default, so each carries the same slab and facing
        // values with only the shape swapped in.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set in the default state and in the templates must be registered here, or
        // setting it on a state would fail.
        builder.m_61104_(new Property[] { FACING, RAILS, SLAB });
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing comes from the context and the shape always starts as STRAIGHT. The slab flag is
        // whatever Rails.onSlab reports for the block coordinates being placed into.
        LevelAccessor world = context.m_43725_();
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, Rails.onSlab(world, x, y, z));
    }
    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Returns true for every state and position.
        return true;
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Bounds are built from three heights plus the state's position offset. For a slab rail
        // all three drop by 8, so yBottom -3.2 becomes -11.2, yLow 0 becomes -8 and yTop 2.5
        // becomes -5.5.
        Vec3 offset = state.m_60824_(world, pos);
        double yBottom = -3.2;
        double yLow = 0;
        double yTop = 2.5;
        boolean slab = state.m_61143_(SLAB);
        if (slab) {
            yBottom = yBottom - 8;
            yLow = yLow - 8;
            yTop = yTop - 8;
        }
        // LEFT spans -12 to 24 on x while RIGHT spans -8 to 28, so each curve reaches further
        // toward its own side; both cover 0 to 16 on z.
        switch(state.m_61143_(RAILS)) {
            case DIAGONAL:
                return PTMBlock.box(-6.0, yBottom, -6.0, 22, yTop, 22.0, offset, state.m_61143_(FACING));
            case DIAGONAL_STRAIGHT_LEFT:
            case DIAGONAL_STRAIGHT_RIGHT:
            case CROSSOVER:
                return PTMBlock.box(-4.0, yLow, -4.0, 20, yTop, 20.0, offset, state.m_61143_(FACING));
            case LEFT:
            case STRAIGHT_LEFT:
                return PTMBlock.box(-12.0, yLow, 0.0, 24, yTop, 16.0, offset, state.m_61143_(FACING));
            case RIGHT:
            case STRAIGHT_RIGHT:
                return PTMBlock.box(-8.0, yLow, 0.0, 28, yTop, 16.0, offset, state.m_61143_(FACING));
            case SLOPE:
            case SLOPE_F:
                // Slopes lift the base by 0.6 and the top by 8: off a slab that gives 0.6 to 10.5,
                // on a slab -7.4 to 2.5.
                return PTMBlock.box(-15.0, yLow + 0.6, 0.0, 31, yTop + 8, 19.0, offset, state.m_61143_(FACING));
            case UP:
            case UP_F:
                // UP keeps the deeper yBottom and raises the top by 16, giving -3.2 to 18.5 off a
                // slab.
                return PTMBlock.box(-15.0, yBottom, 0.0, 31, yTop + 16, 19.0, offset, state.m_61143_(FACING));
        }
        // Any shape without a case above, STRAIGHT included, uses the straight box, -15 to 31 on x
        // and 0 to 16 on z.
        return PTMBlock.box(-15.0, yBottom, 0.0, 31, yTop, 16.0, offset, state.m_61143_(FACING));
    }
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Railways receives the SLAB property, the STRAIGHT and DIAGONAL templates, the placing
        // entity and the coordinates as doubles; the placed blockstate and item stack are not
        // passed on.
        Railways.blockPlaced(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), placer, world, x, y, z);
    }
    @Override
    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Railways takes the thirteen shape templates by position, so this order has to match its
        // parameter list. The identical call in the neighbour-change method must be kept in step
        // with this one.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL),
                this.m_49966_().m_61124_(RAILS, Rails.LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.SLOPE),
                this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F),
                this.m_49966_().m_61124_(RAILS, Rails.UP),
                this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }
    @Override
    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Runs the same Railways check on every neighbour change; the neighbour block and the
        // source position are not used.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL),
                this.m_49966_().m_61124_(RAILS, Rails.LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT),
                this.m_49966_().m_61124_(RAILS, Rails.RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT),
                this.m_49966_().m_61124_(RAILS, Rails.SLOPE),
                this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F),
                this.m_49966_().m_61124_(RAILS, Rails.UP),
                this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }
}
