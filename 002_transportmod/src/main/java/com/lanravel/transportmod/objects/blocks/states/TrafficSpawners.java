/*
 * Defines a "type" block-state property with four values, REGULAR, POLICE, MEDICAL and FIRE. Two
 * is overloads compare this value between two states, or between the state at a world position and
 * a given state.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum TrafficSpawners implements StringRepresentable {
    
    REGULAR("regular"),
    POLICE("police"),
    MEDICAL("medical"),
    FIRE("fire");
    
    /**
     * The allowed values are all four constants, taken from the enum class.
     */
    public static final EnumProperty<TrafficSpawners> TYPE = EnumProperty.m_61587_("type", TrafficSpawners.class);
    private final String name;

    TrafficSpawners(String type) {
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
     * Tests for the same value with ==, which is exact for enum constants; any exception from a
     * read gives false.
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
     * Because (int) truncates toward zero, x = -4.6 reads column -4.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(TrafficSpawners.TYPE) == state.m_61143_(TrafficSpawners.TYPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
