/*
 * Defines an ATrainVL entity that declares GeoEntity itself, mirroring ATrainVE. Each m_6075_ call
 * passes itself, f_19853_, ATrainE.class and "train_a" to the inherited tick, then runs
 * super.m_6075_().
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVL;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class ATrainVL extends TransportVL implements GeoEntity {
    public ATrainVL(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        tick(this, this.f_19853_, ATrainE.class, "train_a");
        super.m_6075_();
    }
}
