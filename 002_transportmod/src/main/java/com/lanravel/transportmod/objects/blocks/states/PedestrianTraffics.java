/*
 * Defines ten values of a "type" block-state property, covering left, right, post and diagonal
 * forms. Two is overloads test whether a second state, or the state at a world position, holds the
 * same value.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum PedestrianTraffics implements StringRepresentable {
    
    AIR("air"),
    LEFT("left"),
    LEFT_POST("left_post"),
    RIGHT("right"),
    RIGHT_POST("right_post"),
    POST("post"),
    LEFT_DIAG("left_diag"),
    RIGHT_DIAG("right_diag"),
    LEFT_DIAG_POST("left_diag_post"),
    RIGHT_DIAG_POST("right_diag_post");
    
    /**
     * The allowed values are every constant, AIR included.
     */
    public static final EnumProperty<PedestrianTraffics> TYPE = EnumProperty.m_61587_("type", PedestrianTraffics.class);
    private final String name;

    PedestrianTraffics(String type) {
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
     * Returns true only when both reads succeed and yield the same constant; otherwise it returns
     * false.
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
     * Coordinates are cast with (int), which truncates toward zero, so (3.5, 70.0, -2.8) reads
     * block (3, 70, -2).
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(PedestrianTraffics.TYPE) == state.m_61143_(PedestrianTraffics.TYPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
