/*
 * Driver seat that adds nothing to DriverSeat: the constructor only forwards the type and level.
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import com.lanravel.transportmod.objects.entities.transport.base.DriverSeat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TrDriverSeat extends DriverSeat implements GeoEntity {
    public TrDriverSeat(EntityType<? extends DriverSeat> type, Level world) {
        super(type, world);
    }
}
