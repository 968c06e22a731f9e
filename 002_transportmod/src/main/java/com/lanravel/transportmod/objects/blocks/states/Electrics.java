/*
 * Defines the thirteen shape values of a "variant" block-state property. Each constant has a
 * factory that takes a block's m_49966_() state and sets ELECTRICS to that constant. Two is
 * overloads compare the value held by two states, or the value at a world position against a given
 * state.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum Electrics implements StringRepresentable {

    STRAIGHT("straight"),
    STRAIGHT_ATTACHED("straight_attached"),
    DIAGONAL("diagonal"),
    DIAGONAL_ATTACHED("diagonal_attached"),
    TURN_LEFT("turn_left"),
    TURN_RIGHT("turn_right"),
    TURN_STRAIGHT_LEFT("turn_straight_left"),
    TURN_STRAIGHT_RIGHT("turn_straight_right"),
    DIAGONAL_STRAIGHT_LEFT("diagonal_straight_left"),
    DIAGONAL_STRAIGHT_RIGHT("diagonal_straight_right"),
    CROSSOVER("crossover"),
    SLOPE("slope"),
    UP("up");

    /**
     * Shares the key "variant" with the properties in Clocks and Shapes but is a separate object,
     * and every helper here reads and writes only this instance.
     */
    public static final EnumProperty<Electrics> ELECTRICS = EnumProperty.m_61587_("variant", Electrics.class);
    private final String name;

    Electrics(String type) {
        this.name = type;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns the constructor text, identical to toString.
     */
    public String m_7912_() {
        return this.name;
    }

    /**
     * Factory names do not always echo the constant: full gives STRAIGHT_ATTACHED, middle gives
     * CROSSOVER, and diag_full gives DIAGONAL_ATTACHED.
     */
    public static final BlockState line(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.STRAIGHT);
    }

    public static final BlockState full(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.STRAIGHT_ATTACHED);
    }

    public static final BlockState middle(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.CROSSOVER);
    }

    public static final BlockState diag(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.DIAGONAL);
    }

    public static final BlockState diag_full(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.DIAGONAL_ATTACHED);
    }

    public static final BlockState left(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.TURN_LEFT);
    }

    /**
     * C variants map to TURN_STRAIGHT_* and F variants to DIAGONAL_STRAIGHT_*, so leftC gives
     * TURN_STRAIGHT_LEFT and leftF gives DIAGONAL_STRAIGHT_LEFT, and the right-hand trio mirrors
     * this.
     */
    public static final BlockState leftC(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.TURN_STRAIGHT_LEFT);
    }

    public static final BlockState leftF(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT);
    }

    public static final BlockState right(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.TURN_RIGHT);
    }

    public static final BlockState rightC(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT);
    }

    public static final BlockState rightF(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT);
    }

    public static final BlockState up(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.UP);
    }

    public static final BlockState slope(Block block) {
        return block.m_49966_().m_61124_(Electrics.ELECTRICS, Electrics.SLOPE);
    }

    /**
     * Compares with ==, which is exact for enum constants; an exception from either read returns
     * false rather than escaping to the caller.
     */
    public static boolean is(BlockState state1, BlockState state2) {
        boolean same;
        try {
            same = (state1.m_61143_(ELECTRICS) == state2.m_61143_(ELECTRICS));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    /**
     * Looks up the world state at the truncated position, so y = 64.9 reads row 64 and z = -1.2
     * reads -1; a failure at any step returns false.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(Electrics.ELECTRICS) == state.m_61143_(Electrics.ELECTRICS));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
