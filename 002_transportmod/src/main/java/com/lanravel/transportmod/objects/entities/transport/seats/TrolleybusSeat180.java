/*
 * Adds no behaviour; TrolleybusSeat's m_6075_ adds 180 to the vehicle yaw when "180" appears
 * before the first "/" of toString().
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TrolleybusSeat180 extends TrolleybusSeat implements GeoEntity {
    public TrolleybusSeat180(EntityType<? extends TrolleybusSeat> type, Level world) {
        super(type, world);
    }
}
