/*
 * Moves a wagon that follows the nearest CTrainF within range 10, with its "ID" NBT value passed
 * to each search. Each update it reads the leader's "Speed" and "MoveSpeed" and steps along one of
 * eight yaw bands. It also handles turn blocks, TRACK_UP/TRACK_DOWN ramps and falling, and
 * recolours nearby green or blue underground traffic blocks to red. The "Move" and "Turning" NBT
 * flags carry state between updates, and turn asks a nearby leading car for its direction.
 */
package com.lanravel.transportmod.objects.entities.train_c;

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

public class CTrainVB extends BBTransport implements IAnimatable {
	public CTrainVB(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		m_21153_(AttributesSetter.transport_max_health);
	} 

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();

        double id = EntityEvents.getNumberNBT("ID", this);

        // When no CTrainF is found, everything below is skipped and only forceloadWheels and the
        // superclass update run.
        if (EntityEvents.exists(CTrainF.class, 10, f_19853_, x, y, z, id)) {
            double xPos = x;
            double zPos = z;

            // Shift negative coordinates so block lookups hit the block the entity stands in
            if (x < 0)
                xPos = x-1;
            if (z < 0)
                zPos = z-1;
            // speed stays 0 unless the leader's "Speed" is non-zero; a zero speed still takes the
            // reverse branch, which moves by zero but aligns the cross axis.
            double speed = 0;
            
            Entity ent = EntityEvents.getNearest(CTrainF.class, 10, f_19853_, x, y, z, id);

            // Runs on every update that finds a leader, in a cube of size 8 centred two blocks
            // above the wagon.
            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_GREEN.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, f_19853_, x, y+2, z);
            BlockEvents.replaceFirstInCube(ModBlocks.UNDERGROUND_TRAFFIC_BLUE.get(), ModBlocks.UNDERGROUND_TRAFFIC_RED.get(), 8, f_19853_, x, y+2, z);
            
