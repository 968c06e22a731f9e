/*
 * Drives a wagon that follows the nearest CTrainM within range 10, using the same routine as
 * CTrainVB. The leader's "Speed" and "MoveSpeed" pick a step along one of eight yaw bands, turn
 * blocks centre it and call turn, ramps lift or lower it, and an unsupported wagon drops. It also
 * reacts to big fire and water before moving and calls VehicleEvents.runover after each step. The
 * "Move" and "Turning" NBT flags hold state between updates.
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

public class CTrainVC extends BBTransport {
	public CTrainVC(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		m_21153_(AttributesSetter.transport_max_health);
	}

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();

        double id = EntityEvents.getNumberNBT("ID", this);
        
    	// forceloadWheels is called here and again after the movement block, so it runs twice on
    	// each update.
    	VehicleEvents.forceloadWheels(this);

    	// Big fire passes false to m_21557_ and calls setOnFire with 40; water also passes false.
    	// Both happen before any movement and whether or not a leader exists.
    	if (EntityEvents.isInBigFire(this)) {
    		m_21557_(false);
    		EntityEvents.setOnFire(40, this);
        }
 
        if (EntityEvents.isInWater(this))
        	m_21557_(false);
		
        // No traffic blocks are recoloured here, unlike in CTrainVB.
        if (EntityEvents.exists(CTrainM.class, 10, f_19853_, x, y, z, id)) {
            double xPos = x;
            double zPos = z;

            // Shift negative coordinates so block lookups hit the block the entity stands in
            if (x < 0)
                xPos = x-1;
            if (z < 0)
                zPos = z-1;
            double speed = 0;
            
            if (EntityEvents.getLogicNBT("Move", this)) {
            	EntityEvents.setLogicNBT("Move", false, this);

            	// The leader is looked up only inside the movement branch, so an update with
            	// "Move" false skips this second search.
            	Entity ent = EntityEvents.getNearest(CTrainM.class, 10, f_19853_, x, y, z, id);
            	
            	// With the leader's "Speed" at 0, speed stays 0 and goes through the reverse
            	// branch, moving by zero while still aligning the cross axis.
            	if (EntityEvents.getNumberNBT("Speed", ent) != 0) {
            		speed = EntityEvents.getNumberNBT("MoveSpeed", ent);
    			}

    			// Turning latches true once the centred wagon calls turn and clears when it leaves
    			// the turn block, so each block triggers at most one turn.
    			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos)) {
    				if (!EntityEvents.getLogicNBT("Turning", this) && EntityEvents.isPoint5(this)) {
    					EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
    					EntityEvents.setLogicNBT("Turning", true, this);
    					turn(f_19853_, xPos, y, zPos, this);
    				}
    			} else {
    				EntityEvents.setLogicNBT("Turning", false, this);
    			}
        		// Diagonal example: yaw 45 and speed 0.2 at (5.5, 8.5) falls in the 25–65 band and
        		// moves to (5.3, 8.7). A yaw between bands only logs an error.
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
            		// A negative speed is made positive so the same bands step backward; it is
            		// negated again afterwards so the ramp checks below see the reverse sign.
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
            	
            	// runover is called only on updates that took a step.
            	VehicleEvents.runover(this);
            }
            else {
        		if (!EntityEvents.isInWater(this))
        			EntityEvents.setYaw(EntityEvents.getYaw(this), this);
            }
            
			// Centres the wagon using the start-of-update coordinates whenever it sits on a turn
			// block without Turning set.
			if (VehicleEvents.isTurn(f_19853_, xPos, y, zPos) && !EntityEvents.getLogicNBT("Turning", this))
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);

			// Forward moves climb on TRACK_UP directly below. Otherwise, TRACK_UP two below lowers
			// the wagon and TRACK_DOWN directly below raises it.
			if (speed > 0) {
				if (BlockEvents.getBlock(f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_UP.get())
					EntityEvents.setLocation(x, y+1, z, this);
            } else {
				if (BlockEvents.getBlock(f_19853_, xPos, y-2, zPos) == ModBlocks.TRACK_UP.get())
					EntityEvents.setLocation(x, y-1, z, this);
				else if (BlockEvents.getBlock(f_19853_, xPos, y-1, zPos) == ModBlocks.TRACK_DOWN.get())
					EntityEvents.setLocation(x, y+1, z, this);
            }

			// The wagon falls one block only with no TRACK_UP in the size-3 cube and all six
			// listed blocks at y-1 not solid.
			if (!BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, f_19853_, x, y-1, z)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos-1, y-1, zPos+1)
					&& !BlockEvents.isSolid(f_19853_, xPos+1, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos-1)
					&& !BlockEvents.isSolid(f_19853_, xPos-1, y-1, zPos)
					&& !BlockEvents.isSolid(f_19853_, xPos, y-1, zPos+1))
				EntityEvents.setLocation(x, y-1, z, this);

            // Re-arms "Move" so the next update with a leader takes the stepping branch.
            EntityEvents.setLogicNBT("Move", true, this);
        }
        
        VehicleEvents.forceloadWheels(this);

        super.m_6075_();
    }

    /**
     * The direction comes from the first of CTrainF, CTrainM or CTrainE found within 12: a
     * negative "Speed" means backward, and anything else, including no car found, means forward.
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
