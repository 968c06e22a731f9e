/*
 * Bus passenger seat. On each m_6075_ call it finds the nearest TransportF within radius 9, or
 * else the nearest TransportE, and copies that vehicle's yaw and pitch onto itself. The parent's
 * m_6075_ runs afterwards.
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class BusSeat extends Seat implements GeoEntity {
    public BusSeat(EntityType<? extends Seat> type, Level world) {
        super(type, world);
    }

    public void m_6075_() {
        // The int casts truncate toward zero, so x = -2.7 starts the search from -2.
        int x = (int)PTMEntity.getX(this), y = (int)PTMEntity.getY(this), z = (int)PTMEntity.getZ(this);
        Entity ent = null;
        // A TransportF in range always wins, even if a TransportE is nearer; exists is checked
        // first, so getNearest runs only once a match is known.
        if(PTMEntity.exists(TransportF.class, 9, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportF.class, 9, f_19853_, x, y, z, f_19848_);
        }
        else if (PTMEntity.exists(TransportE.class, 9, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportE.class, 9, f_19853_, x, y, z, f_19848_);
        }
        if(ent != null) {
            // Align with the vehicle; the 180 variant faces backwards
            double yaw = PTMEntity.getYaw(ent);
            // Only the name part of toString() picks the offset. For example, vehicle yaw 30
            // gives 210 here, and the sum is not wrapped.
            if(toString().split("/")[0].contains("180"))
                yaw += 180;
            PTMEntity.setYaw(yaw, this);
            this.pitch = ((Transport) ent).pitch;
        }
        // This runs whether or not a vehicle was found; with none, yaw and pitch keep their
        // previous values.
        super.m_6075_();
    }
}
