/*
 * A passenger seat that, on each func_70030_z call, copies yaw and Pitch from the nearest
 * ElectricBus, LongBusF or LongBusE within 9 blocks, in that order of preference. BusSeat180
 * instances add 180 to the yaw, so they face the other way. If none of the three is in range, the
 * seat's yaw and Pitch are left unchanged.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.longbus.LongBusE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class BusSeat extends BBSeat implements IAnimatable {
    public BusSeat(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    @Override
    public void func_70030_z() {
        // The casts truncate toward zero, so 12.7 becomes 12 and -3.4 becomes -3 before the
        // searches below use them.
        int x = (int) PTMEntity.getX(this);
        int y = (int) PTMEntity.getY(this);
        int z = (int) PTMEntity.getZ(this);
        // Only the first type found is used, and the LongBusE branch runs only if neither of the
        // other two is in range.
        if (PTMEntity.exists(ElectricBus.class, 9, field_70170_p, x, y, z)) {
            Entity ent = PTMEntity.getNearest(ElectricBus.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            // A BusSeat180 faces opposite the bus. A bus yaw of 90 becomes 270.
            if (this instanceof BusSeat180)
                yaw += 180D;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch", PTMEntity.getNumberNBT("Pitch", ent), this);
        } else if (PTMEntity.exists(LongBusF.class, 9, field_70170_p, x, y, z)) {
            Entity ent = PTMEntity.getNearest(LongBusF.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            if (this instanceof BusSeat180)
                yaw += 180D;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch", PTMEntity.getNumberNBT("Pitch", ent), this);
        } else if (PTMEntity.exists(LongBusE.class, 9, field_70170_p, x, y, z)) {
            Entity ent = PTMEntity.getNearest(LongBusE.class, 9, field_70170_p, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            if (this instanceof BusSeat180)
                yaw += 180D;
            PTMEntity.setYaw(yaw, this);
            PTMEntity.setNumberNBT("Pitch", PTMEntity.getNumberNBT("Pitch", ent), this);
        }

        // The parent call runs after the orientation update, whichever branch was taken.
        super.func_70030_z();
    }
}
