/*
 * Draws flashing emergency-vehicle lights as particles around an entity, with one pattern for each
 * vehicle type. Each pattern method keeps a per-entity counter under NBT key "T" and advances it
 * by one per call. It fires blue or red dust and white flashes only when the counter reads 0, 5,
 * 10 or 15. The particle commands use caret (local) coordinates relative to the entity, so x
 * offsets of 0.8 and -0.8 put a light on opposite sides.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMEntity;

import net.minecraft.world.entity.Entity;

public class EMLights {
	/**
	 * Dust scale, per-axis spread and particle count, shared by both dust colours.
	 */
	private static int size = 3;
	private static int count = 60;
	private static double delta = 0.2;

	//AMBULANCE
	public static void ambulanceLights(Entity entity) {
		int tick = (int)PTMEntity.getNumberNBT("T", entity);
		PTMEntity.setNumberNBT("T", tick + 1, entity);
		// The counter wraps so the cycle stays under 21 values. For example, a stored 20 is read,
		// 21 would be written, and instead 0 is stored and this call is treated as tick 0.
		if(tick + 1 >= 21) {
			PTMEntity.setNumberNBT("T", 0, entity);
			tick = 0;
		}
		
		if(tick == 0) {
			EMLightBlue(entity, 0.8D, 3, 0.9D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, 3, 0.9D);
		}else if(tick == 15) {
			EMLightBlue(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}
	}

	//AMBULANCE EMS
	public static void emsLights(Entity entity) {
		int tick = (int)PTMEntity.getNumberNBT("T", entity);
		PTMEntity.setNumberNBT("T", tick + 1, entity);
		if(tick + 1 >= 21) {
			PTMEntity.setNumberNBT("T", 0, entity);
			tick = 0;
		}
		
		if(tick == 0) {
			EMLightRed(entity, 0.8D, 3, 0.9D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, 3, 0.9D);
		}else if(tick == 15) {
			EMLightRed(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}
	}

	//FIRE_TRUCK
	public static void firetruckLights(Entity entity) {
		int tick = (int)PTMEntity.getNumberNBT("T", entity);
		PTMEntity.setNumberNBT("T", tick + 1, entity);
		if(tick + 1 >= 21) {
			PTMEntity.setNumberNBT("T", 0, entity);
			tick = 0;
		}
		
		if(tick == 0) {
			// The fire truck's lights sit higher and further forward than the other vehicles'
			// lights.
			EMLightRed(entity, 0.8D, 4.8D, 1.2D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, 4.8D, 1.2D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, 4.8D, 1.2D);
		}else if(tick == 15) {
			EMLightRed(entity, -0.8D, 4.8D, 1.2D);
			EMLightFlash(entity, 0D, 4.8D, 1D);
		}
	}
	
	//POLICE
	public static void policeLights(Entity entity) {
		int tick = (int)PTMEntity.getNumberNBT("T", entity);
		PTMEntity.setNumberNBT("T", tick + 1, entity);
		if(tick + 1 >= 21) {
			PTMEntity.setNumberNBT("T", 0, entity);
			tick = 0;
		}
		
		if(tick == 0) {
			EMLightBlue(entity, 0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}else if(tick == 15) {
			EMLightBlue(entity, -0.8D, 3, 0.9D);
			EMLightFlash(entity, 0D, 3, 0.7D);
		}
	}
	
	private static void EMLightBlue(Entity entity, double x, double y, double z) {
		// The values after "dust" are RGB (here 0 0 1) followed by the scale. After the spread
		// come a speed of 1 and the count.
		PTMEntity.executeCommand("particle minecraft:dust 0 0 1 " + size + " ^" + x + " ^" + y + " ^" + z + " " + delta + " " + delta + " " + delta + " 1 " + count, entity);
	}
	private static void EMLightRed(Entity entity, double x, double y, double z) {
		PTMEntity.executeCommand("particle minecraft:dust 1 0 0 " + size + " ^" + x + " ^" + y + " ^" + z + " " + delta + " " + delta + " " + delta + " 1 " + count, entity);
	}
	private static void EMLightFlash(Entity entity, double x, double y, double z) {
		// Flash particles take no colour, so only the offset varies. The spread is 1 on each axis,
		// with speed 1 and 100 particles.
		PTMEntity.executeCommand("particle minecraft:flash ^" + x + " ^" + y + " ^" + z + " 1 1 1 1 100", entity);
	}

}
