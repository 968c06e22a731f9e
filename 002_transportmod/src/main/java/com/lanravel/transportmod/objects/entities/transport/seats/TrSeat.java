/*
 * Passenger seat. On each m_6075_ call it looks within radius 12 for the nearest TransportF, then
 * TransportM, then TransportE. It turns to that vehicle's yaw plus an offset chosen from text in
 * its own toString(), and copies the vehicle's pitch.
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.base.TransportM;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TrSeat extends Seat implements GeoEntity {
    public TrSeat(EntityType<? extends Seat> type, Level world) {
        super(type, world);
        // m_21530_ is called once here, before any m_6075_ call.
        this.m_21530_();
    }

    public void m_6075_() {
        // Unlike the other seats, the coordinates stay doubles, so the search starts from the
        // exact position.
        double x = PTMEntity.getX(this), y = PTMEntity.getY(this), z = PTMEntity.getZ(this);
        int r = 12;
        Entity ent = null;
        if(PTMEntity.exists(TransportF.class, r, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportF.class, r, f_19853_, x, y, z, f_19848_);
        }
        else if(PTMEntity.exists(TransportM.class, r, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportM.class, r, f_19853_, x, y, z, f_19848_);
        }
        else if(PTMEntity.exists(TransportE.class, r, f_19853_, x, y, z, f_19848_)) {
            ent = PTMEntity.getNearest(TransportE.class, r, f_19853_, x, y, z, f_19848_);
        }
        if(ent != null) {
            // Seat variant name decides the rotation relative to the vehicle
            double yaw = PTMEntity.getYaw(ent);
            // The whole toString() is searched. With vehicle yaw 100: "_90" gives 190, "_180"
            // gives 280, "_0" keeps 100, and text with none of these gives 10.
            if(this.toString().contains("_90"))
                yaw += 90;
            else if (!this.toString().contains("_0")) {
                if(this.toString().contains("_180")) {
                    yaw += 180;
                }
                else {
                    yaw -= 90;
                }
            }
            PTMEntity.setYaw(yaw, this);
            this.pitch = ((Transport) ent).pitch;
        }
        super.m_6075_();
    }
}
