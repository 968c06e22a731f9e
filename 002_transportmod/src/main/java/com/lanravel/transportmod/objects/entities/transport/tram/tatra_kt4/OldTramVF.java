/*
 * On every tick, this car part runs the inherited TransportVF tick helper, linked to OldTramF
 * under the name "old_tram", before the normal tick.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class OldTramVF extends TransportVF {
    public OldTramVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        // OldTramF is passed here, the same class OldTramVB uses, while the VE and VL parts link
        // to OldTramE.
        tick(this, this.f_19853_, OldTramF.class, "old_tram");

        super.m_6075_();
    }
}
