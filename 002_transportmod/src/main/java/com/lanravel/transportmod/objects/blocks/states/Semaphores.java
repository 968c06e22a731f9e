/*
 * Defines a "type" block-state property with three values, LEFT, RIGHT and POST. Two is overloads
 * report whether two states, or the state at a world position and a given state, hold the same
 * value.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum Semaphores implements StringRepresentable {

    LEFT("left"),
    RIGHT("right"),
    POST("post");

    public static final EnumProperty<Semaphores> TYPE = EnumProperty.m_61587_("type", Semaphores.class);
    private final String name;

    Semaphores(String type) {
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
     * == on enum constants is exact, and an exception from either read gives false.
     */
    public static boolean is(BlockState state1, BlockState state2) {
        boolean same;
        try {
            same = (state1.m_61143_(TYPE) == state2.m_61143_(TYPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    /**
     * The (int) casts truncate toward zero, so (0.9, 5.0, -0.9) reads (0, 5, 0).
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(Semaphores.TYPE) == state.m_61143_(Semaphores.TYPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
