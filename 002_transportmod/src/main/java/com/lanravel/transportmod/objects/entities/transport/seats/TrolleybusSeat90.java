/*
 * Adds no behaviour; TrolleybusSeat's m_6075_ adds 90 when "90", but not "180", appears before the
 * first "/" of toString().
 */
package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class TrolleybusSeat90 extends TrolleybusSeat implements GeoEntity {
    public TrolleybusSeat90(EntityType<? extends TrolleybusSeat> type, Level world) {
        super(type, world);
    }
}
