/*
 * Runs per-call movement for road traffic entities. Ordinary cars step 0.3 blocks along their yaw
 * (slower in rain or snow), emergency vehicles step 0.4 with sirens, and wrecks sink and drift.
 * Each move method asks carMoveTest or emMoveTest whether the vehicle may go, then steps along one
 * of eight yaw sectors, handles UP/DOWN ramp blocks, runs carCrashTest and removes the vehicle on
 * a TRAFFIC_DESPAWNER block. Per-entity state lives in the logic NBT flags "move", "turning" and
 * "em_noticed" and the number "fire". Emergency vehicles also place scene blocks that later make
 * emergency traffic stop.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.Van;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;
import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the client side of the mod bus; every method here is a public static helper that
 * takes the world, a position and the entity it acts on.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "transportmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CarEvents {

	/**
	 * Advances one ordinary traffic vehicle by at most one step, or plays idle or sinking
	 * behaviour when it may not move; x, y, z are the entity's current position and are reused for
	 * every location set below.
	 */
	public static void carMove(LevelAccessor world, double x, double y, double z, Entity entity) {
		double speed = 0.3;
		double speedInWater = 0.04;
		// Block lookups use xPos and zPos, which shift negative coordinates down by one, so x =
		// -3.4 is looked up at -4.4 while x = 3.4 stays 3.4; setLocation still uses the unshifted
		// x and z.
		double zPos = z;
		double xPos = x;
		if (x<0) {
			xPos = x - 1;
		}
		if (z<0) {
			zPos = z - 1;
		}
		
		if (WorldEvents.isRainingOrThundering(world)) {
			speed = 0.2;
		}
		// Snow is checked after rain, so a snowy spot in rain gives 0.1, not 0.2.
		if (WorldEvents.isSnowy(world, xPos, y, zPos)) {
			speed = 0.1;
		}
		// Both run before any movement and neither ends this call, so the rest still runs on a
		// vehicle that was just despawned.
		Despawn(entity);
		CheckTwoInOne(entity);
		// A turn starts only once per turn tile: "turning" must be false and the entity must pass
		// isPoint5; it is then snapped to point5 coordinates and flagged before carTurn, and
		// leaving the turn tiles clears the flag again.
		if (VehicleEvents.isTurn(world, xPos, y, zPos)) {
            if (!EntityEvents.getLogicNBT("turning", entity)) {
                if (EntityEvents.isPoint5(entity)) {
                    EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
                    EntityEvents.setLogicNBT("turning", true, entity);
                    carTurn(world, xPos, y, zPos, entity);
                }
            }
        } else {
            EntityEvents.setLogicNBT("turning", false, entity);
        }
		// Both conditions are needed; "move" is cleared here and set back to true only at the end
		// of this method.
		if (carMoveTest(world, x, y, z, entity) && EntityEvents.getLogicNBT("move", entity)) {
                EntityEvents.setLogicNBT("move", false, entity);
				
				// Sound and timer depend on the type: 34 for a motorbike, 101 for a lorrie, 80 for
				// any other vehicle.
				if (EntityEvents.type("motorbike", entity)) {
					VehicleEvents.playSnd(ModSounds.MOTORBIKE_MOVE.get(), 0.9f, entity);
					VehicleEvents.sndTimer(34, entity);
				} else if (EntityEvents.type("lorrie", entity)) {
					VehicleEvents.playSnd(ModSounds.LORRIE_MOVE.get(), 0.9f, entity);
					VehicleEvents.sndTimer(101, entity);
				} else {
					VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 0.9f, entity);
					VehicleEvents.sndTimer(80, entity);
				}
				
                // Yaw is split into eight 40-degree sectors with 5-degree gaps between them;
                // straight moves also realign the cross axis with Maths.align5. For example yaw
                // 180 moves z by -speed, yaw 90 moves x by -speed, and yaw 22 falls in a gap, logs
                // an error and does not move.
                if (EntityEvents.isYawBetween(160, 200, entity)) {
                    EntityEvents.setLocation(Maths.align5(x), y, z - speed, entity);
                } else if (EntityEvents.isYawBetween(-20, 20, entity) || EntityEvents.isYawBetween(340, 360, entity)) {
                    EntityEvents.setLocation(Maths.align5(x), y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(70, 110, entity)) {
                    EntityEvents.setLocation(x - speed, y, Maths.align5(z), entity);
                } else if (EntityEvents.isYawBetween(250, 290, entity)) {
                    EntityEvents.setLocation(x + speed, y, Maths.align5(z), entity);
                } else if (EntityEvents.isYawBetween(25, 65, entity)) {
                    EntityEvents.setLocation(x - speed, y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(295, 335, entity)) {
                    EntityEvents.setLocation(x + speed, y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(205, 245, entity)) {
                    EntityEvents.setLocation(x + speed, y, z - speed, entity);
                } else if (EntityEvents.isYawBetween(115, 155, entity)) {
                    EntityEvents.setLocation(x - speed, y, z - speed, entity);
                } else {
                    TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(entity));
                }
				
				
				// UP and DOWN blocks
				if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.UP.get()) {
					EntityEvents.setLocation(x, y + 1, z, entity);
				} else if (BlockEvents.getBlock(world, EntityCoords.getX(-2, entity), y - 2, EntityCoords.getZ(-2, entity)) == ModBlocks.DOWN.get()) {
					EntityEvents.setLocation(x, y - 1, z, entity);
				}
				
				// The crash check runs at the pre-step position, and its boolean result is not
				// used here.
				carCrashTest(world, x, y, z, entity);
				VehicleEvents.runover(entity);
		} else {
			// A stopped vehicle in or under water jitters its yaw by Maths.rnd and drifts 0.04
			// sideways while sinking 0.05 per call, using the same eight sectors as the driving
			// step.
			if (EntityEvents.isInOrUnderWater(entity)) {
                EntityEvents.setYaw(EntityEvents.getYaw(entity) + Maths.rnd(), entity);
                if (EntityEvents.isYawBetween(160, 200, entity)) {
                    EntityEvents.setLocation(x, y - 0.05, z - speedInWater, entity);
                } else if (EntityEvents.isYawBetween(-20, 20, entity) || EntityEvents.isYawBetween(340, 360, entity)) {
                    EntityEvents.setLocation(x, y - 0.05, z + speedInWater, entity);
                } else if (EntityEvents.isYawBetween(70, 110, entity)) {
                    EntityEvents.setLocation(x - speedInWater, y - 0.05, z, entity);
                } else if (EntityEvents.isYawBetween(250, 290, entity)) {
                    EntityEvents.setLocation(x + speedInWater, y - 0.05, z, entity);
                } else if (EntityEvents.isYawBetween(25, 65, entity)) {
                    EntityEvents.setLocation(x - speedInWater, y - 0.05, z + speedInWater, entity);
                } else if (EntityEvents.isYawBetween(295, 335, entity)) {
                    EntityEvents.setLocation(x + speedInWater, y - 0.05, z + speedInWater, entity);
                } else if (EntityEvents.isYawBetween(205, 245, entity)) {
                    EntityEvents.setLocation(x + speedInWater, y - 0.05, z - speedInWater, entity);
                } else if (EntityEvents.isYawBetween(115, 155, entity)) {
                    EntityEvents.setLocation(x - speedInWater, y - 0.05, z - speedInWater, entity);
                } else {
                    TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(entity));
                }
			} else {
				EntityEvents.setYaw(EntityEvents.getYaw(entity), entity);
				// A burning vehicle gets no idle sound; instead setOnFire(30) is applied again
				// each call it stays stopped.
				if (!EntityEvents.isOnFire(entity)) {
					
					if (EntityEvents.type("motorbike", entity)) {
                        VehicleEvents.playSnd(ModSounds.MOTORBIKE_IDLE.get(), 1, entity);
                        VehicleEvents.sndTimer(80, entity);
                    } else if (EntityEvents.type("lorrie", entity)) {
                        VehicleEvents.playSnd(ModSounds.LORRIE_IDLE.get(), 1, entity);
                        VehicleEvents.sndTimer(60, entity);
                    } else {
                        VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 1, entity);
                        VehicleEvents.sndTimer(80, entity);
					}
				} else {
					EntityEvents.setOnFire(30, entity);
				}
			}
		}
		
		// Repeats the point5 snap when a turn tile has not started a turn this call, the same snap
		// that precedes carTurn above.
		if (VehicleEvents.isTurn(world, xPos, y, zPos)) {
			if (!EntityEvents.getLogicNBT("turning", entity)) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
			}
		}
		
		// On a despawner block the vehicle plays its stop sound, is moved five blocks down and
		// then despawned.
		if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRAFFIC_DESPAWNER.get()) {
			if (EntityEvents.type("motorbike", entity)) { 
				VehicleEvents.playSnd(ModSounds.MOTORBIKE_STOP.get(), 1, entity);
            } else if (EntityEvents.type("lorrie", entity)) {
                VehicleEvents.playSnd(ModSounds.LORRIE_STOP.get(), 1, entity);
			} else {
				EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1, entity);
			}
			EntityEvents.setLocation(x, y - 5, z, entity);
			EntityEvents.despawn(entity);
		}
		// Runs on every path, so each call leaves "move" true for the next call.
		EntityEvents.setLogicNBT("move", true, entity);
	}
	
	/**
	 * Moves a wreck: it falls 0.5 when both blocks below are open, drops a full block through a
	 * one-block gap only when both sideways neighbours across its facing are open as well, and
	 * settles 0.5 when the half block below is open.
	 */
	public static void carDestroyedMove(LevelAccessor world, double x, double y, double z, Entity entity) {
		Despawn(entity);
		double speedInWater = 0.04;
		if (!BlockEvents.isSolid(world, x, y - 1, z) && !BlockEvents.isSolid(world, x, y - 2, z)) {
			EntityEvents.setLocation(x, y - 0.5, z, entity);
    	} else if (!BlockEvents.isSolid(world, x, y - 1, z)) {
    		if (EntityEvents.getDirection(entity) == Direction.NORTH || EntityEvents.getDirection(entity) == Direction.SOUTH) {
            	if (!BlockEvents.isSolid(world, x, y - 1, z - 1) && !BlockEvents.isSolid(world, x, y - 1, z + 1)) {
            		EntityEvents.setLocation(x, y - 1, z, entity);
            	} 
            } else if (EntityEvents.getDirection(entity) == Direction.EAST || EntityEvents.getDirection(entity) == Direction.WEST) {
            	if (!BlockEvents.isSolid(world, x - 1, y - 1, z) && !BlockEvents.isSolid(world, x + 1, y - 1, z)) {
            		EntityEvents.setLocation(x, y - 1, z, entity);
            	} 
            } 
    	} else if (!BlockEvents.isSolid(world, x, y - 0.5, z)) {
    		EntityEvents.setLocation(x, y - 0.5, z, entity);
    	}
		
		// The water drift uses the original y, so in water it replaces any fall set above with a
		// 0.05 sink.
		if (EntityEvents.isInOrUnderWater(entity)) {
            EntityEvents.setYaw(EntityEvents.getYaw(entity) + Maths.rnd(), entity);
            if (EntityEvents.isYawBetween(160, 200, entity)) {
                EntityEvents.setLocation(x, y - 0.05, z - speedInWater, entity);
            } else if (EntityEvents.isYawBetween(-20, 20, entity) || EntityEvents.isYawBetween(340, 360, entity)) {
                EntityEvents.setLocation(x, y - 0.05, z + speedInWater, entity);
            } else if (EntityEvents.isYawBetween(70, 110, entity)) {
                EntityEvents.setLocation(x - speedInWater, y - 0.05, z, entity);
            } else if (EntityEvents.isYawBetween(250, 290, entity)) {
                EntityEvents.setLocation(x + speedInWater, y - 0.05, z, entity);
            } else if (EntityEvents.isYawBetween(25, 65, entity)) {
                EntityEvents.setLocation(x - speedInWater, y - 0.05, z + speedInWater, entity);
            } else if (EntityEvents.isYawBetween(295, 335, entity)) {
                EntityEvents.setLocation(x + speedInWater, y - 0.05, z + speedInWater, entity);
            } else if (EntityEvents.isYawBetween(205, 245, entity)) {
                EntityEvents.setLocation(x + speedInWater, y - 0.05, z - speedInWater, entity);
            } else if (EntityEvents.isYawBetween(115, 155, entity)) {
                EntityEvents.setLocation(x - speedInWater, y - 0.05, z - speedInWater, entity);
            } else {
                TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(entity));
            }
		}
		
		EntityEvents.setYaw(EntityEvents.getYaw(entity), entity);
	}
	
	/**
	 * Like carMove but for emergency vehicles: faster, with scene detection, fire clearing for
	 * fire trucks and sirens chosen by whether the vehicle moved this call.
	 */
	public static void emergencyCarMove(LevelAccessor world, double x, double y, double z, Entity entity) {
		double speed = 0.4;
		double zPos = z;
		double xPos = x;
		boolean fastSiren = false;
		if (x<0) {
			xPos = x - 1;
		}
		if (z<0) {
			zPos = z - 1;
		}
		
		// Rain lowers 0.4 to 0.3; snow, checked after, sets 0.2 regardless of rain.
		if (WorldEvents.isRainingOrThundering(world)) {
			speed -= 0.1;
		}
		if (WorldEvents.isSnowy(world, xPos, y, zPos)) {
			speed = 0.2;
		}
		
		if (VehicleEvents.isTurn(world, xPos, y, zPos)) {
            if (!EntityEvents.getLogicNBT("turning", entity)) {
                if (EntityEvents.isPoint5(entity)) {
                    EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
                    EntityEvents.setLogicNBT("turning", true, entity);
                    carTurn(world, xPos, y, zPos, entity);
                }
            }
        } else {
            EntityEvents.setLogicNBT("turning", false, entity);
        }
		
		// Runs before emMoveTest, so scene blocks placed in this call already count as a stop
		// signal for this same call.
		emergencySceneCheck(world, xPos, y, zPos, entity);
		
		if (EntityEvents.type("firetruck", entity)) {
			fireExtinguish(world, xPos, y, zPos, entity);
		}
		
		// fastSiren stays false when the vehicle steps and becomes true when it is held, which
		// picks the siren sound further down.
		if (emMoveTest(world, x, y, z, entity) && EntityEvents.getLogicNBT("move", entity)) {
                EntityEvents.setLogicNBT("move", false, entity);
				
				VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 1, entity);
				VehicleEvents.sndTimer(80, entity);
				fastSiren = false;
				
				if (EntityEvents.isYawBetween(160, 200, entity)) {
                    EntityEvents.setLocation(Maths.align5(x), y, z - speed, entity);
                } else if (EntityEvents.isYawBetween(-20, 20, entity) || EntityEvents.isYawBetween(340, 360, entity)) {
                    EntityEvents.setLocation(Maths.align5(x), y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(70, 110, entity)) {
                    EntityEvents.setLocation(x - speed, y, Maths.align5(z), entity);
                } else if (EntityEvents.isYawBetween(250, 290, entity)) {
                    EntityEvents.setLocation(x + speed, y, Maths.align5(z), entity);
                } else if (EntityEvents.isYawBetween(25, 65, entity)) {
                    EntityEvents.setLocation(x - speed, y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(295, 335, entity)) {
                    EntityEvents.setLocation(x + speed, y, z + speed, entity);
                } else if (EntityEvents.isYawBetween(205, 245, entity)) {
                    EntityEvents.setLocation(x + speed, y, z - speed, entity);
                } else if (EntityEvents.isYawBetween(115, 155, entity)) {
                    EntityEvents.setLocation(x - speed, y, z - speed, entity);
                } else {
                    TransportDBG.Err("Incorrect moving rot: " + EntityEvents.getYaw(entity));
                }
				
				
				// UP and DOWN blocks
				if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.UP.get()) {
					EntityEvents.setLocation(x, y + 1, z, entity);
				} else if (BlockEvents.getBlock(world, EntityCoords.getX(-2, entity), y - 2, EntityCoords.getZ(-2, entity)) == ModBlocks.DOWN.get()) {
					EntityEvents.setLocation(x, y - 1, z, entity);
				}
				
				carCrashTest(world, x, y, z, entity);
				VehicleEvents.runover(entity);
		} else {
			fastSiren = true;
			EntityEvents.setYaw(EntityEvents.getYaw(entity), entity);
			if (!EntityEvents.isOnFire(entity)) {
				VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 0.6f, entity);
				VehicleEvents.sndTimer(80, entity);
			}
		}
		
		// Same point5 snap as in carMove while a turn tile has not started a turn.
		if (VehicleEvents.isTurn(world, xPos, y, zPos)) {
			if (!EntityEvents.getLogicNBT("turning", entity)) {
				EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
			}
		}
		
		// Despawner handling for emergency vehicles uses a single car stop sound at volume 0.5 for
		// every type.
		if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRAFFIC_DESPAWNER.get()) {
			EntityEvents.playSound(ModSounds.CAR_STOP.get(), 0.5f, entity);
			EntityEvents.setLocation(x, y - 5, z, entity);
			EntityEvents.despawn(entity);
		}
		
		// Sirens sound only when no emergency stop signal is ahead. Fast sounds use playSnd2 and
		// sndTimer2, regular ones playSnd3 and sndTimer3; the EMS type always uses its fast sound
		// whatever fastSiren is.
		if (!isEMStopSignalON(world, x, y, z, entity)) {
			if (EntityEvents.type("ambulance", entity)){
				if (fastSiren) {
					VehicleEvents.playSnd2(ModSounds.AMBULANCE_FAST.get(), 1.6f, entity);
					VehicleEvents.sndTimer2(56, entity);
				} else {
					VehicleEvents.playSnd3(ModSounds.AMBULANCE_REGULAR.get(), 1.6f, entity);
					VehicleEvents.sndTimer3(40, entity);
				}
			} else if (EntityEvents.type("police", entity)) {
				if (fastSiren) {
					VehicleEvents.playSnd2(ModSounds.POLICE_FAST.get(), 1.6f, entity);
					VehicleEvents.sndTimer2(32, entity);
				} else {
					VehicleEvents.playSnd3(ModSounds.POLICE_REGULAR.get(), 1.6f, entity);
					VehicleEvents.sndTimer3(78, entity);
				}
			} else if (EntityEvents.type("ems", entity)) {
				VehicleEvents.playSnd2(ModSounds.EMS_FAST.get(), 1.6f, entity);
				VehicleEvents.sndTimer2(43, entity);
			} else if (EntityEvents.type("firetruck", entity)) {
				if (fastSiren) {
					VehicleEvents.playSnd2(ModSounds.FIRE_INTERSECTION.get(), 1.6f, entity);
					VehicleEvents.sndTimer2(62, entity);
				} else {
					VehicleEvents.playSnd3(ModSounds.FIRE_REGULAR.get(), 2.6f, entity);
					VehicleEvents.sndTimer3(158, entity);
				}
			}
		}
		// Unlike carMove, despawn and overlap checks run after the step here, so a vehicle can
		// move before being removed.
		Despawn(entity);
		CheckTwoInOne(entity);
		EntityEvents.setLogicNBT("move", true, entity);
	}
	
	/**
	 * Every turn goes through VehicleEvents.turn with the final argument true.
	 */
	public static void carTurn(LevelAccessor world, double x, double y, double z, Entity entity) {
		VehicleEvents.turn(world, x, y, z, entity, true);
	}
	
	/**
	 * Decides whether an ordinary vehicle may step this call. The if/else chain assigns canMove on
	 * every branch; after it, an UP block under any of the five positions ahead, or x between -10
	 * and 0 with yaw 250 to 290, forces true even past a stop signal or a car ahead. Example: x =
	 * -5 at yaw 270 gives true.
	 */
	public static boolean carMoveTest(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean canMove = false;
		
		double zPosObject = EntityCoords.getZ(4, entity);
		double xPosObject = EntityCoords.getX(4, entity);

		if (BlockEvents.isSolid(world, xPosObject, y, zPosObject)) { 
            canMove = false;
        } 
		if (BlockEvents.isSolid(world, xPosObject, y + 1, zPosObject)) { 
            canMove = false;
        }
		
		// Snowing
		if (WorldEvents.isSnowy(world, x, y, z)) {
			canMove = true;
		}
		
		// The chain stops the vehicle on a stop signal, while burning (renewing fire for 10 in
		// rain), when Blocks.f_49990_ is one block down on any of the four sides, when under
		// water, or when another vehicle is in front.
		if (isCarStopSignalON(world, x, y, z, entity)) {
			canMove = false;
		} else if (EntityEvents.isOnFire(entity)) {
			canMove = false;
			if (WorldEvents.isRainingOrThundering(world)) {
				EntityEvents.setOnFire(10, entity);
			}
		} else if (BlockEvents.getBlock(world, x + 1, y - 1, z) == Blocks.f_49990_
				|| BlockEvents.getBlock(world, x - 1, y - 1, z) == Blocks.f_49990_
				|| BlockEvents.getBlock(world, x, y - 1, z + 1) == Blocks.f_49990_
				|| BlockEvents.getBlock(world, x, y - 1, z - 1) == Blocks.f_49990_) {
			
			canMove = false;
    	} else {
    		if (EntityEvents.isUnderWater(entity)) {
        		canMove = false;
        	} else if (VehicleEvents.isAnotherInFront(entity)) {
        		canMove = false;
        	} else if (true){
    			canMove = true;
    		}
    	}
		
		// UP and DOWN blocks
		for (int i = 0; i < 5; i++) {
			if (BlockEvents.getBlock(world, EntityCoords.getX(i, entity), y - 1, EntityCoords.getZ(i, entity)) == ModBlocks.UP.get()) {
				canMove = true;
			}
		}
		
		if ((x > -10 && x < 0) && (EntityEvents.isYawBetween(250, 290, entity))) {
            canMove = true;
        }
		
		return canMove;
	}
	
	/**
	 * Same decision as carMoveTest for emergency vehicles, with an extra emergency stop signal
	 * check, no side-block check and no fire renewal in rain; the same UP and x-range overrides
	 * apply afterwards.
	 */
	public static boolean emMoveTest(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean canMove = false;
		
		double zPosObject = EntityCoords.getZ(4, entity);
		double xPosObject = EntityCoords.getX(4, entity);

		if (BlockEvents.isSolid(world, xPosObject, y, zPosObject)) { 
            canMove = false;
        } 
		if (BlockEvents.isSolid(world, xPosObject, y + 1, zPosObject)) { 
            canMove = false;
        }
		
		// Snowing
		if (WorldEvents.isSnowy(world, x, y, z)) {
			canMove = true;
		}
		
		if (isCarStopSignalON(world, x, y, z, entity)) {
			canMove = false;
		} else if (isEMStopSignalON(world, x, y, z, entity)) {
			canMove = false;
		} else if (EntityEvents.isOnFire(entity)) {
			canMove = false;
		} else {
    		if (EntityEvents.isUnderWater(entity)) {
        		canMove = false;
        	} else if (VehicleEvents.isAnotherInFront(entity)) {
        		canMove = false;
        	} else if (true){
    			canMove = true;
    		}
    	}
		
		// UP and DOWN blocks
		for (int i = 0; i < 5; i++) {
			if (BlockEvents.getBlock(world, EntityCoords.getX(i, entity), y - 1, EntityCoords.getZ(i, entity)) == ModBlocks.UP.get()) {
				canMove = true;
			}
		}
		
		if ((x > -10 && x < 0) && (EntityEvents.isYawBetween(250, 290, entity))) {
			canMove = true;
		}
		
		return canMove;
	}
	
	/**
	 * Reports and reacts to a crash: a solid block beside the vehicle across its facing, at its
	 * height or one above, or any solid block in its own column from y to y + 2. Snow or an UP
	 * block within 4 clears the crash, but standing in fire sets it again since that check comes
	 * last.
	 */
	public static boolean carCrashTest(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean crashed = false;
		
		if (EntityEvents.getDirection(entity) == Direction.NORTH || EntityEvents.getDirection(entity) == Direction.SOUTH) {
        	if (BlockEvents.isSolid(world, x - 1, y, z) || BlockEvents.isSolid(world, x - 1, y + 1, z)) {
        		crashed = true;
        	} else if (BlockEvents.isSolid(world, x + 1, y, z) || BlockEvents.isSolid(world, x + 1, y + 1, z)) {
        		crashed = true;
        	} 
        } else if (EntityEvents.getDirection(entity) == Direction.EAST || EntityEvents.getDirection(entity) == Direction.WEST) {
        	if (BlockEvents.isSolid(world, x, y, z - 1) || BlockEvents.isSolid(world, x, y + 1, z - 1)) {
        		crashed = true;
        	} else if (BlockEvents.isSolid(world, x, y, z + 1) || BlockEvents.isSolid(world, x, y + 1, z + 1)) {
        		crashed = true;
        	} 
        } 
            
        if (BlockEvents.isSolid(world, x, y, z)) {
        	crashed = true;
        } else if (BlockEvents.isSolid(world, x, y + 1, z)) {
        	crashed = true;
        } else if (BlockEvents.isSolid(world, x, y + 2, z)) {
        	crashed = true;
        }
		
		if (WorldEvents.isSnowy(world, x, y, z)) {
			crashed = false;
		}
		
		if (BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 4, world, x, y - 1, z)) {
			crashed = false;
		}
		
		if (EntityEvents.isInFire(entity)) {
			crashed = true;
		}
		
		// Each crash plays two sounds at volume 1.5, one crash and one stop, chosen by type.
		if (crashed) {
			if (EntityEvents.type("motorbike", entity)){ 
				EntityEvents.playSound(ModSounds.MOTORBIKE_CRASH.get(), 1.5f, entity);
				EntityEvents.playSound(ModSounds.MOTORBIKE_STOP.get(), 1.5f, entity);
            } else if (EntityEvents.type("lorrie", entity)) {
                EntityEvents.playSound(ModSounds.LORRIE_CRASH.get(), 1.5f, entity);
                EntityEvents.playSound(ModSounds.LORRIE_STOP.get(), 1.5f, entity);
			} else {
				EntityEvents.playSound(ModSounds.CAR_CRASH.get(), 1.5f, entity);
				EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.5f, entity);
			}
		}
		
		// Outside water, a crashed vehicle that is not already burning is set on fire for 30.
		if (!EntityEvents.isInWater(entity)) {
    		if (crashed) {
    			if (!EntityEvents.isOnFire(entity)) {
    				EntityEvents.setOnFire(30, entity);
    			}
    		}
    	}
		
		return crashed;
	}
	
	/**
	 * Crash test for ridable vehicles with no side effects: touching another car per
	 * VehicleEvents, or a solid block at y with one of the two above also solid, or standing in
	 * fire. A block whose toString contains "carpet" clears it, and snow, checked last, clears it
	 * even when in fire.
	 */
	public static boolean ridableCrashTest(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean crashed = false;
		
		if (VehicleEvents.ridableCrashedToAnotherCar(world, x, y, z)) {
        	crashed = true;
        }
		if (BlockEvents.isSolid(world, x, y, z) && (BlockEvents.isSolid(world, x, y + 1, z) || BlockEvents.isSolid(world, x, y + 2, z))) {
        	crashed = true;
        } 
		
		if (EntityEvents.isInFire(entity)) {
			crashed = true;
		}
		
		if (BlockEvents.getBlock(world, x, y, z).toString().contains("carpet")) {
        	crashed = false;
        }
		
		if (WorldEvents.isSnowy(world, x, y, z)) {
			crashed = false;
		}
		
		return crashed;
	}
	
	/**
	 * Looks three positions ahead (six for a lorrie) one block down for STOP, STOP_TURN or
	 * TRACK_STOP; the signal is on only when Blocks.f_50330_ sits directly under that block. Only
	 * y is used from the passed position.
	 */
	public static boolean isCarStopSignalON(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean isOn = false;
		
		double xPos = EntityCoords.getX(3, entity);
		double zPos = EntityCoords.getZ(3, entity);
		if (EntityEvents.type("lorrie", entity)) {
			xPos = EntityCoords.getX(6, entity);
			zPos = EntityCoords.getZ(6, entity);
		}
		
		if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STOP.get()) {
            if (BlockEvents.getBlock(world, xPos, y - 2, zPos) == Blocks.f_50330_) {
                isOn = true;
            }
        } else if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STOP_TURN.get()) {
            if (BlockEvents.getBlock(world, xPos, y - 2, zPos) == Blocks.f_50330_) {
                isOn = true;
            }
        } else if (BlockEvents.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRACK_STOP.get()) {
            if (BlockEvents.getBlock(world, xPos, y - 2, zPos) == Blocks.f_50330_) {
                isOn = true;
            }
        }
		
		return isOn;
	}
	
	/**
	 * The parameters are shifted the same way as xPos and zPos in the move methods, so the
	 * reassignment stays local to this call.
	 */
	public static boolean isEMStopSignalON(LevelAccessor world, double x, double y, double z, Entity entity) {
		boolean isOn = false;
		
		if (x < 0) {
			x = x - 1;
		}
		if (z < 0) {
			z = z - 1;
		}
		
		// On directly when an EMERGENCY_SCENE block with Blocks.f_50330_ under it is below the
		// vehicle.
		if (BlockEvents.getBlock(world, x, y - 1, z) == ModBlocks.EMERGENCY_SCENE.get()
				&& BlockEvents.getBlock(world, x, y - 2, z) == Blocks.f_50330_) {
			isOn = true;
		} else if (BlockEvents.doesBlockExistInCube(ModBlocks.EMERGENCY_SCENE.get(), 20, world, x, y - 1, z)) {
			double xPos = EntityCoords.getX(4, entity);
			double zPos = EntityCoords.getZ(4, entity);
			
			LevelAccessor worldIn = entity.f_19853_;
			boolean isFront = false;
			if (EntityEvents.exists(Police.class, 3, worldIn, xPos, y, zPos)) {
				isFront = true;
			} else if (EntityEvents.exists(Ambulance.class, 3, worldIn, EntityCoords.getX(5, entity), y, EntityCoords.getZ(5, entity))) {
				isFront = true;
			} else if (EntityEvents.exists(EMS.class, 3, worldIn, xPos, y, zPos)) {
				isFront = true;
			} else if (EntityEvents.exists(Firetruck.class, 3, worldIn, EntityCoords.getX(6, entity), y, EntityCoords.getZ(6, entity))) {
				isFront = true;
			}
			
			if (isFront) {
				isOn = true;
			} else {
				isOn = false;
			}
		} else {
			isOn = false;
		}
		return isOn;
	}
	
	/**
	 * Marks and later clears an emergency scene. A first sighting of Blocks.f_50083_ within 16
	 * places the scene block with Blocks.f_50330_ under it four positions ahead, where
	 * isEMStopSignalON finds it, puts a TRAFFIC_DESPAWNER at offset -4, removes traffic within 4
	 * of offset -8 and sets "em_noticed".
	 */
	public static void emergencySceneCheck(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!EntityEvents.getLogicNBT("em_noticed", entity)) {
			if (BlockEvents.doesBlockExistInCube(Blocks.f_50083_, 16, world, x, y, z)) {
				BlockEvents.setBlock(ModBlocks.EMERGENCY_SCENE.get(), world, EntityCoords.getX(4, entity), y - 1, EntityCoords.getZ(4, entity));
				BlockEvents.setBlock(Blocks.f_50330_, world, EntityCoords.getX(4, entity), y - 2, EntityCoords.getZ(4, entity));
				BlockEvents.setBlock(ModBlocks.TRAFFIC_DESPAWNER.get(), world, EntityCoords.getX(-4, entity), y - 1, EntityCoords.getZ(-4, entity));
				
				EntityEvents.despawnTrafficInCube(4, world, EntityCoords.getX(-8, entity), y, EntityCoords.getZ(-8, entity));
				EntityEvents.setLogicNBT("em_noticed", true, entity);
			}
		} else if (!EntityEvents.exists(BBCarDestroyed.class, 10, world, x, y, z) && !BlockEvents.doesBlockExistInCube(Blocks.f_50083_, 20, world, x, y, z)) {
			BlockEvents.setBlockInCube(ModBlocks.EMERGENCY_SCENE.get(), Blocks.f_50101_, 10, world, x, y - 1, z);
			BlockEvents.setBlockInCube(Blocks.f_50330_, Blocks.f_50069_, 10, world, x, y - 2, z);
			
			EntityEvents.setLogicNBT("em_noticed", false, entity);
		}
	}
	
	/**
	 * Called each call for fire trucks. Classes are tried in a fixed order and only the first
	 * class found within 10, and only its nearest instance, is extinguished per call; entities
	 * tagged "crashed" within 20 are killed by command every call.
	 */
	public static void fireExtinguish(LevelAccessor world, double x, double y, double z, Entity entity) {
		Entity ent;
		if (EntityEvents.exists(Sedan.class, 10, world, x, y, z)) {
			ent = EntityEvents.getNearest(Sedan.class, 10, world, x, y, z);
			if (EntityEvents.isOnFire(ent)) {
				EntityEvents.extinguish(ent);
			}
		} else if (EntityEvents.exists(Convertible.class, 10, world, x, y, z)) {
			ent = EntityEvents.getNearest(Convertible.class, 10, world, x, y, z);
			if (EntityEvents.isOnFire(ent)) {
				EntityEvents.extinguish(ent);
			}
		} else if (EntityEvents.exists(Hatchback.class, 10, world, x, y, z)) {
			ent = EntityEvents.getNearest(Hatchback.class, 10, world, x, y, z);
			if (EntityEvents.isOnFire(ent)) {
				EntityEvents.extinguish(ent);
			}
		} else if (EntityEvents.exists(Truck.class, 10, world, x, y, z)) {
			ent = EntityEvents.getNearest(Truck.class, 10, world, x, y, z);
			if (EntityEvents.isOnFire(ent)) {
				EntityEvents.extinguish(ent);
			}
		} else if (EntityEvents.exists(Van.class, 10, world, x, y, z)) {
			ent = EntityEvents.getNearest(Van.class, 10, world, x, y, z);
			if (EntityEvents.isOnFire(ent)) {
				EntityEvents.extinguish(ent);
			}
		}
		WorldEvents.executeCommand("kill @e[tag=crashed,distance=..20]", world, x, y, z);
		
		// The "fire" counter cycles with period 30: stored values run 1 to 30, a read of 30 resets
		// to 0 and stores 1. Starting from 0, the reads go 0, 1, 2, ... 29, 0, and the block
		// replacement runs once per cycle, on the call that reads 2.
		int wait = (int) EntityEvents.getNumberNBT("fire", entity);
		if (wait >= 30) {
			wait = 0;
		}
        
		if (wait == 2) {
			BlockEvents.setFirstInCube(Blocks.f_50083_, Blocks.f_50016_, 20, world, x, y, z);
		}
		EntityEvents.setNumberNBT("fire", wait + 1, entity);
	}

	/**
	 * Despawns the entity when the entity returned by m_45930_ within 201 is farther than 170
	 * away. With no result the distance stays 200, so an entity with nothing within 201 is always
	 * despawned.
	 */
	public static void Despawn(Entity entity) {
        double distanceToClosestPlayer = 200;
        Entity closestPlayer = entity.f_19853_.m_45930_(entity, 201);
        if (closestPlayer != null) {
            distanceToClosestPlayer = closestPlayer.m_20270_(entity);
        }

        if (distanceToClosestPlayer > 170) {
            EntityEvents.despawn(entity);
        }
    }
    
    /**
     * When countCarsInCube reports two or more cars within 2, one vehicle within 1 of this entity
     * is despawned: the nearest of the first class found in the fixed order, ordinary cars first,
     * then emergency vehicles, lorries and motorbikes. At most one is removed per call.
     */
    public static void CheckTwoInOne(Entity entity){
    	int count = EntityEvents.countCarsInCube(2, entity);
    	if (count >= 2) {
    		LevelAccessor world = entity.f_19853_;
    		
    		double x = entity.m_20185_();
	        double y = entity.m_20186_();
	        double z = entity.m_20189_();
	        
	        int r = 1;
	 		
	 		if (EntityEvents.exists(Sedan.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Sedan.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Convertible.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Convertible.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Van.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Van.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Truck.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Truck.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Hatchback.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Hatchback.class, r, world, x, y, z));
	 		
	 		} else if (EntityEvents.exists(Police.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Police.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Ambulance.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Ambulance.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Firetruck.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Firetruck.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(EMS.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(EMS.class, r, world, x, y, z));
	 			
	 		} else if (EntityEvents.exists(Lorrie.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Lorrie.class, r, world, x, y, z));
	 		} else if (EntityEvents.exists(Motorbike.class, r, world, x, y, z)) {
	 			EntityEvents.despawn(EntityEvents.getNearest(Motorbike.class, r, world, x, y, z));
	 		}
    	}
		
	}
	
}
