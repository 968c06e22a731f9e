/*
 * Defines the thirteen values of a "variant" block-state property. Two factories derive a state
 * from a block with the value fixed. Two is overloads compare the value between two states, or
 * between the state at a world position and a given state.
 */
package com.lanravel.transportmod.objects.blocks.states;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum Clocks implements StringRepresentable {
    REGULAR("regular"),
    SILENT("silent"),
    D0("d0"),
    D1("d1"),
    D2("d2"),
    D3("d3"),
    D4("d4"),
    D5("d5"),
    D6("d6"),
    D7("d7"),
    D8("d8"),
    D9("d9"),
    P("p");

    /**
     * Single property instance that the factories write and both is overloads read.
     */
    public static final EnumProperty<Clocks> CLOCK = EnumProperty.m_61587_("variant", Clocks.class);
    private final String name;

    Clocks(String type) {
        this.name = type;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String m_7912_() {
        return this.name;
    }

    public static final BlockState regular(Block block) {
        return block.m_49966_().m_61124_(Clocks.CLOCK, Clocks.REGULAR);
    }

    public static final BlockState silent(Block block) {
        return block.m_49966_().m_61124_(Clocks.CLOCK, Clocks.SILENT);
    }

    /**
     * Enum values are singletons, so == is exact; any exception from either read yields false.
     */
    public static boolean is(BlockState state1, BlockState state2) {
        boolean same;
        try {
            same = (state1.m_61143_(CLOCK) == state2.m_61143_(CLOCK));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }

    /**
     * The (int) casts truncate toward zero, so x = 2.7 reads column 2 and x = -0.5 reads column 0.
     */
    public static boolean is(LevelAccessor world, double x, double y, double z, BlockState state) {
        boolean same;
        try {
            same = (world.m_8055_(new BlockPos((int)x, (int)y, (int)z)).m_61143_(Clocks.CLOCK) == state.m_61143_(Clocks.CLOCK));
        } catch (Exception e) {
            same = false;
        }
        return same;
    }
}
