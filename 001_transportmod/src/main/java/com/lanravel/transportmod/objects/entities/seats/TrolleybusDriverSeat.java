/*
 * Each call copies yaw and the "Pitch" NBT value from a nearby trolleybus onto this driver seat.
 * Types are tried in order within radius 9.0: OldTrolleybus, NewTrolleybus, LongTrolleybusF. There
 * is no yaw offset and no door or passenger logic. super.m_6075_() runs afterwards.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TrolleybusDriverSeat extends BBDriverSeat implements IAnimatable {

	public TrolleybusDriverSeat(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// Coordinates stay as doubles here, while TramSeat cuts them to int.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// Only the first type found in this order is used, even if a later type is nearer.
		if (EntityEvents.exists(OldTrolleybus.class, 9.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(OldTrolleybus.class, 9.0, this.f_19853_, x, y, z);
			// Yaw is taken as-is, so the seat faces the same way as the trolleybus.
			EntityEvents.setYaw(EntityEvents.getYaw(ent), this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
		} else if (EntityEvents.exists(NewTrolleybus.class, 9.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(NewTrolleybus.class, 9.0, this.f_19853_, x, y, z);
			EntityEvents.setYaw(EntityEvents.getYaw(ent), this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
			
		} else if (EntityEvents.exists(LongTrolleybusF.class, 9.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(LongTrolleybusF.class, 9.0, this.f_19853_, x, y, z);
			EntityEvents.setYaw(EntityEvents.getYaw(ent), this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
		}
		// Runs even when no trolleybus is in range, so yaw and pitch keep whatever was last set.
		super.m_6075_();
	}
}
