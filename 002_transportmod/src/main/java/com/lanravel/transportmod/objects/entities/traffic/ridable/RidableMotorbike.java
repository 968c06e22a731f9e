/*
 * Runs a player-ridable motorbike. m_6667_ leaves a wreck entity behind. Each m_6075_ call runs
 * RidableCar's m_6075_ and then either keeps the bike burning or, out of water, plays the
 * motorbike idle or moving sound. Unlike the hatchback, it calls no rainSealing.
 */
package com.lanravel.transportmod.objects.entities.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class RidableMotorbike extends RidableCar implements GeoEntity {
    public RidableMotorbike(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * Calls the base handling first, then spawns the wreck at this position and yaw with the tag
     * "crashed".
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The wreck's position is a BlockPos built from the current coordinates, and its yaw is
        // narrowed to float.
        PTMEntity.spawnEntity(ModEntities.MOTORBIKE_DESTROYED.get(), this.f_19853_, new BlockPos(this.m_20185_(), this.m_20186_(), this.m_20189_()), (float) PTMEntity.getYaw(this), "crashed");
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Burning takes precedence: m_21557_(true) is applied, the fire is renewed with 5, and the
        // sounds are skipped.
        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }else {
            if (!PTMEntity.isInWater(this)) {

                //====================== DRIVING SOUND ======================//
                if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && engine) {
                    // Idle needs no horizontal motion, m_20160_ and engine, and passes 80 to
                    // sndTimer. Moving with m_20160_ passes 35 instead and also calls runover.
                    VehicleC.playSnd(ModSounds.MOTORBIKE_IDLE.get(), 1, this);
                    VehicleC.sndTimer(80, this);
                } else if (PTMEntity.hasXZMotion(this) && this.m_20160_()) {
                    VehicleC.playSnd(ModSounds.MOTORBIKE_MOVE.get(), 1, this);
                    VehicleC.sndTimer(35, this);
                    VehicleC.runover(this);
                }
            }
        }
    }
}
