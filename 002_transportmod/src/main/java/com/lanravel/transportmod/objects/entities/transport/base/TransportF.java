/*
 * Drives the lead car of a vehicle. Each tick it steps the stored speed toward targetSpeed, turns
 * that speed into moveSpeed, and sets its own position to the midpoint of two bogie entities,
 * taking its yaw from theirs. A steep pitch between the bogies crashes the car, and a linked joint
 * entity decides the bellows side for this car and the mirrored side for a second car. A positive
 * station timer holds the car still and fires the line change and the next announcement at set
 * counts. TransportM copies this car's speeds, lastStop and stationTimer each tick; save and load
 * persist the driving, door and route fields.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.util.sound.AnnouncementsHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

// ведущий вагон: держит скорость, стоит между тележками vf и vb
public class TransportF extends Transport implements GeoEntity {

    /**
     * Front and back bogies: both must be set for positioning, the pitch crash check and the
     * bellows logic to run; otherwise the car keeps its last position.
     */
    public Entity vf = null;
    public Entity vb = null;
    /**
     * Joint entity whose yaw decides the bellows side; while it is null, neither bellows value is
     * touched.
     */
    public Entity vl = null;
    /**
     * Car that receives the mirrored bellows side; this happens only when it is a Transport.
     */
    public Entity e = null;

    public TransportF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public void m_6075_() {
        // t1 counts ticks on both sides and drives the 3-tick speed steps and the 100-tick
        // position reports; it is not among the saved fields.
        this.t1++;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        VehicleB.rainSealingTransport(this);

        // скорость: шаг 1 к желаемой раз в 3 тика, только на сервере
        if (PTMWorld.isServer(this.f_19853_) && this.t1 % 3 == 0) {
            if (this.targetSpeed > this.f_20953_) {
                // The speed moves by at most 1 every 3 ticks, and min/max stop it from
                // overshooting: speed 10 with target 13 reaches 13 after nine ticks, and speed 10
                // with target 10.5 lands on 10.5, not 11.
                this.f_20953_ = Math.min(this.f_20953_ + 1, this.targetSpeed);
            } else if (this.targetSpeed < this.f_20953_) {
                this.f_20953_ = Math.max(this.f_20953_ - 1, this.targetSpeed);
            }
        }
        // This runs every tick on both sides, so the crash and station branches below, which write
        // moveSpeed afterwards, win for this tick.
        this.moveSpeed = VehicleB.actualMove(this.f_20953_);

        // позиционирование между тележками
        if (this.vf != null && this.vb != null) {
            // The car sits at the midpoint of the bogies; for example, bogies at x=10 and x=14
            // place it at x=12.
            double xPos = (vf.m_20185_() + vb.m_20185_()) / 2.0D;
            double yPos = (vf.m_20186_() + vb.m_20186_()) / 2.0D;
            double zPos = (vf.m_20189_() + vb.m_20189_()) / 2.0D;
            double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
            double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
            double yaw = (rot1 + rot2) / 2.0D;
            // Pitch is five times how much higher vb sits than vf, truncated toward zero. A
            // 6-block rise gives 30 and passes; 6.2 blocks gives 31 and triggers the crash below.
            int pitch = (int) ((vb.m_20186_() - vf.m_20186_()) * 5);

            PTMEntity.setLocation(xPos, yPos, zPos, this);
            this.pitch = pitch;
            PTMEntity.setYaw(yaw, this);
            VehicleB.mainVehicleRotationCorrecting(this);

            // определение pitch как фактора разрушения
            if (Math.abs(pitch) > 30) {
                // After a crash, the speed is set to 20 with a target of 0, so the 3-tick ramp
                // lowers it by 1 per step; moveSpeed is recomputed from it on the next tick.
                this.moveSpeed = 0.6;
                this.f_20953_ = 20;
                this.targetSpeed = 0;
                PTMEntity.dealDamage(DamageSource.f_19315_, 10.1f, this);
                // crashed is saved and never cleared in this class, so the trolley poles below
                // stay down after reloading.
                crashed = true;
            }

            // мех между вагоном и сочленением
            if (this.vl != null) {
                double rot3 = VehicleB.correctRot1(PTMEntity.getYaw(vl), yaw);
                String side, mirrored;
                // If this car's yaw is larger than the value derived from the joint, its bellows
                // side is right and the other car's is left: yaw 90 against 80 gives right here
                // and left on e. Equal values give back on both.
                if (yaw > rot3) {
                    side = "right";
                    mirrored = "left";
                } else if (yaw < rot3) {
                    side = "left";
                    mirrored = "right";
                } else {
                    side = "back";
                    mirrored = "back";
                }
                this.bellows = side;
                if (this.e instanceof Transport end) end.bellows = mirrored;
            }
        }
        if (crashed) {
            this.trolleypoles = "down";
        }

        // остановка: таймер станции считает вниз и держит вагон на месте
        if (this.stationTimer >= 1) {
            // The decrement comes first, so a timer that starts at 500 triggers the line change on
            // the 100th tick and the next announcement on the 500th. Zeroing both speeds every
            // tick overrides the ramp above, and this block has no server check.
            this.stationTimer--;
            this.f_20953_ = 0;
            this.moveSpeed = 0;
            // The stop is announced when the doors open (VehicleB.doors).
            if (this.stationTimer == 400) {
                VehicleB.lineChange(this.f_19853_, x, y, z, this, false);
            }
            if (this.stationTimer == 0) AnnouncementsHandler.playNext(this);
        }

        // Reported only when both line and vehID are non-empty; the cast truncates the coordinates
        // toward zero, so x = -0.7 is reported as 0.
        if (this.t1 % 100 == 0 && this.line.length() > 0 && this.vehID.length() > 0) {
            PTMTransport.enter(this.f_19853_, this.vehID, this.line, vehicleType(), (int) x, (int) y, (int) z);
        }

        // The five train tags select the underground forceload variant; every other vehicle,
        // including skyway, uses the regular one.
        if (this.m_19880_().contains("train_a") || this.m_19880_().contains("train_b") || this.m_19880_().contains("train_c")
                || this.m_19880_().contains("train_d") || this.m_19880_().contains("train_e")) {
            VehicleC.undergroundForceloadAround(this);
        } else {
            VehicleC.forceloadAround(this);
        }
        VehicleC.forceloadWheels(this);
        // The parent tick runs last, after position, yaw and speeds have been set for this tick.
        super.m_6075_();
    }

    // вид транспорта по тегу, как у спавнера: 1 автобус, 2 троллейбус, 3 трамвай, 4 наземный поезд,
    // 5 метро, 6 канатная дорога
    public int vehicleType() {
        // The checks run in order and the first match wins, so a car tagged both skyway and
        // train_a reports 6; old_tram alone gives 3, and a car with none of these tags counts as
        // 1.
        if (this.m_19880_().contains("skyway")) return 6;
        if (this.m_19880_().contains("train_e")) return 4;
        if (this.m_19880_().contains("train_a") || this.m_19880_().contains("train_b")
                || this.m_19880_().contains("train_c") || this.m_19880_().contains("train_d")) return 5;
        if (this.m_19880_().contains("modern_tram") || this.m_19880_().contains("old_tram")) return 3;
        if (this.m_19880_().contains("old_trolleybus") || this.m_19880_().contains("new_trolleybus")
                || this.m_19880_().contains("long_trolleybus")) return 2;
        return 1;
    }

    // сохранение
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("stationTimer", this.stationTimer);
        nbt.m_128405_("current", this.current);
        nbt.m_128405_("gear", this.gear);
        nbt.m_128347_("speed", this.f_20953_);
        nbt.m_128347_("moveSpeed", this.moveSpeed);
        nbt.m_128347_("targetSpeed", this.targetSpeed);
        nbt.m_128347_("lastSpeed", this.lastSpeed);
        nbt.m_128379_("doorsOpenRF", this.doorsOpenRF);
        nbt.m_128379_("doorsOpenRB", this.doorsOpenRB);
        nbt.m_128379_("doorsOpenLF", this.doorsOpenLF);
        nbt.m_128379_("doorsOpenLB", this.doorsOpenLB);
        nbt.m_128379_("engine", this.engine);
        nbt.m_128379_("crashed", this.crashed);
        nbt.m_128379_("endStation", this.endStation);
        nbt.m_128379_("stopWaiting", this.stopWaiting);
        nbt.m_128379_("rhombusUp", this.rhombusUp);
        nbt.m_128359_("bellows", this.bellows);
        nbt.m_128359_("trolleypoles", this.trolleypoles);
        nbt.m_128359_("lastStop", this.lastStop);
        nbt.m_128359_("vehID", this.vehID);
    }

    // чтение
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Each key is read only if present, so a tag that lacks it leaves the field at its current
        // value instead of resetting it.
        if (nbt.m_128441_("stationTimer")) this.stationTimer = nbt.m_128451_("stationTimer");
        if (nbt.m_128441_("current")) this.current = nbt.m_128451_("current");
        if (nbt.m_128441_("gear")) this.gear = nbt.m_128451_("gear");
        if (nbt.m_128441_("speed")) this.f_20953_ = nbt.m_128459_("speed");
        if (nbt.m_128441_("moveSpeed")) this.moveSpeed = nbt.m_128459_("moveSpeed");
        if (nbt.m_128441_("targetSpeed")) this.targetSpeed = nbt.m_128459_("targetSpeed");
        if (nbt.m_128441_("lastSpeed")) this.lastSpeed = nbt.m_128459_("lastSpeed");
        if (nbt.m_128441_("doorsOpenRF")) this.doorsOpenRF = nbt.m_128471_("doorsOpenRF");
        if (nbt.m_128441_("doorsOpenRB")) this.doorsOpenRB = nbt.m_128471_("doorsOpenRB");
        if (nbt.m_128441_("doorsOpenLF")) this.doorsOpenLF = nbt.m_128471_("doorsOpenLF");
        if (nbt.m_128441_("doorsOpenLB")) this.doorsOpenLB = nbt.m_128471_("doorsOpenLB");
        if (nbt.m_128441_("engine")) this.engine = nbt.m_128471_("engine");
        if (nbt.m_128441_("crashed")) this.crashed = nbt.m_128471_("crashed");
        if (nbt.m_128441_("endStation")) this.endStation = nbt.m_128471_("endStation");
        if (nbt.m_128441_("stopWaiting")) this.stopWaiting = nbt.m_128471_("stopWaiting");
        if (nbt.m_128441_("rhombusUp")) this.rhombusUp = nbt.m_128471_("rhombusUp");
        if (nbt.m_128441_("bellows")) this.bellows = nbt.m_128461_("bellows");
        if (nbt.m_128441_("trolleypoles")) this.trolleypoles = nbt.m_128461_("trolleypoles");
        if (nbt.m_128441_("lastStop")) this.lastStop = nbt.m_128461_("lastStop");
        if (nbt.m_128441_("vehID")) this.vehID = nbt.m_128461_("vehID");
    }
}
