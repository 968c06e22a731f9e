/*
 * Each tick the rear bogie of the last car follows its car, found as the nearest Fclass within 10
 * of the point 4 ahead, and then moves through VehicleB.move. It makes no fire or water checks.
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

// задняя тележка хвостового вагона (Fclass)
public class TransportVE extends Transport implements GeoEntity {

    public TransportVE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public void tick(Entity entity, Level world, Class<?> Fclass, String vName) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        int id = ((Transport) entity).f_19848_;

        VehicleC.forceloadWheels(entity);

        if (PTMEntity.exists(Fclass, 10, world, PTMCoords.getX(4, entity), y, PTMCoords.getZ(4, entity), id)) {
            Entity ent = PTMEntity.getNearest(Fclass, 10, world, PTMCoords.getX(4, entity), y, PTMCoords.getZ(4, entity), id);

            double xPos = x;
            if (x < 0) xPos -= 1;
            double zPos = z;
            if (z < 0) zPos -= 1;

            // Only long_trolleybus gets a current check here, the variant that takes no Fclass.
            // Any vName starting with train_ switches the signals at this bogie's position, as the
            // rear bogie of the lead car also does.
            if (vName.equals("long_trolleybus")) {
                VehicleB.longTrolleybusCurrentCheck(world, x, y, z, entity);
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
