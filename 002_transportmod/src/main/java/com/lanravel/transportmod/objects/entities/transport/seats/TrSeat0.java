package com.lanravel.transportmod.objects.entities.transport.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Adds no behaviour; TrSeat's m_6075_ keeps the vehicle yaw unchanged when toString() contains
 * "_0" and not "_90".
 */
public class TrSeat0 extends TrSeat implements GeoEntity {
    public TrSeat0(EntityType<? extends TrSeat> type, Level world) {
        super(type, world);
    }
}
