/*
 * A skyway seat that, on each func_70030_z call, copies the yaw of a Skyway within 3 blocks and
 * sits 0.4 lower than CreatureEntity's func_70042_X value.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.Skyway;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class SkwSeat extends BBSeat implements IAnimatable {
    public SkwSeat(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Returning false here makes the seat report that its rider should not sit.
     */
    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    public double func_70042_X() {
        // Adds to BBSeat's own -0.2, for a total of -0.4 relative to CreatureEntity.
        return super.func_70042_X() + -0.2;
    }

    @Override
    public void func_70030_z() {
        int x = (int) PTMEntity.getX(this);
        int y = (int) PTMEntity.getY(this);
        int z = (int) PTMEntity.getZ(this);
        // Only yaw is copied, not Pitch. With no Skyway within 3 blocks, the current yaw is kept.
        if (PTMEntity.exists(Skyway.class, 3, field_70170_p, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Skyway.class, 3, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            PTMEntity.setYaw(yaw, this);
        }

        super.func_70030_z();
    }
}
