/*
 * Ridable van on RidableCar that spawns the VAN_DESTROYED entity when m_6667_ is called. Its
 * m_6075_ runs the parent's update, seals rain above itself, then handles fire, or else plays
 * engine sounds when not in water. The steps and their order are the same as in the other ridable
 * vehicles.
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

public class RidableVan extends RidableCar implements GeoEntity {
    public RidableVan(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_6667_(DamageSource source)
    {
        super.m_6667_(source);
        // spawnEntity runs only after super.m_6667_ returns. The wreck uses the van's current
        // position, floored into a BlockPos, and its yaw as a float.
        PTMEntity.spawnEntity(ModEntities.VAN_DESTROYED.get(), this.f_19853_, new BlockPos(this.m_20185_(), this.m_20186_(), this.m_20189_()), (float) PTMEntity.getYaw(this), "crashed");
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        VehicleC.rainSealing(this.f_19853_, x, y + (double)3.0F, z);

        if (PTMEntity.isOnFire(this)) {
            this.m_21557_(true);
            PTMEntity.setOnFire(5, this);
        }
        else if (!PTMEntity.isInWater(this))
        {
            if (!PTMEntity.hasXZMotion(this) && this.m_20160_() && this.engine) {
                VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1.0F, this);
                VehicleC.sndTimer(80, this);
            } else if (PTMEntity.hasXZMotion(this) && this.m_20160_()) {
                VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 1.0F, this);
                VehicleC.sndTimer(80, this);
                VehicleC.runover(this);
            }
        }
    }
}
