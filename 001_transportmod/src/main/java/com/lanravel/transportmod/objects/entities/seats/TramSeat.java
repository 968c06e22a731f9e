/*
 * Each call aligns the seat with a nearby tram and sometimes lets its passenger off. It first
 * copies yaw and the "Pitch" NBT value from the first tram type found within 8.0. Then it sets
 * found only if the first tram type found within 12.0 has "DoorsOpen" true. With doors open, a
 * rider whose "Timer" NBT is 0 and no Player within 2.0 may be removed on a random draw.
 * super.m_6075_() runs last.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TramSeat extends BBSeat implements IAnimatable {

	public TramSeat(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// Stays false unless the door check below finds a tram whose "DoorsOpen" NBT is true, so
		// the leaving step runs only then.
		boolean found = false;
		// The (int) casts cut toward zero, so 12.9 becomes 12 and -3.7 becomes -3. Every search
		// below uses these whole numbers.
		int x = (int) this.m_20185_();
		int y = (int) this.m_20186_();
		int z = (int) this.m_20189_();

		// The types are tried in a fixed order: OldTramF, OldTramE, ModernTramF, ModernTramE. Only
		// the first type found is copied, even if a later type is closer.
		if (EntityEvents.exists(OldTramF.class, 8.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(OldTramF.class, 8.0, this.f_19853_, x, y, z);
			double yaw = EntityEvents.getYaw(ent);
			// A TramSeat180 faces backwards. A tram yaw of 30 gives 210, and 270 gives 450, since
			// nothing wraps the sum.
			if (this instanceof TramSeat180) {
				yaw += 180;
			}
			EntityEvents.setYaw(yaw, this);
			// Pitch is copied unchanged, with no 180 offset, even for a TramSeat180.
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);

		} else if (EntityEvents.exists(OldTramE.class, 8.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(OldTramE.class, 8.0, this.f_19853_, x, y, z);
			double yaw = EntityEvents.getYaw(ent);
			if (this instanceof TramSeat180) {
				yaw += 180;
			}
			EntityEvents.setYaw(yaw, this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);

		} else if (EntityEvents.exists(ModernTramF.class, 8.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(ModernTramF.class, 8.0, this.f_19853_, x, y, z);
			double yaw = EntityEvents.getYaw(ent);
			if (this instanceof TramSeat180) {
				yaw += 180;
			}
			EntityEvents.setYaw(yaw, this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
		} else if (EntityEvents.exists(ModernTramE.class, 8.0, this.f_19853_, x, y, z)) {
			Entity ent = EntityEvents.getNearest(ModernTramE.class, 8.0, this.f_19853_, x, y, z);
			double yaw = EntityEvents.getYaw(ent);
			if (this instanceof TramSeat180) {
				yaw += 180;
			}
			EntityEvents.setYaw(yaw, this);
			EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
		}

		// This chain has a larger radius, 12.0, and checks the modern types first. So the tram
		// that sets the doors can differ from the one that set yaw and pitch.
		if (EntityEvents.exists(ModernTramF.class, 12.0, this.f_19853_, x, y, z)) {
			if (EntityEvents.getLogicNBT("DoorsOpen",
					EntityEvents.getNearest(ModernTramF.class, 12.0, this.f_19853_, x, y, z))) {
				found = true;
			}
		} else if (EntityEvents.exists(ModernTramE.class, 12.0, this.f_19853_, x, y, z)) {
			if (EntityEvents.getLogicNBT("DoorsOpen",
					EntityEvents.getNearest(ModernTramE.class, 12.0, this.f_19853_, x, y, z))) {
				found = true;
			}
		} else if (EntityEvents.exists(OldTramF.class, 12.0, this.f_19853_, x, y, z)) {
			if (EntityEvents.getLogicNBT("DoorsOpen",
					EntityEvents.getNearest(OldTramF.class, 12.0, this.f_19853_, x, y, z))) {
				found = true;
			}
		} else if (EntityEvents.exists(OldTramE.class, 12.0, this.f_19853_, x, y, z)) {
			if (EntityEvents.getLogicNBT("DoorsOpen",
					EntityEvents.getNearest(OldTramE.class, 12.0, this.f_19853_, x, y, z))) {
				found = true;
			}
		}

		if (found) {
			if (this.m_20160_()) {
				// Reads "Timer" from element 0 of the list m_20197_() returns. The m_20160_()
				// check above runs before it.
				if (EntityEvents.getNumberNBT("Timer", this.m_20197_().get(0)) == 0) {
					if (!EntityEvents.exists(Player.class, 2.0, this.f_19853_, x, y, z)) {
						// Only a draw of exactly 1 goes on. The chance per call depends on the
						// bounds of Maths.rndNum.
						int drop = Maths.rndNum(0, 20);
						if (drop == 1) {
							// This runs before the Pedestrian search, so it happens even when no
							// Pedestrian is found.
							this.m_20153_();
							// The search is centred two below the seat, with radius 4.0. The
							// Pedestrian found gets "Riding" false and "Timer" 400 before
							// ejectPassangers is called.
							if (EntityEvents.exists(Pedestrian.class, 4.0, this.f_19853_, x, y - 2, z)) {
								Entity ent = EntityEvents.getNearest(Pedestrian.class, 4.0, this.f_19853_, x, y - 2, z);
								EntityEvents.setLogicNBT("Riding", false, ent);
								EntityEvents.setNumberNBT("Timer", 400.0, ent);
								ejectPassangers(this.f_19853_, x, y, z, this, ent, true);
							}
						}
					}
				}
			}
		}
		// Runs on every call, whether or not any tram was found.
		super.m_6075_();
	}

}
