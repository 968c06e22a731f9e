/*
 * Entity extending TransportVC whose m_6075_ calls the inherited tick with BTrainM.class and
 * "train_b" before super.m_6075_. BTrainM in turn searches for a BTrainVC at its offset 4.
 */
package com.lanravel.transportmod.objects.entities.transport.train.b;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVC;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class BTrainVC extends TransportVC {

    public BTrainVC(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {

        tick(this, f_19853_, BTrainM.class, "train_b");
        super.m_6075_();
    }

}
