/*
 * Defines an ATrainVB entity that declares GeoEntity itself. On each m_6075_ call it hands itself,
 * its level f_19853_, ATrainF.class and the "train_a" key to the inherited tick, and only then
 * runs super.m_6075_().
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class ATrainVB extends TransportVB implements GeoEntity {
    public ATrainVB(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        tick(this, this.f_19853_, ATrainF.class, "train_a");
        super.m_6075_();
    }
}
