/*
 * Adds no behaviour; BusSeat's m_6075_ adds 180 to the vehicle yaw when "180" appears before the
 * first "/" of toString().
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class BusSeat180 extends BusSeat implements GeoEntity {
    public BusSeat180(EntityType<? extends BusSeat> type, Level world) {
        super(type, world);
    }
}