            // "Move" is cleared here and set true again at the end of this block; while it is
            // false, only the yaw is written back.
            if (EntityEvents.getLogicNBT("Move", this)) {
            	EntityEvents.setLogicNBT("Move", false, this);
            	
            	if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
            		speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
            	}
    			// Turning stays true until the wagon leaves the turn block, and isPoint5 requires
    			// it to be centred, so turn runs once per turn block.
    			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
    				if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
    					EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
    					EntityEvents.setLogicNBT("Turning", true, this);
    					turn(f_19853_, xPos, y, zPos, this);
    				}
    			} else {
    				EntityEvents.setLogicNBT("Turning", false, this);
    			}
        		// Each band spans 40 degrees: four are axial and four diagonal. Example: yaw 90
        		// and speed 0.3 at x 10.2 gives x 9.9, with z passed through Maths.align5. A yaw
        		// in a gap, such as 22, only logs an error.
        		if (speed > 0) {
            		if (EntityEvents.isYawBetween(160, 200, this))
    					EntityEvents.setLocation(Maths.align5(x), y, z-speed, this);
            		else if (EntityEvents.isYawBetween(-20, 20, this))
    					EntityEvents.setLocation(Maths.align5(x), y, z+speed, this);
            		else if (EntityEvents.isYawBetween(70, 110, this))
    					EntityEvents.setLocation(x-speed, y, Maths.align5(z), this);
            		else if (EntityEvents.isYawBetween(250, 290, this))
    					EntityEvents.setLocation(x+speed, y, Maths.align5(z), this);
            		else if (EntityEvents.isYawBetween(25, 65, this))
    					EntityEvents.setLocation(x-speed, y, z+speed, this);
            		else if (EntityEvents.isYawBetween(295, 335, this))
    					EntityEvents.setLocation(x+speed, y, z+speed, this);
            		else if (EntityEvents.isYawBetween(205, 245, this))
    					EntityEvents.setLocation(x+speed, y, z-speed, this);
            		else if (EntityEvents.isYawBetween(115, 155, this))
    					EntityEvents.setLocation(x-speed, y, z-speed, this);
            		else
            			TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
            	} else {
            		// Flipping the sign lets the same bands step the opposite way, and the sign is
            		// restored afterwards so the ramp checks below still see a reverse move.
            		speed *= -1;
            		if (EntityEvents.isYawBetween(160, 200, this))
    					EntityEvents.setLocation(Maths.align5(x), y, z+speed, this);
            		else if (EntityEvents.isYawBetween(-20, 20, this))
    					EntityEvents.setLocation(Maths.align5(x), y, z-speed, this);
            		else if (EntityEvents.isYawBetween(70, 110, this))
    					EntityEvents.setLocation(x+speed, y, Maths.align5(z), this);
            		else if (EntityEvents.isYawBetween(250, 290, this))
    					EntityEvents.setLocation(x-speed, y, Maths.align5(z), this);
            		else if (EntityEvents.isYawBetween(25, 65, this))
    					EntityEvents.setLocation(x+speed, y, z-speed, this);
            		else if (EntityEvents.isYawBetween(295, 335, this))
    					EntityEvents.setLocation(x-speed, y, z-speed, this);
            		else if (EntityEvents.isYawBetween(205, 245, this))
    					EntityEvents.setLocation(x-speed, y, z+speed, this);
            		else if (EntityEvents.isYawBetween(115, 155, this))
    					EntityEvents.setLocation(x+speed, y, z+speed, this);
            		else
            			TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(this));
            		speed *= -1;
            	}
            }
            else {
        		if (!EntityEvents.isInWater(this))
        			EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }
            
			// Uses the coordinates read at the start of the update, so the wagon is centred on the
			// block it started in.
			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this))
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);

			// Going forward, TRACK_UP directly below lifts the wagon one block. Otherwise,
			// TRACK_UP two below lowers it one, and TRACK_DOWN directly below lifts it one.
			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_UP.get())
					EntityEvents.setLocation(x, y+1, z, this);
            } else {
				if (BlockEvents.getBlock(f_19853_, xPos, y-2, zPos) == ModBlocks.TRACK_UP.get())
					EntityEvents.setLocation(x, y-1, z, this);
				else if (BlockEvents.getBlock(f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_DOWN.get())
					EntityEvents.setLocation(x, y+1, z, this);
            }

			// The wagon drops one block only with no TRACK_UP in the size-3 cube below and none of
			// the six checked blocks at y-1 solid; any one of them holds it up.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y-1, z)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos-1, y-1, zPos+1)
					&& !BlockEvents.isSolid(f_19853_, xPos+1, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos-1)
					&& !BlockEvents.isSolid(f_19853_, xPos-1, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos+1))
				EntityEvents.setLocation(x, y-1, z, this);

            EntityEvents.setLogicNBT("Move", true, this);
        }

        VehicleEvents.forceloadWheels(this);

        super.m_6075_();
    }

    /**
     * Tries CTrainF, then CTrainM, then CTrainE within range 12 of (x, y, z). The first one found
     * decides the direction: a "Speed" of zero or more means forward, negative means backward.
     * With none found it stays forward, then hands off to VehicleEvents.turn.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean forward = true;
		
		double id = EntityEvents.getNumberNBT("ID", this);

    	if (EntityEvents.exists(CTrainF.class, 12, world, x, y, z, id))
    		if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(CTrainF.class, 12, world, x, y, z, id)) >= 0)
	    		forward = true;
    		else forward = false;
    	else if (EntityEvents.exists(CTrainM.class, 12, world, x, y, z, id))
    		if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(CTrainM.class, 12, world, x, y, z, id)) >= 0)
	    		forward = true;
    		else forward = false;
    	else if (EntityEvents.exists(CTrainE.class, 12, world, x, y, z, id))
    		if (EntityEvents.getNumberNBT("Speed", EntityEvents.getNearest(CTrainE.class, 12, world, x, y, z, id)) >= 0)
	    		forward = true;
    		else forward = false;
    	
		VehicleEvents.turn(world, x, y, z, entity, forward);
    }
}
