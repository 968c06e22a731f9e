/*
 * Passes AttributesSetter.transport_max_health to m_21153_ when constructed, and on each m_6075_
 * call runs the inherited tick helper with ModernTramE and the "modern_tram" key, then the
 * superclass's m_6075_.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.caf;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVL;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class ModernTramVL extends TransportVL {
    public ModernTramVL(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }
    @Override
    public void m_6075_() {
        tick(this, f_19853_, ModernTramE.class, "modern_tram");
        super.m_6075_();
    }
}
