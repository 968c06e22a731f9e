/*
 * Projects an entity's position distance blocks along its rotation angle, one axis per method, for
 * the "in front" lookups in BlockEvents. getX and getZ also shift negative coordinates down by
 * one, while the raw variants return only the stepped position.
 */
package com.lanravel.transportmod.accessibility.code;

import net.minecraft.world.entity.Entity;

public class EntityCoords {

    public static double getX(int distance, Entity entity) {
        double x = entity.m_20185_();
        double rot = entity.m_146908_();

        // Because the later int cast truncates toward zero, this shift puts negative positions on
        // the lower column: x = -2.3 becomes -3.3 and then -3.
        if (x < 0)
            x -= 1;

        // A single wrap brings angles from -360 up to below 720 into 0..360; for example, -90
        // becomes 270, which then steps x by +distance.
        if(rot >= 360)
            rot -= 360;
        else if(rot < 0)
            rot += 360;

        // Only windows of ±10 degrees around 90, 270 and the diagonals 45, 135, 225 and 315 move
        // x; any other angle, such as 20, leaves x unchanged.
        if(rot >= 80 && rot <= 100)
            x -= distance;
        else if(rot >= 260 && rot <= 280)
            x += distance;
        else if(rot >= 35 && rot <= 55)
            x -= distance;
        else if(rot >= 125 && rot <= 145)
            x -= distance;
        else if(rot >= 215 && rot <= 235)
            x += distance;
        else if(rot >= 305 && rot <= 325)
            x += distance;

        return x;
    }

    public static double getZ(int distance, Entity entity) {
        double z = entity.m_20189_();
        double rot = entity.m_146908_();

        if (z < 0)
            z -= 1;


        if(rot >= 360)
            rot -= 360;
        else if(rot < 0)
            rot += 360;

        // After wrapping, the -10..10 test only matches 0..10, so with 350 and up it covers angles
        // near 0, which step z by +distance.
        if(rot >= 170 && rot <= 190)
            z -= distance;
        else if((rot >= -10 && rot <= 10) || rot >= 350)
            z += distance;
        else if(rot >= 35 && rot <= 55)
            z += distance;
        else if(rot >= 125 && rot <= 145)
            z -= distance;
        else if(rot >= 215 && rot <= 235)
            z -= distance;
        else if(rot >= 305 && rot <= 325)
            z += distance;

        return z;
    }




    /**
     * Same stepping as getX, without the shift for negative positions.
     */
    public static double getXraw(int distance, Entity entity) {
        double x = entity.m_20185_();
        double rot = entity.m_146908_();


        if(rot >= 360)
            rot -= 360;
        else if(rot < 0)
            rot += 360;

        if(rot >= 80 && rot <= 100)
            x -= distance;
        else if(rot >= 260 && rot <= 280)
            x += distance;
        else if(rot >= 35 && rot <= 55)
            x -= distance;
        else if(rot >= 125 && rot <= 145)
            x -= distance;
        else if(rot >= 215 && rot <= 235)
            x += distance;
        else if(rot >= 305 && rot <= 325)
            x += distance;

        return x;
    }

    public static double getZraw(int distance, Entity entity) {
        double z = entity.m_20189_();
        double rot = entity.m_146908_();


        if(rot >= 360)
            rot -= 360;
        else if(rot < 0)
            rot += 360;

        if(rot >= 170 && rot <= 190)
            z -= distance;
        else if((rot >= -10 && rot <= 10) || rot >= 350)
            z += distance;
        else if(rot >= 35 && rot <= 55)
            z += distance;
        else if(rot >= 125 && rot <= 145)
            z -= distance;
        else if(rot >= 215 && rot <= 235)
            z -= distance;
        else if(rot >= 305 && rot <= 325)
            z += distance;

        return z;
    }
}
