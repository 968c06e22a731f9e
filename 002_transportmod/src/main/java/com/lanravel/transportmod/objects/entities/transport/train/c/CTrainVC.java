/*
 * Part of the C train that on each tick calls the inherited tick helper with CTrainM.class and
 * "train_c"; CTrainM in turn finds the nearest CTrainVC within 8 of its offset-4 point.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVC;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

@SuppressWarnings("deprecation")
public class CTrainVC extends TransportVC {
    public CTrainVC(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        tick(this, this.f_19853_, CTrainM.class, "train_c");
        super.m_6075_();
    }
}
