/*
 * Shifts an X or Z coordinate by forward and sideways distances according to a facing yaw. The
 * entity methods work in whole blocks from the block position or in exact doubles from the entity
 * position, and the last two work from a caller-supplied coordinate. Each method first wraps the
 * yaw once toward the 0 to 360 range and then picks a sector. Forward moves toward +Z at yaw 0,
 * toward -X at 90, toward -Z at 180 and toward +X at 270. Diagonal sectors apply the full distance
 * on both axes. A complete offset needs both the X call and the Z call with the same arguments.
 */
package com.lanravel.transportmod.core.base;

import net.minecraft.world.entity.Entity;

// Offsets coordinates by the yaw sector (20 degrees wide around each of eight directions);
// angles outside these sectors leave the coordinate unchanged.
public class PTMCoords {
    /**
     * Yaw near 0 or 180 matches no branch and leaves X unchanged, since those facings move only
     * along Z. Example: yaw 45, block X 10 and forward 3 give 7.
     */
    public static int getX(int forward, Entity entity) {
        int x = PTMEntity.getbX(entity);
        double rot = PTMEntity.getYaw(entity);

        // Only one wrap is applied. Yaw 450 becomes 90, but 730 becomes 370, which only the >= 350
        // tests in the other methods catch. Yaw -365 becomes -5, which is why those tests also
        // accept -10 to 10.
        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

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
        }
        return x;
    }

    /**
     * This is the Z side of the single-offset X method, and facings near 90 or 270 leave Z
     * unchanged. Example: yaw 135, block Z 4 and forward 2 give 2.
     */
    public static int getZ(int forward, Entity entity) {
        int z = PTMEntity.getbZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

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
        }
        return z;
    }

    /**
     * The right offset moves the way forward would at yaw + 90: at yaw 0 it goes toward -X and at
     * yaw 90 toward -Z. Example: yaw 180, block X 5, forward 4 and right 2 give X 7, and the
     * matching Z method gives Z - 4.
     */
    public static int getX(int forward, int right, Entity entity) {
        int x = PTMEntity.getbX(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            x -= right;
        } else if (rot >= 35 && rot <= 55) {
            // Both offsets land on both axes without scaling. With forward 1 and right 1 at yaw
            // 45, X shifts by -2 and Z by 0.
            x -= forward; x -= right;
        } else if (rot >= 80 && rot <= 100) {
            x -= forward;
        } else if (rot >= 125 && rot <= 145) {
            x -= forward; x += right;
        } else if (rot >= 170 && rot <= 190) {
            x += right;
        } else if (rot >= 215 && rot <= 235) {
            x += forward; x += right;
        } else if (rot >= 260 && rot <= 280) {
            x += forward;
        } else if (rot >= 305 && rot <= 325) {
            x += forward; x -= right;
        }
        return x;
    }

    /**
     * Uses the same sectors as the two-offset X method. Near yaw 90 only right changes Z, and near
     * 0 only forward does.
     */
    public static int getZ(int forward, int right, Entity entity) {
        int z = PTMEntity.getbZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            z += forward;
        } else if (rot >= 35 && rot <= 55) {
            z += forward; z -= right;
        } else if (rot >= 80 && rot <= 100) {
            z -= right;
        } else if (rot >= 125 && rot <= 145) {
            z -= forward; z -= right;
        } else if (rot >= 170 && rot <= 190) {
            z -= forward;
        } else if (rot >= 215 && rot <= 235) {
            z -= forward; z += right;
        } else if (rot >= 260 && rot <= 280) {
            z += right;
        } else if (rot >= 305 && rot <= 325) {
            z += forward; z += right;
        }
        return z;
    }

    /**
     * Uses the same sector table as the block-based single-offset X method but starts from the
     * exact entity X and keeps fractions. Example: forward 0.5 at yaw 90 from X 10.25 gives 9.75.
     */
    public static double getXs(double forward, Entity entity) {
        double x = PTMEntity.getX(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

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
        }
        return x;
    }

    /**
     * This is the exact-position Z version, and facings near 90 or 270 leave Z unchanged.
     */
    public static double getZs(double forward, Entity entity) {
        double z = PTMEntity.getZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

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
        }
        return z;
    }

    /**
     * This is the exact-position form of the two-offset X method, with identical branches.
     */
    public static double getXs(double forward, double right, Entity entity) {
        double x = PTMEntity.getX(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            x -= right;
        } else if (rot >= 35 && rot <= 55) {
            x -= forward; x -= right;
        } else if (rot >= 80 && rot <= 100) {
            x -= forward;
        } else if (rot >= 125 && rot <= 145) {
            x -= forward; x += right;
        } else if (rot >= 170 && rot <= 190) {
            x += right;
        } else if (rot >= 215 && rot <= 235) {
            x += forward; x += right;
        } else if (rot >= 260 && rot <= 280) {
            x += forward;
        } else if (rot >= 305 && rot <= 325) {
            x += forward; x -= right;
        }
        return x;
    }

    /**
     * This is the exact-position form of the two-offset Z method, with identical branches.
     */
    public static double getZs(double forward, double right, Entity entity) {
        double z = PTMEntity.getZ(entity);
        double rot = PTMEntity.getYaw(entity);

        if (rot >= 360) {
            rot = rot - 360D;
        } else if (rot < 0) {
            rot = rot + 360D;
        }

        if ((rot >= -10 && rot <= 10) || rot >= 350) {
            z += forward;
        } else if (rot >= 35 && rot <= 55) {
            z += forward; z -= right;
        } else if (rot >= 80 && rot <= 100) {
            z -= right;
        } else if (rot >= 125 && rot <= 145) {
            z -= forward; z -= right;
        } else if (rot >= 170 && rot <= 190) {
            z -= forward;
        } else if (rot >= 215 && rot <= 235) {
            z -= forward; z += right;
        } else if (rot >= 260 && rot <= 280) {
            z += right;
        } else if (rot >= 305 && rot <= 325) {
            z += forward; z += right;
        }
        return z;
    }

    /**
     * Takes X and rotation from the caller instead of an entity, and rotation is a local float, so
     * wrapping it does not touch the caller's value. Forward follows the entity sectors, but right
     * is added in every branch that uses it, so it always shifts toward +X. Example: at rotation
     * 45 with right 3 the result is +3, where the entity version gives -3.
     */
    public static double getXs(double forward, double right, double x, float rotation) {
        if (rotation >= 360) {
            rotation = rotation - 360F;
        } else if (rotation < 0) {
            rotation = rotation + 360F;
        }

        if ((rotation >= -10 && rotation <= 10) || rotation >= 350) {
            x += right;
        } else if (rotation >= 35 && rotation <= 55) {
            x -= forward; x += right;
        } else if (rotation >= 80 && rotation <= 100) {
            x -= forward;
        } else if (rotation >= 125 && rotation <= 145) {
            x -= forward; x += right;
        } else if (rotation >= 170 && rotation <= 190) {
            x += right;
        } else if (rotation >= 215 && rotation <= 235) {
            x += forward; x += right;
        } else if (rotation >= 260 && rotation <= 280) {
            x += forward;
        } else if (rotation >= 305 && rotation <= 325) {
            x += forward; x += right;
        }
        return x;
    }

    /**
     * Right is likewise always added here. Rotation 90 with right 2 raises Z by 2, where the
     * entity-based two-offset Z method lowers it by 2.
     */
    public static double getZs(double forward, double right, double z, float rotation) {
        if (rotation >= 360) {
            rotation = rotation - 360F;
        } else if (rotation < 0) {
            rotation = rotation + 360F;
        }

        if ((rotation >= -10 && rotation <= 10) || rotation >= 350) {
            z += forward;
        } else if (rotation >= 35 && rotation <= 55) {
            z += forward; z += right;
        } else if (rotation >= 80 && rotation <= 100) {
            z += right;
        } else if (rotation >= 125 && rotation <= 145) {
            z -= forward; z += right;
        } else if (rotation >= 170 && rotation <= 190) {
            z -= forward;
        } else if (rotation >= 215 && rotation <= 235) {
            z -= forward; z += right;
        } else if (rotation >= 260 && rotation <= 280) {
            z += right;
        } else if (rotation >= 305 && rotation <= 325) {
            z += forward; z += right;
        }
        return z;
    }
}
