/*
 * Defines a "type" block-state property with three values, LEFT, RIGHT and POST. Two is overloads
 * compare that value between two states, or between a world position's state and a given state.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum UndergroundSpeeds implements StringRepresentable {

    LEFT("left"),
    RIGHT("right"),
    POST("post");

    public static final EnumProperty<UndergroundSpeeds> TYPE = EnumProperty.m_61587_("type", UndergroundSpeeds.class);
    private final String name;

    UndergroundSpeeds(String type) {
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
     * True only when both reads succeed and return the same constant; any exception gives false.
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
     * The position comes from (int) casts, which truncate toward zero, so z = 7.5 reads 7 and z =
     * -7.5 reads -7.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(UndergroundSpeeds.TYPE) == state.m_61143_(UndergroundSpeeds.TYPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
