/*
 * On every tick, this car part runs the inherited TransportVL tick helper, linked to OldTramE
 * under the name "old_tram", before the normal tick.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVL;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class OldTramVL extends TransportVL {
    public OldTramVL(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        // OldTramE in turn looks for an OldTramVL within 12.0 before it will drive its doors.
        tick(this, this.f_19853_, OldTramE.class, "old_tram");

        super.m_6075_();
    }
}
