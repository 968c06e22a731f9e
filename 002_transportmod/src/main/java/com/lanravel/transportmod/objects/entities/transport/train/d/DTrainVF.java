/*
 * A side part of the d train. On each m_6075_ call it hands itself, its level, DTrainF and
 * "train_d" to the inherited tick, and only then runs the parent's m_6075_, so that work comes
 * first in every call.
 */
package com.lanravel.transportmod.objects.entities.transport.train.d;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class DTrainVF extends TransportVF {
    public DTrainVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        tick(this, f_19853_, DTrainF.class, "train_d");
        super.m_6075_();
    }
}
