/*
 * Before running the inherited BBBuilder step, m_6075_ either calls BuilderEvents.tramUpdate with
 * 0, this entity and its level, or calls m_21153_ with 0. EntityEvents.exists, given Player.class,
 * 10 and this entity's level and m_20185_/m_20186_/m_20189_ values, decides which.
 */
package com.lanravel.transportmod.objects.entities.builders;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.BuilderEvents;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TramRailBuilder extends BBBuilder implements IAnimatable {
	public TramRailBuilder(EntityType<? extends PathfinderMob> type, Level world) {
		super((net.minecraft.entity.EntityType) type, world);
	}

	@Override
	public void m_6075_() {
		if (EntityEvents.exists(Player.class, 10d, f_19853_, m_20185_(), m_20186_(), m_20189_())) {
			BuilderEvents.tramUpdate(0, f_19853_, this);
		} else {
			m_21153_(0);
		}
		// Placed after both branches, so the inherited m_6075_ runs on every call whichever branch
		// was taken.
		super.m_6075_();
	}
}
