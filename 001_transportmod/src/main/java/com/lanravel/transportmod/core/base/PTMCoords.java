/*
 * Computes a position offset from an entity along its yaw, for the block lookups in PTMBlock. Each
 * method normalizes yaw once into 0..360 and matches it to one of eight 20-degree windows centred
 * on multiples of 45, and a yaw between windows adds no offset. Diagonal windows apply the full
 * offset on both axes without scaling it. getX and getZ also shift negative coordinates down by
 * one so PTMBlock's truncating (int) cast lands on the containing block, while getXs and getZs
 * apply the same offsets without that step.
 */
package com.lanravel.transportmod.core.base;

import net.minecraft.entity.Entity;

public class PTMCoords {

    // GET COORDINATES IN FRONT OF ENTITY

    public static double getX(double forward, Entity entity) {
        double x = PTMEntity.getX(entity);
        double rot = PTMEntity.getYaw(entity);

        // Example: x = -2.3 becomes -3.3, which the cast in PTMBlock truncates to -3, the block
        // holding -2.3; a whole-number -3.0 becomes -4.
        if (x < 0) x -= 1;

        // A single add or subtract of 360 is applied, so a yaw of 370 becomes 10, but 730 stays
        // 370 and matches no window.
        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        // getX has no window at 0 or 180, where only z changes. Yaw 90 gives x - forward, and yaw
        // 45 with forward 2 moves x from 10 to 8 while getZ moves z from 10 to 12.
        if (rot >= 80 && rot <= 100) {
            x -= forward;
        } else if (rot >= 260 && rot <= 280) {
            x += forward;
        } else if (rot >= 35 && rot <= 55) {
            x -= forward;
        } else if (rot >= 125 && rot <= 145) {
            x -= forward;
        } else if (rot >= 215 && rot <= 235) {
            x += forward;
        } else if (rot >= 305 && rot <= 325) {
            x += forward;
        } return x;
    }

    /**
     * Mirrors getX for the z axis, with no window at 90 or 270; yaw within 10 of 0 adds forward to
     * z.
     */
    public static double getZ(double forward, Entity entity) {
        double z = PTMEntity.getZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (z < 0) z -= 1;

        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        if (rot >= 170 && rot <= 190) {
            z -= forward;
        } else if ((rot >= -10 && rot <= 10) || rot >= 350) {
            z += forward;
        } else if (rot >= 35 && rot <= 55) {
            z += forward;
        } else if (rot >= 125 && rot <= 145) {
            z -= forward;
        } else if (rot >= 215 && rot <= 235) {
            z -= forward;
        } else if (rot >= 305 && rot <= 325) {
            z += forward;
        } return z;
    }

    /**
     * Applies the same offsets as getX but without the negative shift, so x = -2.3 with no
     * matching window comes back as -2.3.
     */
    public static double getXs(double forward, Entity entity) {
        double x = PTMEntity.getX(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        if (rot >= 80 && rot <= 100) {
            x -= forward;
        } else if (rot >= 260 && rot <= 280) {
            x += forward;
        } else if (rot >= 35 && rot <= 55) {
            x -= forward;
        } else if (rot >= 125 && rot <= 145) {
            x -= forward;
        } else if (rot >= 215 && rot <= 235) {
            x += forward;
        } else if (rot >= 305 && rot <= 325) {
            x += forward;
        } return x;
    }

    public static double getZs(double forward, Entity entity) {
        double z = PTMEntity.getZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        if (rot >= 170 && rot <= 190) {
            z -= forward;
        } else if ((rot >= -10 && rot <= 10) || rot >= 350) {
            z += forward;
        } else if (rot >= 35 && rot <= 55) {
            z += forward;
        } else if (rot >= 125 && rot <= 145) {
            z -= forward;
        } else if (rot >= 215 && rot <= 235) {
            z -= forward;
        } else if (rot >= 305 && rot <= 325) {
            z += forward;
        } return z;
    }

    /**
     * Adds a second offset perpendicular to forward. At yaw 0 forward goes to +z and right to -x,
     * at yaw 90 forward goes to -x and right to -z, and the diagonals apply both offsets on each
     * axis.
     */
    public static double getX(double forward, double right, Entity entity) {
        double x = PTMEntity.getX(entity);
        double rot = PTMEntity.getYaw(entity);

        if (x < 0) x -= 1;

        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            x -= right;
        } else if (rot >= 35 && rot <= 55) {
            x -= forward;
            x -= right;
        } else if (rot >= 80 && rot <= 100) {
            x -= forward;
        } else if (rot >= 125 && rot <= 145) {
            x -= forward;
            x += right;
        } else if (rot >= 170 && rot <= 190) {
            x += right;
        } else if (rot >= 215 && rot <= 235) {
            x += forward;
            x += right;
        } else if (rot >= 260 && rot <= 280) {
            x += forward;
        } else if (rot >= 305 && rot <= 325) {
            x += forward;
            x -= right;
        } return x;
    }

    public static double getZ(double forward, double right, Entity entity) {
        double z = PTMEntity.getZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (z < 0) z -= 1;

        if (rot >= 360)
            rot -= 360;
        else if (rot < 0) rot += 360;

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            z += forward;
        } else if (rot >= 35 && rot <= 55) {
            z += forward;
            z -= right;
        } else if (rot >= 80 && rot <= 100) {
            z -= right;
        } else if (rot >= 125 && rot <= 145) {
            z -= forward;
            z -= right;
        } else if (rot >= 170 && rot <= 190) {
            z -= forward;
        } else if (rot >= 215 && rot <= 235) {
            z -= forward;
            z += right;
        } else if (rot >= 260 && rot <= 280) {
            z += right;
        } else if (rot >= 305 && rot <= 325) {
            z += forward;
            z += right;
        } return z;
    }

}
