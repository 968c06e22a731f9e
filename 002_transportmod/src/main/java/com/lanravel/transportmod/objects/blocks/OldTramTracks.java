/*
 * Defines a directional tram-track block with the same state layout as the old rail: a facing, a
 * rail layout and a slab flag. Placement sets the context's horizontal direction, a STRAIGHT
 * layout and the result of Rails.onSlab. The Railways hooks then pick the real layout on
 * placement, on being added and after every neighbour change. Compared with the rail, the shape
 * table is lower and narrower, and every case starts at yMin.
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

public class OldTramTracks extends BBDirectional {
    /**
     * Layout property saved as "shape"; any Rails constant missing from the switch below gets the
     * flat default box.
     */
    private static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
    /**
     * Slab flag; when true, both shape heights move down by 8.
     */
    private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public OldTramTracks() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // The default state is straight, north-facing and off a slab, and the Railways templates
        // are built from it.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING, RAILS, SLAB});
    }

    /**
     * Placement always chooses STRAIGHT; the final layout comes from the Railways calls that
     * follow.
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
     * Tram shapes use only two heights, yMin and yMax, both moved by the state's offset for this
     * position.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        double yMin = -5.3D;
        double yMax = 0.7D;
        boolean slab = state.m_61143_(SLAB).booleanValue();
        // On a slab, yMin -5.3 becomes -13.3 and yMax 0.7 becomes -7.3.
        if (slab) {
            yMin -= 8.0D;
            yMax -= 8.0D;
        }
        // Most layouts share a 26-unit width from -5 to 21, while the diagonal kinds use a square
        // from -3 to 19. Slopes add 8 and UP pieces add 16 to the top, so a slope off a slab spans
        // -5.3 to 8.7.
        switch (state.m_61143_(RAILS)) {
            case SLOPE_F:
            case SLOPE:
                return PTMBlock.box(-5.0D, yMin, 0.0D, 21.0D, yMax + 8.0D, 16.0D, offset, state.m_61143_(FACING));
            case DIAGONAL_STRAIGHT_LEFT:
            case DIAGONAL_STRAIGHT_RIGHT:
            case CROSSOVER:
            case DIAGONAL:
                return PTMBlock.box(-3.0D, yMin, -3.0D, 19.0D, yMax, 19.0D, offset, state.m_61143_(FACING));
            case UP_F:
            case UP:
                return PTMBlock.box(-5.0D, yMin, 0.0D, 21.0D, yMax + 16.0D, 16.0D, offset, state.m_61143_(FACING));
        }
        // STRAIGHT, LEFT, RIGHT, STRAIGHT_LEFT and STRAIGHT_RIGHT have no case and all get this
        // flat box.
        return PTMBlock.box(-5.0D, yMin, 0.0D, 21.0D, yMax, 16.0D, offset, state.m_61143_(FACING));
    }

    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        // Passes Railways the slab property, a straight and a diagonal template and the placing
        // entity, with the coordinates as doubles.
        Railways.blockPlaced(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), placer, world, x, y, z);
    }

    public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // On being added, all thirteen layout templates are passed in the fixed order
        // Railways.correctPlacementState expects.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), this.m_49966_().m_61124_(RAILS, Rails.LEFT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.RIGHT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.SLOPE), this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F), this.m_49966_().m_61124_(RAILS, Rails.UP), this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }

    public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Reruns the same correction after every neighbour change; keep this list in step with the
        // one above.
        Railways.correctPlacementState(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), this.m_49966_().m_61124_(RAILS, Rails.LEFT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT), this.m_49966_().m_61124_(RAILS, Rails.RIGHT), this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT), this.m_49966_().m_61124_(RAILS, Rails.SLOPE), this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F), this.m_49966_().m_61124_(RAILS, Rails.UP), this.m_49966_().m_61124_(RAILS, Rails.UP_F), world, x, y, z);
    }
}
