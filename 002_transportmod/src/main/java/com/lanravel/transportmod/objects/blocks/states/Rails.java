/*
 * Defines thirteen values of a "shape" block-state property, each with a factory that sets RAILS
 * on a block's m_49966_() state. Besides the two is comparisons, isRail checks the block at a
 * position against seven ModBlocks entries. onSlab inspects the text of the state one block below
 * for both "slab" and "bottom".
 */
package com.lanravel.transportmod.objects.blocks.states;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum Rails implements StringRepresentable {

    STRAIGHT("straight"),
    DIAGONAL("diagonal"),
    LEFT("left"),
    RIGHT("right"),
    STRAIGHT_LEFT("straight_left"),
    STRAIGHT_RIGHT("straight_right"),
    DIAGONAL_STRAIGHT_LEFT("diagonal_straight_left"),
    DIAGONAL_STRAIGHT_RIGHT("diagonal_straight_right"),
    CROSSOVER("crossover"),
    SLOPE("slope"),
    SLOPE_F("slope_f"),
    UP("up"),
    UP_F("up_f");

    /**
     * Keyed "shape", unlike the "variant" key used in Electrics.
     */
    public static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
    private final String name;

    Rails(String type) {
        this.name = type;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String m_7912_() {
        return this.name;
    }

    /**
     * line gives STRAIGHT and diag gives DIAGONAL. The C and F suffixes map to STRAIGHT_* and
     * DIAGONAL_STRAIGHT_*, while slopeF and upF give SLOPE_F and UP_F.
     */
    public static final BlockState line(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.STRAIGHT);
    }

    public static final BlockState crossover(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.CROSSOVER);
    }

    public static final BlockState diag(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.DIAGONAL);
    }

    public static final BlockState left(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.LEFT);
    }

    public static final BlockState leftC(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.STRAIGHT_LEFT);
    }

    public static final BlockState leftF(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.DIAGONAL_STRAIGHT_LEFT);
    }

    public static final BlockState right(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.RIGHT);
    }

    public static final BlockState rightC(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.STRAIGHT_RIGHT);
    }

    public static final BlockState rightF(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT);
    }

    public static final BlockState slope(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.SLOPE);
    }

    public static final BlockState slopeF(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.SLOPE_F);
    }

    public static final BlockState up(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.UP);
    }

    public static final BlockState upF(Block block) {
        return block.m_49966_().m_61124_(Rails.RAILS, Rails.UP_F);
    }

    /**
     * True only if both states yield the same constant; any exception from either read gives
     * false.
     */
    public static boolean is(BlockState state1, BlockState state2) {
        boolean same;
        try {
            same = (state1.m_61143_(RAILS) == state2.m_61143_(RAILS));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    /**
     * Compares block instances by reference in a fixed order and calls get() on each entry until
     * one matches. A match needs one of these exact seven objects, so any block not in the chain
     * returns false.
     */
    public static boolean isRail(LevelAccessor world, double x, double y, double z) {
        Block block = PTMBlock.getBlock(world, x, y, z);
        if (block == ModBlocks.RAIL.get()) {
            return true;
        } else if (block == ModBlocks.RAIL_CROSSING.get()) {
            return true;
        } else if (block == ModBlocks.OLD_POWERED_RAIL3.get()) {
            return true;
        } else if (block == ModBlocks.OLD_POWERED_RAIL4.get()) {
            return true;
        } else if (block == ModBlocks.OLD_RAIL.get()) {
            return true;
        } else if (block == ModBlocks.POWERED_RAIL3.get()) {
            return true;
        } else if (block == ModBlocks.POWERED_RAIL4.get()) {
            return true;
        }
        return false;
    }

    /**
     * Tests the state directly below at y - 1, so y = 65 checks 64. The text is lower-cased so
     * both checks ignore case. Both "slab" and "bottom" must appear, so a state containing only
     * "slab" returns false. The state is fetched twice, once for each word.
     */
    public static boolean onSlab(LevelAccessor world, double x, double y, double z) {
        if (PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase().contains("slab") && PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase().contains("bottom")) {
            return true;
        }
        return false;
    }

    /**
     * Truncates coordinates toward zero before the lookup, so x = -3.7 reads column -3; any
     * failure returns false.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(Rails.RAILS) == state.m_61143_(Rails.RAILS));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
