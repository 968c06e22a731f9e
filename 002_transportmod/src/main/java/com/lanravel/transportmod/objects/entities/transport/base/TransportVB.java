/*
 * Each tick moves a rear bogie along with the car it carries. It finds the nearest Fclass entity
 * around the point 4 blocks ahead, runs line-specific checks, then hands both to VehicleB.move.
 * Wheels are force-loaded at the start and at the end of the tick. Fire or water calls
 * m_21557_(false) on the bogie before any movement.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.RailwaySignals;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

// задняя тележка ведущего вагона
public class TransportVB extends Transport implements GeoEntity {

    public TransportVB(EntityType<? extends PathfinderMob> type, Level world) {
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

        // Only Fclass entities within 8 of the point 4 ahead count. In train_a's spawn layout the
        // VB stands at -4, so this point lands on the F car at 0. If none is found, the bogie only
        // force-loads its wheels.
        if (PTMEntity.exists(Fclass, 8, world, PTMCoords.getX(4, entity), y, PTMCoords.getZ(4, entity), id)) {
            Entity ent = PTMEntity.getNearest(Fclass, 8, world, PTMCoords.getX(4, entity), y, PTMCoords.getZ(4, entity), id);

            double xPos = x;
            if (x < 0) xPos -= 1;
            double zPos = z;
            if (z < 0) zPos -= 1;

            if (vName.equals("old_trolleybus") || vName.equals("new_trolleybus")) {
                VehicleB.trolleybusCurrentCheck(world, x, y, z, entity, Fclass);
                VehicleB.trolleybusWiresSnd(entity);
            } else if (vName.startsWith("train_")) {
                // сигналы за поездом переключаются на запрещающие
                RailwaySignals.switchSignals(world, x, y, z);
            }

            VehicleB.move(entity, ent, world, x, y, z, xPos, zPos, Fclass);
        }
        VehicleC.forceloadWheels(entity);
    }
}
