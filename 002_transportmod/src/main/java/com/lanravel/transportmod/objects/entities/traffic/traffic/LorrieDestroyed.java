/*
 * Wreck entity for a destroyed lorry. Each tick it runs the superclass tick first, calls m_21557_
 * with false while PTMEntity.isInWater reports water, and then moves through
 * AITraffic.carDestroyedMove using the position read after that superclass tick.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class LorrieDestroyed extends CarDestroyed implements GeoEntity {

    public LorrieDestroyed(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if(PTMEntity.isInWater(this)){
            m_21557_(false);
        }
        AITraffic.carDestroyedMove(f_19853_, m_20185_(), m_20186_(), m_20189_(), this);
    }
}
