/*
 * Rear part of the electric bus. Each m_6075_ passes itself, its level, the ElectricBus class and
 * the "electric_bus" tag to tick, which comes from the TransportVB hierarchy.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.electric;

import com.lanravel.transportmod.objects.entities.transport.base.TransportVB;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;

public class ElectricBusVB extends TransportVB implements GeoEntity
{
	public ElectricBusVB(EntityType<? extends PathfinderMob> type, Level world)
	{
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	@Override
	public void m_6075_()
	{
		// tick runs before the parent update.
		tick(this, this.f_19853_, ElectricBus.class, "electric_bus");
		super.m_6075_();
	}
}
