/*
 * Driver seat whose func_70030_z copies the yaw and the "Pitch" NBT number from the nearest
 * UndergroundTrainF within radius 7 onto itself, then runs the BBDriverSeat logic.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class UndergroundDriverSeat extends BBDriverSeat {
    public UndergroundDriverSeat(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public void func_70030_z() {
        // PART: USE YAW FROM TRAIN

        double pX;
        double pY;
        double pZ;
        double mintervale1;
        mintervale1 = 7;
        pX = func_226277_ct_();
        pY = func_226278_cu_();
        pZ = func_226281_cx_();
            // With no such car in range, this method leaves the seat's yaw and Pitch untouched.
            if (EntityEvents.exists(UndergroundTrainF.class, mintervale1, field_70170_p, pX, pY, pZ)) {
                Entity ent = EntityEvents.getNearest(UndergroundTrainF.class, mintervale1, field_70170_p, pX, pY, pZ);
                EntityEvents.setYaw(EntityEvents.getYaw(ent), this);
                EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
            }
        // Runs after the copy on every call, whether or not a car was found.
        super.func_70030_z();
    }
}
