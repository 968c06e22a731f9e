/*
 * Defines an ATrainVM entity whose m_6075_ passes itself, f_19853_, ATrainM.class and "train_a" to
 * the inherited tick, then calls super.m_6075_(). ATrainM looks for this part at its own offset
 * -4.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVM;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class ATrainVM extends TransportVM {
    public ATrainVM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public void m_6075_() {
        tick(this, this.f_19853_, ATrainM.class, "train_a");
        super.m_6075_();
    }
}
