/*
 * Draws flashing emergency-vehicle lights around a Car by running particle commands (blue or red
 * dust plus white flash) through PTMEntity.executeCommand. Each call of a pattern method reads and
 * advances t on the Car, which all four patterns share, and emits only on steps 0, 5, 10 and 15 of
 * a 20-step cycle. The patterns differ only in colours, offsets and which steps add a flash.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.traffic.Car;

import net.minecraft.world.entity.Entity;

public class EMLights {
	
	/**
	 * Serves as the dust scale and as the upward offset of most light positions, so changing it
	 * moves those lights as well as resizing them.
	 */
	private static final int size = 3;
	/**
	 * Particles per dust burst; delta is the spread on each axis.
	 */
	private static final int count = 60;
	private static final double delta = 0.2d;
	
	public static void ambulanceLights(Entity entity) {
		// The entity must be a Car, or this cast throws. When t reaches 20 step 0 fires and t
		// resets to 1. The next call reads t = 1, so one cycle is 20 calls with step 0 once.
		int num = ((Car) entity).t++;
		if(num + 1 >= 21) {
			num = 0;
			((Car) entity).t = 1;
		}
		if(num == 0) {
			EMLightBlue(entity, 0.8d, size, 0.9d);
		}
		else if(num == 5) {
			EMLightRed(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
		else if(num == 10) {
			EMLightRed(entity, 0.8d, size, 0.9d);
		}
		else if(num == 15) {
			EMLightBlue(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
	}
	
	/**
	 * Same cycle as ambulanceLights, but all dust is red, alternating between the left side on
	 * steps 0 and 10 and the right side on steps 5 and 15.
	 */
	public static void emsLights(Entity entity) {
		int num = ((Car) entity).t++;
		if(num + 1 >= 21) {
			num = 0;
			((Car) entity).t = 1;
		}
		if(num == 0) {
			EMLightRed(entity, 0.8d, size, 0.9d);
		}
		else if(num == 5) {
			EMLightRed(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
		else if(num == 10) {
			EMLightRed(entity, 0.8d, size, 0.9d);
		}
		else if(num == 15) {
			EMLightRed(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
	}
	
	/**
	 * These lights sit higher and further forward, at 4.8 up and 1.2 ahead, and only step 15 adds
	 * a flash.
	 */
	public static void firetruckLights(Entity entity) {
		int num = ((Car) entity).t++;
		if(num + 1 >= 21) {
			num = 0;
			((Car) entity).t = 1;
		}
		if(num == 0) {
			EMLightRed(entity, 0.8d, 4.8d, 1.2d);
		}
		else if(num == 5) {
			EMLightRed(entity, -0.8d, 4.8d, 1.2d);
		}
		else if(num == 10) {
			EMLightRed(entity, 0.8d, 4.8d, 1.2d);
		}
		else if(num == 15) {
			EMLightRed(entity, -0.8d, 4.8d, 1.2d);
			EMLightFlash(entity, 0d, 4.8d, 1d);
		}
	}
	
	/**
	 * Every emitting step adds a flash, and the colour runs blue, red, red, blue across steps 0,
	 * 5, 10 and 15.
	 */
	public static void policeLights(Entity entity) {
		int num = ((Car) entity).t++;
		if(num + 1 >= 21) {
			num = 0;
			((Car) entity).t = 1;
		}
		if(num == 0) {
			EMLightBlue(entity, 0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
		else if(num == 5) {
			EMLightRed(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
		else if(num == 10) {
			EMLightRed(entity, 0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
		else if(num == 15) {
			EMLightBlue(entity, -0.8d, size, 0.9d);
			EMLightFlash(entity, 0d, size, 0.7d);
		}
	}
	
	private static void EMLightBlue(Entity entity, double left, double up, double forward) {
		// Caret coordinates are offsets left, up and forward from the command source's facing. The
		// dust colour is 0 0 1, and the scale comes from size, not from the up argument.
		PTMEntity.executeCommand("particle minecraft:dust 0 0 1 " + size +" ^"+left+" ^"+up+" ^"+forward+" "+ delta +" "+delta+" "+delta+" 1 "+ count, entity);
	}
	
	private static void EMLightRed(Entity entity, double left, double up, double forward) {
		PTMEntity.executeCommand("particle minecraft:dust 1 0 0 "+ size +" ^"+left+" ^"+up+" ^"+forward+" "+ delta +" "+ delta +" "+ delta +" 1 "+ count, entity);
	}
	
	private static void EMLightFlash(Entity entity, double left, double up, double forward) {
		// The flash particle takes no colour or scale arguments, so only the position varies; it
		// spawns 100 flashes with spread 1.
		PTMEntity.executeCommand("particle minecraft:flash ^"+left+" ^"+up+" ^"+forward+" 1 1 1 1 100", entity);
	}
}
