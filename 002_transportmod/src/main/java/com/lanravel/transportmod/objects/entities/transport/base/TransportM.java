/*
 * Moves a middle car as a follower. Each tick it copies moveSpeed, speed, lastStop and
 * stationTimer from the lead car f, or zeroes both speeds when there is no lead. It sets its
 * position to the midpoint of bogies vc and vm, taking their averaged yaw, except on an exact
 * diagonal, where it takes a point worked out from vc. A steep pitch crashes it just as it crashes
 * TransportF. Save and load cover only the station timer, speeds, doors and lastStop.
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

// средний вагон поезда, располагающийся между тележками vc и vm
public class TransportM extends Transport implements GeoEntity {

    /**
     * Bogie pair: the car is placed and crash-checked only while both are set.
     */
    public Entity vc = null;
    public Entity vm = null;
    /**
     * Lead car; the cast below requires it to be a TransportF, or a ClassCastException is thrown.
     */
    public Entity f = null;

    public TransportM(EntityType<? extends PathfinderMob> type, Level world) {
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
        } else {
            // Without a lead car, only the speeds are zeroed; lastStop and stationTimer keep their
            // last copied values.
            this.moveSpeed = 0;
            this.f_20953_ = 0;
        }

        // позиционирование между тележками
        if (this.vc != null && this.vm != null) {
            double xPos = (vc.m_20185_() + vm.m_20185_()) / 2.0D;
            double yPos = (vc.m_20186_() + vm.m_20186_()) / 2.0D;
            double zPos = (vc.m_20189_() + vm.m_20189_()) / 2.0D;

            double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
            double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
            double yaw = (rot1 + rot2) / 2.0D;

            // The same scale as the lead car: five times the rise of vm over vc, truncated toward
            // zero, so 6.2 blocks gives 31 and crashes.
            int pitch = (int) ((vm.m_20186_() - vc.m_20186_()) * 5);

            // 45 градусов вагон
            if (this.f != null && PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
            } else {
                PTMEntity.setLocation(xPos, yPos, zPos, this);
            }
            this.pitch = pitch;
            PTMEntity.setYaw(yaw, this);
            VehicleB.mainVehicleRotationCorrecting(this);

            // определение pitch как фактора разрушения
            if (Math.abs(pitch) > 30) {
                // While f is set, the crash speeds last only until the next tick, when they are
                // overwritten with the lead car's values; crashed itself is not saved by this
                // class.
                this.moveSpeed = 0.6;
                this.f_20953_ = 20;
                this.targetSpeed = 0;
                PTMEntity.dealDamage(DamageSource.f_19315_, 10.1f, this);
                crashed = true;
            }
        }
        // These calls run every tick, even while either bogie is missing.
        VehicleB.rainSealingTransport(this);
        VehicleC.forceloadWheels(this);

        super.m_6075_();
    }

    // сохранение
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // targetSpeed, crashed and the other driving fields are not written here, since the lead
        // car supplies this car's speeds each tick.
        nbt.m_128405_("stationTimer", this.stationTimer);
        nbt.m_128347_("speed", f_20953_);
        nbt.m_128347_("moveSpeed", moveSpeed);
        nbt.m_128379_("doorsOpenRF", this.doorsOpenRF);
        nbt.m_128379_("doorsOpenRB", this.doorsOpenRB);
        nbt.m_128379_("doorsOpenLF", this.doorsOpenLF);
        nbt.m_128379_("doorsOpenLB", this.doorsOpenLB);
        nbt.m_128359_("lastStop", this.lastStop);
    }

    // чтение
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // A tag that lacks one of these keys leaves that field at its current value.
        if (nbt.m_128441_("stationTimer")) this.stationTimer = nbt.m_128451_("stationTimer");
        if (nbt.m_128441_("speed")) this.f_20953_ = nbt.m_128459_("speed");
        if (nbt.m_128441_("moveSpeed")) this.moveSpeed = nbt.m_128459_("moveSpeed");
        if (nbt.m_128441_("doorsOpenRF")) this.doorsOpenRF = nbt.m_128471_("doorsOpenRF");
        if (nbt.m_128441_("doorsOpenRB")) this.doorsOpenRB = nbt.m_128471_("doorsOpenRB");
        if (nbt.m_128441_("doorsOpenLF")) this.doorsOpenLF = nbt.m_128471_("doorsOpenLF");
        if (nbt.m_128441_("doorsOpenLB")) this.doorsOpenLB = nbt.m_128471_("doorsOpenLB");
        if (nbt.m_128441_("lastStop")) this.lastStop = nbt.m_128461_("lastStop");
    }
}
