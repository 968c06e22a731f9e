/*
 * Moves a wheel entity along track blocks while an UndergroundTrainF is within 6 of it, using that
 * car's speeds. Each call turns nearby green and blue signals red. It then steps along one of
 * eight yaw directions and snaps to turn cells, starting a turn once per cell. Finally it climbs
 * or descends on ramp blocks and drops by one when nothing below holds it. A "Move" flag is
 * cleared at the start of movement and set again at the end of the block, so movement depends on
 * the previous call having completed.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class UndergroundTrainVB extends BBEntityTransport {

	public UndergroundTrainVB(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30.0F);
    }

	@Override
    public void func_70030_z() {
		double x = func_226277_ct_();
		double y = func_226278_cu_();
		double z = func_226281_cx_();

		// Everything except forceloading and the super call needs an UndergroundTrainF within 6,
		// because that car supplies the speed.
		if (EntityEvents.exists(UndergroundTrainF.class, 6.0d, field_70170_p, x, y, z)) {
			double xPos = x;
			double zPos = z;

			// Negative coordinates are shifted down by one, but only for block and turn lookups.
			// For example, x -3.5 becomes -4.5 while x 3.5 stays the same; movement still uses x
			// and z.
			if (x < 0) {
				xPos = x - 1.0d;
			}

			if (z < 0) {
				zPos = z - 1.0d;
			}

			double speed = 0.0d;

			Entity ent = EntityEvents.getNearest(UndergroundTrainF.class, 6.0d, field_70170_p, x, y, z);

			// Within a cube of 8 around the point two above, the first green signal and the first
			// blue signal are replaced with red.
			BlockEvents.replaceFirstInCube((Block) ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), (Block) ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, field_70170_p, x, y + 2, z);
			BlockEvents.replaceFirstInCube((Block) ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), (Block) ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, field_70170_p, x, y + 2, z);

			// Runs only if the previous call reached the end of this block and set "Move". The
			// first pass therefore only refreshes yaw.
			if (EntityEvents.getLogicNBT("Move", this)) {

				EntityEvents.setLogicNBT("Move", false, this);
				// speed takes the car's MoveSpeed only when its Speed is nonzero, and stays 0
				// otherwise.
				if (EntityEvents.getNumberNBT("Speed", ent) != 0.0d) speed = EntityEvents.getNumberNBT("MoveSpeed", ent);

				if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos)) {

					// A turn starts only once the entity passes isPoint5, after snapping to
					// point5. "Turning" stays true until isTurn fails, so each turn cell triggers
					// once.
					if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {

						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
						turn(field_70170_p, xPos, y, zPos, this);
					}
				} else EntityEvents.setLogicNBT("Turning", false, this);

				// Eight 40-degree yaw windows choose an axis or diagonal, and axis moves snap the
				// cross axis with align5. A yaw in a 5-degree gap, such as 22, logs an error and
				// does not move.
				if (speed > 0.0d) {

					if      (EntityEvents.isYawBetween(160, 200, this)) EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
					else if (EntityEvents.isYawBetween(-20,  20, this)) EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
					else if (EntityEvents.isYawBetween( 70, 110, this)) EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
					else if (EntityEvents.isYawBetween(250, 290, this)) EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
					else if (EntityEvents.isYawBetween( 25,  65, this)) EntityEvents.setLocation(x - speed, y, z + speed, this);
					else if (EntityEvents.isYawBetween(295, 335, this)) EntityEvents.setLocation(x + speed, y, z + speed, this);
					else if (EntityEvents.isYawBetween(205, 245, this)) EntityEvents.setLocation(x + speed, y, z - speed, this);
					else if (EntityEvents.isYawBetween(115, 155, this)) EntityEvents.setLocation(x - speed, y, z - speed, this);
					else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));

				} else {

					// Negating speed lets the same windows move the opposite way by a positive
					// amount. At yaw 180, MoveSpeed 0.2 moves z by -0.2 and MoveSpeed -0.2 moves
					// it by +0.2. A speed of 0 also lands here: it moves nothing but still snaps
					// with align5.
					speed *= -1.0d;

					if      (EntityEvents.isYawBetween(160, 200, this)) EntityEvents.setLocation(Maths.align5(x), y, z + speed, this);
					else if (EntityEvents.isYawBetween(-20,  20, this)) EntityEvents.setLocation(Maths.align5(x), y, z - speed, this);
					else if (EntityEvents.isYawBetween( 70, 110, this)) EntityEvents.setLocation(x + speed, y, Maths.align5(z), this);
					else if (EntityEvents.isYawBetween(250, 290, this)) EntityEvents.setLocation(x - speed, y, Maths.align5(z), this);
					else if (EntityEvents.isYawBetween( 25,  65, this)) EntityEvents.setLocation(x + speed, y, z - speed, this);
					else if (EntityEvents.isYawBetween(295, 335, this)) EntityEvents.setLocation(x - speed, y, z - speed, this);
					else if (EntityEvents.isYawBetween(205, 245, this)) EntityEvents.setLocation(x - speed, y, z + speed, this);
					else if (EntityEvents.isYawBetween(115, 155, this)) EntityEvents.setLocation(x + speed, y, z + speed, this);
					else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));

					// Restored so that the ramp check below sees the original sign.
					speed *= -1.0d;
				}

			} else if (!EntityEvents.isInWater(this)) EntityEvents.setYaw(EntityEvents.getYaw(this), this);

			// On a turn cell with no turn in progress, the entity is held at point5.
			if (VehicleEvents.isTurn(field_70170_p, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this)) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}

			// Moving forward, a TRACK_UP directly below lifts the entity by one. Otherwise, a
			// TRACK_UP two below lowers it by one and a TRACK_DOWN one below lifts it. These moves
			// use the x and z read at the start of the call.
			if (speed > 0.0d) {

				if (BlockEvents.getBlock(field_70170_p, xPos, y - 1.0d, zPos) == ModBlocks.TRACK_UP.get()) {
					EntityEvents.setLocation(x, y + 1.0d, z, this);
				}
			} else if (BlockEvents.getBlock(field_70170_p, xPos, y - 2.0d, zPos) == ModBlocks.TRACK_UP.get()) {
				EntityEvents.setLocation(x, y - 1.0d, z, this);
			} else if (BlockEvents.getBlock(field_70170_p, xPos, y - 1.0d, zPos) == ModBlocks.TRACK_DOWN.get()) {
				EntityEvents.setLocation(x, y + 1.0d, z, this);
			}

			// Drops by one when there is no TRACK_UP within a cube of 3 below and none of the six
			// listed cells one level down is solid.
			if (!BlockEvents.doesBlockExistInCube((Block) ModBlocks.TRACK_UP.get(), 3, field_70170_p, x, y - 1.0d, z) &&
				!BlockEvents.isSolid(field_70170_p, xPos, y - 1.0d, zPos) &&
				!BlockEvents.isSolid(field_70170_p, xPos - 1.0d, y - 1.0d, zPos + 1.0d) &&
				!BlockEvents.isSolid(field_70170_p, xPos + 1.0d, y - 1.0d, zPos) &&
				!BlockEvents.isSolid(field_70170_p, xPos, y - 1.0d, zPos - 1.0d) &&
				!BlockEvents.isSolid(field_70170_p, xPos - 1.0d, y - 1.0d, zPos) &&
				!BlockEvents.isSolid(field_70170_p, xPos, y - 1.0d, zPos + 1.0d))
			{
				EntityEvents.setLocation(x, y - 1.0d, z, this);
			}

			// Lets the next call's movement branch run.
			EntityEvents.setLogicNBT("Move", true, this);
		}

		// Runs on every call, even with no front car nearby.
		VehicleEvents.forceloadWheels(this);

		super.func_70030_z();
    }

	/**
	 * The direction comes from the first car found within 12, checked in the order
	 * UndergroundTrainF, M, then E. A Speed of 0 or more counts as forward, and finding none also
	 * means forward.
	 */
	private void turn(World world, double x, double y, double z, Entity entity) {
		boolean forward = true;

		if (EntityEvents.exists(UndergroundTrainF.class, 12.0d, world, x, y, z)) {
			if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainF.class, 12.0d, world, x, y, z)) >= 0.0d) {
				forward = true;
			} else forward = false;

		} else if (EntityEvents.exists(UndergroundTrainM.class, 12.0d, world, x, y, z)) {
			if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainM.class, 12.0d, world, x, y, z)) >= 0.0d) {
				forward = true;
			} else forward = false;

		} else if (EntityEvents.exists(UndergroundTrainE.class, 12.0d, world, x, y, z)) {
			if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(UndergroundTrainE.class, 12.0d, world, x, y, z)) >= 0.0d) {
				forward = true;
			} else forward = false;
		}

		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}
