/*
 * A bus driver seat that, on each func_70030_z call, looks for an ElectricBus or else a LongBusF
 * within 9 blocks of a point placed through PTMCoords with an offset of -6. When one is found, it
 * copies the bus's yaw and Pitch, calls VehicleB.doorsWarning, and while a ServerPlayerEntity
 * rides, writes VehicleB.speedBus's result to the bus's TargetSpeed NBT. With no bus found, the
 * seat turns 45 degrees on each call.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class BusDriverSeat extends BBDriverSeat implements IAnimatable {
    public BusDriverSeat(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    @Override
    public void func_70030_z() {
        double y = PTMEntity.getY(this);
        Entity ent = null;
        // ElectricBus is tried first, so when both bus types are in range the ElectricBus wins.
        if (PTMEntity.exists(ElectricBus.class, 9, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this))) {
            ent = PTMEntity.getNearest(ElectricBus.class, 9, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this));
        } else if (PTMEntity.exists(LongBusF.class, 9, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this))) {
            ent = PTMEntity.getNearest(LongBusF.class, 9, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this));
        } else {
            // With no bus, yaw advances 45 per call: 0, 45, 90 and so on.
            PTMEntity.setYaw(PTMEntity.getYaw(this) + 45D, this);
        }
        if (ent != null) {
            PTMEntity.setYaw(PTMEntity.getYaw(ent), this);
            PTMEntity.setNumberNBT("Pitch", PTMEntity.getNumberNBT("Pitch", ent), this);

            VehicleB.doorsWarning(ent, this);

            // An empty passenger list gives null, which fails the instanceof test below.
            Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
            if (entity instanceof ServerPlayerEntity && PTMEntity.isBeingRidden(this)) {
                boolean isOn = PTMEntity.getLogicNBT("Engine", ent);
                double gear = PTMEntity.getNumberNBT("Gear", ent);
                double speed = PTMEntity.getNumberNBT("Speed", ent);
                float forward = ((PlayerEntity) entity).field_191988_bg;

                // Built from the bus's Engine, Gear and Speed values plus the rider's
                // field_191988_bg, and stored on the bus rather than on the seat.
                PTMEntity.setNumberNBT("TargetSpeed", VehicleB.speedBus(gear, speed, forward, isOn), ent);
            }
        }

        super.func_70030_z();
    }
}
