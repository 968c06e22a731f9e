/*
 * Skyway seat. On each m_6075_ call it copies the yaw of the nearest Skyway within radius 3, then
 * runs the parent step. Pitch is not copied and no offset is added.
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class SkwSeat extends Seat implements GeoEntity {
    public SkwSeat(EntityType<? extends Seat> type, Level world) {
        super(type, world);
    }

    /**
     * Returning false overrides the parent's answer for whether the rider is shown sitting.
     */
    @Override
    public boolean shouldRiderSit() {
        return false;
    }

    @Override
    public double m_6048_() {
        // Raises the parent's value by a fixed 0.55, so 0.5 becomes 1.05.
        return super.m_6048_() + 0.55D;
    }

    public void m_6075_() {
        int x = (int)PTMEntity.getX(this), y = (int)PTMEntity.getY(this), z = (int)PTMEntity.getZ(this);
        if(PTMEntity.exists(Skyway.class, 3, f_19853_, x, y, z)) {
            Entity ent = PTMEntity.getNearest(Skyway.class, 3, f_19853_, x, y, z);
            double yaw = PTMEntity.getYaw(ent);
            PTMEntity.setYaw(yaw, this);
        }
        super.m_6075_();
    }
}
