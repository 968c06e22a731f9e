package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Adds no behaviour; TrSeat's m_6075_ adds 90 whenever toString() contains "_90", which is checked
 * before any other offset.
 */
public class TrSeat90 extends TrSeat implements GeoEntity {
    public TrSeat90(EntityType<? extends TrSeat> type, Level world) {
        super(type, world);
    }
}
