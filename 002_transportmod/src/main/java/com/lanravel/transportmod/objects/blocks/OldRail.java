/*
 * Defines a directional rail block whose state holds a facing, a rail layout and a slab flag.
 * Placement sets the context's horizontal direction, a STRAIGHT layout and the answer of
 * Rails.onSlab. After that, Railways.blockPlaced and Railways.correctPlacementState receive
 * template states for the layouts and settle the final one, and the correction runs again on every
 * neighbour change. The shape method then picks a box per layout and hands it, with the facing, to
 * PTMBlock.box.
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

public class OldRail extends BBDirectional {
    /**
     * Layout property stored under the name "shape"; both the shape switch and the Railways calls
     * key off it. A Rails constant with no case below falls through to the straight box, and one
     * left out of the template lists is never offered to Railways.
     */
    private static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
    /**
     * True when the rail rests on a slab; it lowers every height in the shape by 8 units.
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public OldRail() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // The default state is a straight, north-facing rail off any slab; every Railways template
        // below is derived from this default and so carries these facing and slab values.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, RAILS, SLAB});
    }

    /**
     * The layout always starts STRAIGHT here and is only refined later by the Railways hooks; the
     * slab flag comes from Rails.onSlab at the clicked position.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        int x = context.m_8083_().m_123341_();
        int y = context.m_8083_().m_123342_();
        int z = context.m_8083_().m_123343_();
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, Rails.onSlab(world, x, y, z));
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    /**
     * The box is built from three heights: yMin for layouts that reach below the rail bed, yBase
     * for flat switch pieces and yMax for the top, all moved by the offset the state reports for
     * this position.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        double yMin = -3.2D;
        double yBase = 0.0D;
        double yMax = 2.5D;
        boolean slab = state.m_61143_(SLAB).booleanValue();
        // On a slab all three heights drop by 8, so yMin -3.2 becomes -11.2, yBase 0 becomes -8
        // and yMax 2.5 becomes -5.5.
        if (slab) {
            yMin -= 8.0D;
            yBase -= 8.0D;
            yMax -= 8.0D;
        }
        // Switch pieces start at yBase, while DIAGONAL, UP and the straight default start lower at
        // yMin. Slopes rise 8 units above yMax and UP pieces 16, so a slope on a slab spans -7.4
        // to 2.5.
        switch (state.m_61143_(RAILS)) {
            case DIAGONAL_STRAIGHT_LEFT:
            case DIAGONAL_STRAIGHT_RIGHT:
            case CROSSOVER:
                return PTMBlock.box(-4.0D, yBase, -4.0D, 20.0D, yMax, 20.0D, offset, state.m_61143_(FACING));
            case DIAGONAL:
                return PTMBlock.box(-6.0D, yMin, -6.0D, 22.0D, yMax, 22.0D, offset, state.m_61143_(FACING));
            case LEFT:
            case STRAIGHT_LEFT:
                return PTMBlock.box(-12.0D, yBase, 0.0D, 24.0D, yMax, 16.0D, offset, state.m_61143_(FACING));
            case RIGHT:
            case STRAIGHT_RIGHT:
                return PTMBlock.box(-8.0D, yBase, 0.0D, 28.0D, yMax, 16.0D, offset, state.m_61143_(FACING));
            case SLOPE_F:
            case SLOPE:
                return PTMBlock.box(-15.0D, yBase + 0.6D, 0.0D, 31.0D, yMax + 8.0D, 19.0D, offset, state.m_61143_(FACING));
            case UP_F:
            case UP:
                return PTMBlock.box(-15.0D, yMin, 0.0D, 31.0D, yMax + 16.0D, 19.0D, offset, state.m_61143_(FACING));
        }
        // STRAIGHT and any layout without a case land here: 46 units along x from -15 to 31, and
        // 16 along z.
        return PTMBlock.box(-15.0D, yMin, 0.0D, 31.0D, yMax, 16.0D, offset, state.m_61143_(FACING));
    }

    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Gives Railways the slab property, a straight and a diagonal template and the placing
        // entity; coordinates go as doubles here, while the two correction hooks pass ints.
        Railways.blockPlaced(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), placer, world, x, y, z);
    }

    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Runs when the block is added and passes all thirteen layout templates in a fixed order:
        // straight, crossover, diagonal, the three left, the three right, the slope pair and the
        // up pair. That order must match the parameters of Railways.correctPlacementState.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), this.m_49966_().m_61124_(RAILS, Rails.LEFT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.RIGHT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.SLOPE), this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F), this.m_49966_().m_61124_(RAILS, Rails.UP), this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }

    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Repeats the same correction whenever an adjacent block changes; keep this argument list
        // identical to the one in the hook above.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), this.m_49966_().m_61124_(RAILS, Rails.LEFT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.RIGHT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.SLOPE), this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F), this.m_49966_().m_61124_(RAILS, Rails.UP), this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }
}
