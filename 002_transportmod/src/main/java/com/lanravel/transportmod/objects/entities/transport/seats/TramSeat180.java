/*
 * Adds no behaviour; TramSeat's m_6075_ turns it 180 from the vehicle when "180" appears before
 * the first "/" of toString().
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TramSeat180 extends TramSeat implements GeoEntity {
    public TramSeat180(EntityType<? extends TramSeat> type, Level world) {
        super(type, world);
    }
}
