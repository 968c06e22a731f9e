/*
 * Moves this car after the nearest ETrainF within 6 blocks that has the same "ID" number, each
 * time the overridden m_6075_ runs. When that leader's "Speed" is nonzero, its "MoveSpeed" is
 * added to this car's position along an axis or diagonal picked from the car's yaw. Afterwards the
 * car is centred, raised, lowered or dropped one block by turn, slope and ground checks, and
 * nearby traffic blocks are switched to red.
 */
package com.lanravel.transportmod.objects.entities.train_e;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;

public class ETrainVB extends BBTransport implements IAnimatable
{
	public ETrainVB(EntityType<? extends PathfinderMob> pType, Level pLevel) 
	{
		super(pType, pLevel);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	@Override
	public void m_6075_()
	{
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		double id = EntityEvents.getNumberNBT("ID", this);
		// Without a leader that has the same ID, a pass only force-loads wheels and calls the
		// superclass.
		if(EntityEvents.exists(ETrainF.class, 6.0, this.f_19853_, x, y, z, id))
		{
			Entity ent = EntityEvents.getNearest(ETrainF.class, 6, this.f_19853_, x, y, z, id);
			// Block lookups on negative coordinates are shifted by one
			double xPos = x;
			double zPos = z;
			// With x = -3.4, xPos becomes -4.4; positive coordinates are used unchanged.
			if(x<0) xPos = x-1;
			if(z<0) zPos = z-1;
			double speed = 0.0;
			// Every pass with a leader turns the first green, then the first blue underground
			// traffic block in a size-8 cube centred two blocks above the car into red.
			BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y+2, z);
			BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, this.f_19853_, x, y+2, z);
			// Each pass with a leader clears "Move" here and sets it true at the end, so the
			// yaw-only branch below runs only when the flag is false on entry.
			if(EntityEvents.getLogicNBT("Move", this))
			{

				EntityEvents.setLogicNBT("Move", false, this);
				// A leader with "Speed" 0 leaves speed at 0, which takes the reverse branch and
				// moves the car by zero.
				if(EntityEvents.getNumberNBT("Speed", ent) != 0)
				{
					speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
				}
				if(VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos))
				{
					// A turn starts only at a .5 position with "Turning" unset; the flag stays set
					// until the car leaves turn blocks, so one turn block starts one turn.
					if(!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this))
					{
						EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
						EntityEvents.setLogicNBT("Turning", true, this);
						this.turn(this.f_19853_, xPos, y, zPos, this);
					}
				}
				else
				{
					EntityEvents.setLogicNBT("Turning", false, this);
				}
				if(speed > 0) 
				{
					// Bands: 160 to 200 steps toward -z, -20 to 20 toward +z, 70 to 110 toward -x,
					// 250 to 290 toward +x, the other four move diagonally. A yaw in no band, such
					// as 22, is logged and the car stays put.
					if(EntityEvents.isYawBetween(160, 200, this)) EntityEvents.setLocation(Maths.align5(x), y, z-speed, this);
					else if(EntityEvents.isYawBetween(-20, 20, this)) EntityEvents.setLocation(Maths.align5(x), y, z+speed, this);
					else if(EntityEvents.isYawBetween(70, 110, this)) EntityEvents.setLocation(x-speed, y, Maths.align5(z), this);
					else if(EntityEvents.isYawBetween(250, 290, this)) EntityEvents.setLocation(x+speed, y, Maths.align5(z), this);
					else if(EntityEvents.isYawBetween(25, 65, this)) EntityEvents.setLocation(x-speed, y, z+speed, this);
					else if(EntityEvents.isYawBetween(295, 335, this)) EntityEvents.setLocation(x+speed, y, z+speed, this);
					else if(EntityEvents.isYawBetween(205, 245, this)) EntityEvents.setLocation(x+speed, y, z-speed, this);
					else if(EntityEvents.isYawBetween(115, 155, this)) EntityEvents.setLocation(x-speed, y, z-speed, this);
					else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
				} 
				else 
				{
					// Speed is flipped to its magnitude and every band steps the opposite way, so
					// MoveSpeed -0.2 at yaw 0 gives z - 0.2; the sign is restored afterwards
					// because the slope checks below depend on it.
					speed *= -1;
					if(EntityEvents.isYawBetween(160, 200, this)) EntityEvents.setLocation(Maths.align5(x), y, z+speed, this);
					else if(EntityEvents.isYawBetween(-20, 20, this)) EntityEvents.setLocation(Maths.align5(x), y, z-speed, this);
					else if(EntityEvents.isYawBetween(70, 110, this)) EntityEvents.setLocation(x+speed, y, Maths.align5(z), this);
					else if(EntityEvents.isYawBetween(250, 290, this)) EntityEvents.setLocation(x-speed, y, Maths.align5(z), this);
					else if(EntityEvents.isYawBetween(25, 65, this)) EntityEvents.setLocation(x+speed, y, z-speed, this);
					else if(EntityEvents.isYawBetween(295, 335, this)) EntityEvents.setLocation(x-speed, y, z-speed, this);
					else if(EntityEvents.isYawBetween(205, 245, this)) EntityEvents.setLocation(x-speed, y, z+speed, this);
					else if(EntityEvents.isYawBetween(115, 155, this)) EntityEvents.setLocation(x+speed, y, z+speed, this);
					else TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
					speed *= -1;
				}
			}
			else if(!EntityEvents.isInWater(this))
			{
				EntityEvents.setYaw(EntityEvents.getYaw(this), this);
			}
			// On a turn block with no turn running, the car is held at the block centre from the
			// position read at the start of the pass.
			if(VehicleEvents.isTurn(this.f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this))
			{
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
			}
			if(speed > 0)
			{
				// Moving forward, TRACK_UP directly below lifts the car one block, reading the
				// position again so this pass's horizontal step is kept.
				if(BlockEvents.getBlock(this.f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_UP.get())
				{
					EntityEvents.setLocation(this.m_20185_(), y+1, this.m_20189_(), this);
				}
			}
			else
			{
				// At zero or negative speed, TRACK_UP two blocks below lowers the car and
				// TRACK_DOWN directly below lifts it.
				if(BlockEvents.getBlock(this.f_19853_, xPos, y-2, zPos) == ModBlocks.TRACK_UP.get())
				{
					EntityEvents.setLocation(x, y-1, z, this);
				}
				else if(BlockEvents.getBlock(this.f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_DOWN.get())
				{
					EntityEvents.setLocation(x, y+1, z, this);
				}
			}
			// The car drops one block only with no TRACK_UP in the size-3 cube below and none of
			// six blocks under it solid: the one beneath and five around it.
			if(!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, this.f_19853_, x, y-1, z)
			&& !BlockEvents.isSolid(this.f_19853_, xPos, y-1, zPos)
			&& !BlockEvents.isSolid(this.f_19853_, xPos-1, y-1, zPos+1)
			&& !BlockEvents.isSolid(this.f_19853_, xPos+1, y-1, zPos)
			&& !BlockEvents.isSolid(this.f_19853_, xPos, y-1, zPos-1)
			&& !BlockEvents.isSolid(this.f_19853_, xPos-1, y-1, zPos)
			&& !BlockEvents.isSolid(this.f_19853_, xPos, y-1, zPos+1))
			{
				EntityEvents.setLocation(x, y-1, z, this);
			}
			EntityEvents.setLogicNBT("Move", true, this);
		}
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}
	private void turn(LevelAccessor world, double x, double y, double z, Entity entity)
	{
		boolean forward = true;
		double id = EntityEvents.getNumberNBT("ID", this);
		// Leaders are checked within 12 blocks in the order ETrainF, ETrainM, ETrainE; the first
		// found decides, "Speed" at or above 0 meaning forward, and forward stays when none is
		// found.
		if(EntityEvents.exists(ETrainF.class, 12, world, x, y, z, id)) 
		{
			if(EntityEvents.getNumberNBT("Speed",EntityEvents.getNearest(ETrainF.class, 12, world, x, y, z, id)) >= 0) forward = true;
			else forward = false;
		} 
		else if(EntityEvents.exists(ETrainM.class, 12, world, x, y, z, id))
		{
			if(EntityEvents.getNumberNBT("Speed",EntityEvents.getNearest(ETrainM.class, 12, world, x, y, z, id)) >= 0) forward = true;
			else forward = false;
		}
		else if(EntityEvents.exists(ETrainE.class, 12, world, x, y, z, id)) 
		{
			if(EntityEvents.getNumberNBT("Speed",EntityEvents.getNearest(ETrainE.class, 12, world, x, y, z, id)) >= 0) forward = true;
			else forward = false;
		}
		VehicleEvents.turn(world, x, y, z, entity, forward);
	}
}
