package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Adds no behaviour; TrSeat's m_6075_ adds 180 when toString() contains "_180" but neither "_90"
 * nor "_0".
 */
public class TrSeat180 extends TrSeat implements GeoEntity {
    public TrSeat180(EntityType<? extends TrSeat> type, Level world) {
        super(type, world);
    }
}
