// Stand-in for the host (Minecraft): Direction (1.17+), as the mod calls it.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    /**
     * data3d is stored but nothing here reads it, while Minecraft's Direction returns it from a
     * getter.
     */
    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final int sx, sy, sz;

    Direction(int data3d, int opposite, int data2d, String name, AxisDirection ad, Axis axis, int sx, int sy, int sz) {
        this.data3d = data3d; this.oppositeIndex = opposite; this.data2d = data2d; this.name = name;
        this.axisDirection = ad; this.axis = axis; this.sx = sx; this.sy = sy; this.sz = sz;
    }

    public Direction m_122424_() { return values()[oppositeIndex]; }
    public Direction getOpposite() { return m_122424_(); }
    public Axis m_122434_() { return axis; }
    public int m_122429_() { return sx; }
    public int m_122430_() { return sy; }
    public int m_122431_() { return sz; }
    public String m_122433_() { return name; }
    public Direction m_122427_() {
        switch (this) { case NORTH: return EAST; case EAST: return SOUTH; case SOUTH: return WEST; case WEST: return NORTH; default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }
    }
    public Direction m_122428_() {
        switch (this) { case NORTH: return WEST; case EAST: return NORTH; case SOUTH: return EAST; case WEST: return SOUTH; default: throw new IllegalStateException("Unable to get CCW facing of " + this); }
    }
    public static Direction m_122407_(int data2d) {
        for (Direction d : values()) if (d.axis != Axis.Y && d.data2d == (Math.abs(data2d % 4))) return d;
        return NORTH;
    }
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
    public static Direction m_122387_(Axis axis, AxisDirection ad) {
        for (Direction d : values()) if (d.axis == axis && d.axisDirection == ad) return d;
        throw new IllegalArgumentException("No such direction: " + axis + " " + ad);
    }

    @Override public String m_7912_() { return name; }
    @Override public String toString() { return name; }

    /**
     * Minecraft's Axis can also pick a coordinate and tell vertical from horizontal; this one only
     * gives its name.
     */
    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        @Override public String m_7912_() { return name; }
        @Override public String toString() { return name; }
    }

    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);
        /**
         * step has no getter here, unlike Minecraft's AxisDirection, which returns it and also
         * gives the opposite direction.
         */
        private final int step;
        AxisDirection(int step) { this.step = step; }
    }
}
