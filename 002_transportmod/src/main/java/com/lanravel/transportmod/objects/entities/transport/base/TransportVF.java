/*
 * Each tick the front bogie of the lead car drives the whole vehicle. It finds the car f as the
 * nearest Fclass around the point 4 blocks behind, decides whether a player is driving, runs
 * per-vehicle current checks, switches junctions and moves. With no player driving, it then sets
 * target speed and gear, holds railway vehicles at closed signals and starts station stops through
 * f's stationTimer. lastSpeed is kept on the bogie passed in, and station is kept on this
 * instance.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.RailwaySignals;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.blockentities.station.StationBlockEntity;
import com.lanravel.transportmod.util.Units;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

// передняя тележка: ведёт ведущий вагон (Fclass) по пути, автоведение, станции, ток
public class TransportVF extends Transport implements GeoEntity {

    public TransportVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public void tick(Entity entity, Level world, Class<?> Fclass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        int id = ((Transport) entity).f_19848_;

        VehicleC.forceloadWheels(entity);

        if (PTMEntity.isInBigFire(entity)) {
            ((Transport) entity).m_21557_(false);
            PTMEntity.setOnFire(40, entity);
        }
        if (PTMEntity.isInWater(entity)) {
            ((Transport) entity).m_21557_(false);
        }

        if (PTMEntity.exists(Fclass, 8, world, PTMCoords.getX(-4, entity), y, PTMCoords.getZ(-4, entity), id)) {
            Entity ent = PTMEntity.getNearest(Fclass, 8, world, PTMCoords.getX(-4, entity), y, PTMCoords.getZ(-4, entity), id);
            Transport f = (Transport) ent;

            double xPos = x;
            if (x < 0) xPos -= 1;
            double zPos = z;
            if (z < 0) zPos -= 1;

            // automatic starts true, so with no driver seat in reach the vehicle drives itself.
            // onlyOneGear and railway are set by the vName branches below.
            boolean onlyOneGear = false, railway = false, automatic = true;

            // игрок на месте водителя
            if (PTMEntity.exists(DriverSeat.class, 6, world, xPos, y + 2, zPos)) {
                Entity seat = PTMEntity.getNearest(DriverSeat.class, 6, world, xPos, y + 2, zPos);
                // Only a player as first passenger turns automatic off. An empty seat or a
                // non-player rider leaves it on. f.auto is written only when a seat is found;
                // otherwise it keeps its last value.
                if (PTMEntity.isBeingRidden(seat) && seat.m_20197_().get(0) instanceof Player) {
                    automatic = false;
                }
                f.auto = automatic;
            }

            // Every listed vehicle gets onlyOneGear. railway is set only for train_a to train_e,
            // and it later enables the signal hold. Other names get neither and skip the current
            // checks.
            if (vName.equals("modern_tram") || vName.equals("old_tram")) {
                VehicleB.tramCurrentCheck(world, x, y, z, entity, Fclass);
                onlyOneGear = true;
            } else if (vName.equals("old_trolleybus") || vName.equals("new_trolleybus") || vName.equals("long_trolleybus")) {
                VehicleB.trolleybusWiresSnd(entity);
                onlyOneGear = true;
            } else if (vName.equals("train_e")) {
                VehicleB.overgroundCurrentCheck(world, x, y, z, entity, ent);
                railway = true;
                onlyOneGear = true;
            } else if (vName.equals("train_d")) {
                VehicleB.undergroundRemoveBats(entity);
                VehicleB.subSurfaceCurrentCheck(world, x, y, z, entity, ent);
                railway = true;
                onlyOneGear = true;
            } else if (vName.equals("train_a") || vName.equals("train_b") || vName.equals("train_c")) {
                VehicleB.undergroundRemoveBats(entity);
                VehicleB.undergroundCurrentCheck(world, x, y, z, entity, ent);
                railway = true;
                onlyOneGear = true;
            }

            VehicleB.vfJunctionSwitch(entity, world, x, y, z);
            VehicleB.blinkerCheck(entity, ent, vName);
            VehicleB.move(entity, ent, world, x, y, z, xPos, zPos, Fclass);
            if (!VehicleC.canVehicleMove(entity, automatic)) {
                f.f_20953_ = 0;
                f.moveSpeed = 0;
            }
            VehicleB.crashHandler(ent, entity);

            // автоведение
            if (automatic) {
                // (speed, gear); -100 = без изменений
                int[] speed_gear = VehicleC.targetSpeed_gear(world, x, y, z, entity, ent, railway);
                // -100 means keep the current value, so a result of {-100, 2} changes only the
                // gear.
                if (speed_gear[0] != -100) {
                    VehicleB.setSpeed(speed_gear[0], ent);
                }
                // The cap uses >= 1, so a requested gear of 3 becomes 1, while 0, negative gears
                // and the -100 marker pass through unchanged.
                if (onlyOneGear && speed_gear[1] >= 1) {
                    speed_gear[1] = 1;
                }
                if (speed_gear[1] != -100) {
                    f.gear = speed_gear[1];
                }

                VehicleB.vfStationStop(entity, ent, world, x, y, z);
                // This runs after vfStationStop and the target-speed update, so an engine that is
                // off overrides both and leaves gear 0 and speed 0.
                if (!f.engine) {
                    f.gear = 0;
                    VehicleB.setSpeed(0, ent);
                }
                // запрещающий сигнал в 6 от передней тележки: поезд стоит. Желаемая скорость тоже 0,
                // иначе вагон набирал бы к ней 1 раз в 3 тика и полз сквозь сигнал. Считается от
                // тележки, не от вагона: окно от вагона задело бы сигнал, что задняя тележка
                // закрывает за поездом, и поезд встал бы за ним. Отнятая желаемая скорость хранится
                // в lastSpeed тележки и возвращается один раз, когда сигнал откроется
                Transport vf = (Transport) entity;
                if (railway && !RailwaySignals.canMove(world, PTMCoords.getX(6, entity), y, PTMCoords.getZ(6, entity))) {
                    // The guard stops later red-signal ticks from overwriting the held value with
                    // 0. Example: targetSpeed 40 at a red signal stores 40. When the signal opens
                    // with targetSpeed still 0, setSpeed(40) restores it. If something else has
                    // already set a speed, the stored 40 is dropped.
                    if (f.targetSpeed != 0) vf.lastSpeed = f.targetSpeed;
                    f.f_20953_ = 0;
                    f.moveSpeed = 0;
                    f.targetSpeed = 0;
                } else if (vf.lastSpeed != 0) {
                    if (f.targetSpeed == 0) VehicleB.setSpeed((int) vf.lastSpeed, ent);
                    vf.lastSpeed = 0;
                }

                // станция: остановка с открытием дверей
                if (PTMBlock.is(world, xPos, y, zPos, ModBlocks.STATION.get())) {
                    boolean canStop = true;
                    // A stop whose id matches the station block entity and reports itself closed
                    // prevents a stop from starting. If there is no block entity of that type,
                    // every station block allows a stop.
                    if (world.m_7702_(new BlockPos(xPos, y, zPos)) instanceof StationBlockEntity be)
                        for (StationStop stop : PTMStaticData.stops)
                            if (stop.getId() == be.id && stop.isClosed()) canStop = false;
                    // this.station latches the stop, so the timer is set once per visit and
                    // cleared only when the bogie leaves the block. A long station sets 600 ticks
                    // and endStation; in ATrainF this moves the door opening from timer 295 to
                    // 595.
                    if (canStop && f.f_20953_ <= Units.v(20) && !this.station) {
                        boolean isLong = PTMBlock.getBProperty("long", world, xPos, y, zPos);
                        f.endStation = isLong;
                        f.stationTimer = isLong ? 600 : 300;
                        this.station = true;
                    }
                } else {
                    this.station = false;
                }
            }
        }
        VehicleC.forceloadWheels(entity);
    }
}
