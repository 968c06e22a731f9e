/*
 * Runs a player-ridable hatchback. After RidableCar's m_6075_, it calls rainSealing three blocks
 * above its position. It then either keeps the car burning or, when it is out of water, plays the
 * idle or moving car sound.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class RidableHatchback extends RidableCar implements GeoEntity {
    public RidableHatchback(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        // Called before the fire and water checks, so it runs even while the car burns or sits in
        // water.
        VehicleC.rainSealing(f_19853_, x, y + 3, z);
        // While burning, m_21557_(true) is applied and the fire is renewed with 5, and no sound
        // plays.
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }else {
            if (!PTMEntity.isInWater(this)) {

                //====================== DRIVING SOUND ======================//
                if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
                    // Idle needs no horizontal motion, m_20160_ and engine. Moving with m_20160_
                    // plays the move sound and calls runover. Moving without m_20160_ is silent.
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1, this);
                    VehicleC.sndTimer(80, this);
                } else if (PTMEntity.hasXZMotion(this) && this.m_20160_()) {
                    VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 1, this);
                    VehicleC.sndTimer(80, this);
                    VehicleC.runover(this);
                }
            }
        }

    }
}
