/*
 * Defines a "variant" block-state property with four values, REGULAR, SLAB, RAIL and SLABRAIL. Two
 * is overloads compare that value between two states, or between a world position's state and a
 * given state.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum Shapes implements StringRepresentable {
    
    REGULAR("regular"),
    SLAB("slab"),
    RAIL("rail"),
    SLABRAIL("slabrail");
    
    public static final EnumProperty<Shapes> SHAPE = EnumProperty.m_61587_("variant", Shapes.class);
    private final String name;

    Shapes(String type) {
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
     * Returns false instead of throwing if reading SHAPE from either state fails.
     */
    public static boolean is(BlockState state1, BlockState state2) {
        boolean same;
        try {
            same = (state1.m_61143_(SHAPE) == state2.m_61143_(SHAPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    /**
     * Coordinates are truncated toward zero, so y = 10.99 reads row 10. The world lookup and both
     * reads share one try, so a failure in any of them yields false.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(Shapes.SHAPE) == state.m_61143_(Shapes.SHAPE));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
