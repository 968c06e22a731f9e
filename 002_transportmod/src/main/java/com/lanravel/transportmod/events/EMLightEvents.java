package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMEntity;

import net.minecraft.world.entity.Entity;

/**
 * Per-tick light patterns for emergency vehicles of the older entity layout (the BBEntity
 * vehicles). The phase is kept in the entity's persistent "T" number, so each vehicle keeps its
 * own rhythm; a cycle is 21 calls and lights fire at steps 0, 5, 10 and 15.
 */
public class EMLightEvents {
	private static final int size = 3;
	private static final int count = 60;
	private static final double delta = 0.2D;

	public static void ambulanceLights(Entity entity) {
		int tick = nextTick(entity);
		if(tick == 0) {
			EMLightBlue(entity, 0.8D, size, 0.9D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, size, 0.9D);
		}else if(tick == 15) {
			EMLightBlue(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}
	}

	public static void emsLights(Entity entity) {
		int tick = nextTick(entity);
		if(tick == 0) {
			EMLightRed(entity, 0.8D, size, 0.9D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, size, 0.9D);
		}else if(tick == 15) {
			EMLightRed(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}
	}

	public static void firetruckLights(Entity entity) {
		int tick = nextTick(entity);
		if(tick == 0) {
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

	public static void policeLights(Entity entity) {
		int tick = nextTick(entity);
		if(tick == 0) {
			EMLightBlue(entity, 0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}else if(tick == 5) {
			EMLightRed(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}else if(tick == 10) {
			EMLightRed(entity, 0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}else if(tick == 15) {
			EMLightBlue(entity, -0.8D, size, 0.9D);
			EMLightFlash(entity, 0D, size, 0.7D);
		}
	}

	/**
	 * Returns this call's step and stores the next one; a stored step of 20 or more starts the
	 * cycle again at 0.
	 */
	private static int nextTick(Entity entity) {
		int tick = (int) entity.getPersistentData().m_128459_("T");
		entity.getPersistentData().m_128347_("T", tick + 1);
		if(tick + 1 >= 21) {
			entity.getPersistentData().m_128347_("T", 0);
			tick = Math.min(tick, 20);
		}
		return tick;
	}

	/**
	 * Caret coordinates are left, up and forward from the entity and its rotation, so x = ±0.8
	 * puts lights on opposite sides.
	 */
	private static void EMLightBlue(Entity entity, double x, double y, double z) {
		PTMEntity.executeCommand("particle minecraft:dust 0 0 1 " + size + " ^" + x + " ^" + y + " ^" + z + " " + delta + " " + delta + " " + delta + " 1 " + count, entity);
	}

	private static void EMLightRed(Entity entity, double x, double y, double z) {
		PTMEntity.executeCommand("particle minecraft:dust 1 0 0 " + size + " ^" + x + " ^" + y + " ^" + z + " " + delta + " " + delta + " " + delta + " 1 " + count, entity);
	}

	private static void EMLightFlash(Entity entity, double x, double y, double z) {
		PTMEntity.executeCommand("particle minecraft:flash ^" + x + " ^" + y + " ^" + z + " 1 1 1 1 100", entity);
	}
}
