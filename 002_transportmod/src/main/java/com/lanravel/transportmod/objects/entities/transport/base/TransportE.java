/*
 * Section entity that follows two neighbouring cars, placing itself between them and copying
 * motion state from a leading car. In each m_6075_ call it takes speed, last stop and station
 * timer from f (cast to TransportF), or else from m (cast to TransportM), and zeroes both speeds
 * when neither is set. When vl and ve are both set, it moves to their midpoint, or to an offset
 * from vl that depends on the averaged yaw, sets yaw and pitch from the two cars, and marks a
 * crash on a steep pitch. Rain sealing and wheel forceloading then run, and super comes last so
 * the parent's sync() sees the copied values. Save and load add speed, door, engine, bellows and
 * last-stop state to the parent's NBT keys.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

// секция, располагающаяся между двумя соседними вагонами
public class TransportE extends Transport implements GeoEntity {

    /**
     * vl and ve must both be non-null for any positioning; the section's y is always the average
     * of their heights.
     */
    public Entity vl = null;
    public Entity ve = null;
    /**
     * m and f are cast to TransportM and TransportF in m_6075_, so only those types may be stored
     * here, or the cast throws ClassCastException.
     */
    public Entity m = null;
    public Entity f = null;

    public TransportE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public void m_6075_() {
        this.t1++;

        // получение скорости от ведущего вагона
        if (this.f != null) {
            TransportF transport = (TransportF) this.f;
            this.moveSpeed = transport.moveSpeed;
            this.f_20953_ = transport.f_20953_;
            this.lastStop = transport.lastStop;
            this.stationTimer = transport.stationTimer;
        } else if (this.m != null) {
            TransportM transport = (TransportM) this.m;
            this.moveSpeed = transport.moveSpeed;
            this.f_20953_ = transport.f_20953_;
            this.lastStop = transport.lastStop;
            this.stationTimer = transport.stationTimer;
        } else {
            // lastStop and stationTimer keep their previous values when there is no leading car.
            this.moveSpeed = 0;
            this.f_20953_ = 0;
        }

        // позиционирование между вагонами
        if (this.vl != null && this.ve != null) {

            double reg1X = vl.m_20185_();
            double reg1Y = vl.m_20186_();
            double reg1z = vl.m_20189_();

            double reg2X = ve.m_20185_();
            double reg2Y = ve.m_20186_();
            double reg2Z = ve.m_20189_();

            // Midpoint of the two cars: vl at x=0 and ve at x=10 gives x=5.
            double xPos = (reg1X + reg2X) / 2.0D;
            double yPos = (reg1Y + reg2Y) / 2.0D;
            double zPos = (reg1z + reg2Z) / 2.0D;

            double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
            double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
            // Yaw is the average of the two corrected angles from VehicleB, which feed into the
            // offset choices below.
            double yaw = (rot1 + rot2) / 2.0D;

            // The height difference is scaled by 5 and truncated: a difference of 1.5 gives 7,
            // which getPitchAnimation shows as "0".
            int pitch = (int) ((ve.m_20186_() - vl.m_20186_()) * 5);

            if (this.m != null) {
                // With m set, a matching diagonal yaw puts the section 2.78 along vl, and any
                // other case puts it at -2.8; only x and z are offset.
                if (PTMEntity.getYaw(m) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {

                    // 45 градусов вагон
                    double offset = 2.78;
                    double xs = PTMCoords.getXs(offset, vl);
                    double zs = PTMCoords.getZs(offset, vl);
                    PTMEntity.setLocation(xs, yPos, zs, this);
                } else {
                    // 0 градусов вагон
                    double offset = -2.8;
                    double xs = PTMCoords.getXs(offset, vl);
                    double zs = PTMCoords.getZs(offset, vl);
                    PTMEntity.setLocation(xs, yPos, zs, this);
                }
            } else if (this.f != null) {
                if (PTMEntity.getYaw(f) == yaw) {
                    double offset;
                    double offset45;
                    // f's toString text chooses the offsets: containing "tram" gives -2.88 or
                    // -0.08, and anything else gives -3.5 or -0.36.
                    if (f.toString().toLowerCase().contains("tram")) {
                        offset = -2.88;
                        offset45 = -0.08;
                    } else {
                        offset = -3.5;
                        offset45 = -0.36;
                    }

                    if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270) {
                        double xs = PTMCoords.getXs(offset, vl);
                        double zs = PTMCoords.getZs(offset, vl);
                        PTMEntity.setLocation(xs, yPos, zs, this);
                    } else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315) {
                        double xs = PTMCoords.getXs(offset45, vl);
                        double zs = PTMCoords.getZs(offset45, vl);
                        PTMEntity.setLocation(xs, yPos, zs, this);
                    } else {
                        // A yaw that is neither a right angle nor a diagonal multiple of 45, such
                        // as 30, falls back to the midpoint.
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
            } else {
                PTMEntity.setLocation(xPos, yPos, zPos, this);
            }
            // The field takes the local pitch, which shadows it above.
            this.pitch = pitch;
            PTMEntity.setYaw(yaw, this);
            VehicleB.mainVehicleRotationCorrecting(this);

            // определение pitch как фактора разрушения
            if (Math.abs(pitch) > 30) {
                this.moveSpeed = 0.6;
                this.f_20953_ = 20;
                this.targetSpeed = 0;
                PTMEntity.dealDamage(DamageSource.f_19315_, 10.1f, this);
                crashed = true;
            }
            // crashed is checked on every positioned call, not only on the one that set it, so the
            // poles are held down from then on.
            if (crashed) {
                this.trolleypoles = "down";
            }
            if (this.rhombusUp) this.rhombusUp = false;
        }
        // Both run whether or not the section was positioned this call.
        VehicleB.rainSealingTransport(this);
        VehicleC.forceloadWheels(this);

        super.m_6075_();
    }

    // сохранение
    public void m_7380_(CompoundTag nbt) {
        // Together with the parent, "pitch" is written twice with the same value.
        super.m_7380_(nbt);
        nbt.m_128405_("pitch", this.pitch);
        nbt.m_128405_("stationTimer", this.stationTimer);
        nbt.m_128347_("speed", f_20953_);
        nbt.m_128347_("moveSpeed", moveSpeed);
        nbt.m_128347_("targetSpeed", targetSpeed);
        nbt.m_128379_("doorsOpenRF", this.doorsOpenRF);
        nbt.m_128379_("doorsOpenRB", this.doorsOpenRB);
        nbt.m_128379_("doorsOpenLF", this.doorsOpenLF);
        nbt.m_128379_("doorsOpenLB", this.doorsOpenLB);
        nbt.m_128379_("engine", this.engine);
        nbt.m_128359_("bellows", this.bellows);
        nbt.m_128359_("lastStop", this.lastStop);
    }

    // чтение
    public void m_7378_(CompoundTag nbt) {
        // Missing keys leave the current field values as they are, just as in the parent.
        super.m_7378_(nbt);

        if (nbt.m_128441_("pitch")) {
            this.pitch = nbt.m_128451_("pitch");
        }
        if (nbt.m_128441_("stationTimer")) {
            this.stationTimer = nbt.m_128451_("stationTimer");
        }
        if (nbt.m_128441_("speed")) {
            this.f_20953_ = nbt.m_128459_("speed");
        }
        if (nbt.m_128441_("moveSpeed")) {
            this.moveSpeed = nbt.m_128459_("moveSpeed");
        }
        if (nbt.m_128441_("targetSpeed")) {
            this.targetSpeed = nbt.m_128459_("targetSpeed");
        }
        if (nbt.m_128441_("doorsOpenRF")) {
            this.doorsOpenRF = nbt.m_128471_("doorsOpenRF");
        }
        if (nbt.m_128441_("doorsOpenRB")) {
            this.doorsOpenRB = nbt.m_128471_("doorsOpenRB");
        }
        if (nbt.m_128441_("doorsOpenLF")) {
            this.doorsOpenLF = nbt.m_128471_("doorsOpenLF");
        }
        if (nbt.m_128441_("doorsOpenLB")) {
            this.doorsOpenLB = nbt.m_128471_("doorsOpenLB");
        }
        if (nbt.m_128441_("engine")) {
            this.engine = nbt.m_128471_("engine");
        }
        if (nbt.m_128441_("bellows")) {
            this.bellows = nbt.m_128461_("bellows");
        }
        if (nbt.m_128441_("lastStop")) {
            this.lastStop = nbt.m_128461_("lastStop");
        }
    }
}
