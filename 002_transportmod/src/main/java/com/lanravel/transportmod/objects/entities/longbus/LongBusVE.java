/*
 * Moves this entity so it follows the LongBusE that shares its ID number. Each m_6075_ call
 * forceloads the wheels and looks for that LongBusE within 10 blocks. If one is found, its
 * MoveSpeed becomes a step along the current yaw, halved on snow. The entity is snapped to block
 * centres and turned on turn blocks, raised or lowered on UP and DOWN blocks, and dropped one
 * block when nothing solid lies below. The ID, Move, Turning, Speed and MoveSpeed tags carry the
 * state shared with LongBusE and VehicleEvents.
 */
package com.lanravel.transportmod.objects.entities.longbus;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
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

import static com.lanravel.transportmod.accessibility.code.EntityEvents.exists;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNearest;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNumberNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getYaw;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isInWater;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isPoint5;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isYawBetween;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLocation;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setYaw;
import static com.lanravel.transportmod.events.VehicleEvents.forceloadWheels;
import static com.lanravel.transportmod.events.VehicleEvents.isTurn;

public class LongBusVE extends BBTransport implements IAnimatable
{
    public LongBusVE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        // ID pairs this entity with its LongBusE, and every lookup below and in turn filters on
        // it.
        double id = getNumberNBT("ID", this);


        Entity ent; //КОРПУС

        forceloadWheels(this);

        // All of the logic below runs only while a LongBusE with the same ID is within 10 blocks;
        // otherwise only the wheel forceload and super.m_6075_ run.
        if(exists(LongBusE.class, 10, f_19853_, x, y, z, id)) {
            ent = getNearest(LongBusE.class, 10, f_19853_, x, y, z, id);

            // Negative coordinates are shifted down by one for the block lookups only, e.g. x =
            // -0.5 gives xPos = -1.5; the move itself still uses the raw x and z.
            double xPos = x;
            double zPos = z;
            if(x < 0) xPos = x - 1;
            if(z < 0) zPos = z - 1;

            double speed = 0;

            // Move is cleared here and set again at the end of this branch, so within this method
            // the else branch runs only on a pass that finds Move already false.
            if(getLogicNBT("Move", this)) {
                setLogicNBT("Move", false, this);
                if(getNumberNBT("Speed", ent) != 0) {
                    speed = getNumberNBT("MoveSpeed", ent);
                    if(WorldEvents.isSnowy(f_19853_, x, y, z))
                    {
                        // Only steps larger than 0.01 in size are halved on snow, e.g. 0.2 becomes
                        // 0.1 while 0.008 is kept.
                        if(speed > 0.01 || speed < -0.01)
                            speed *= 0.5;
                    }
                }



                /** ПОВОРОТ **/
                //Проверка на необходимость поворота:
                if(isTurn(f_19853_, xPos, y, zPos)) {
                    // Turning limits each turn block to one turn: it is set when the entity first
                    // reaches the block centre (isPoint5), and it is cleared only once isTurn
                    // fails.
                    if(!getLogicNBT("Turning", this) && isPoint5(this)) {
                        setLocation(Maths.point5(x), y, Maths.point5(z), this);

                        setLogicNBT("Turning", true, this);
                        turn(f_19853_, xPos, y, zPos, this);
                    }

                } else {
                    setLogicNBT("Turning", false, this);
                }



                /** ПЕРЕДВИЖЕНИЕ **/
                //Какой координате двигаться:
                if(speed > 0) {
                    // Yaw falls into eight 40-degree sectors around 0, 90, 180, 270 and 45, 135,
                    // 225, 315; a yaw in a 5-degree gap such as 22 is only logged. On straight
                    // moves the other coordinate goes through Maths.align5, e.g. yaw 180 with
                    // speed 0.2 lowers z by 0.2.
                    if(isYawBetween(160, 200, this)) {
                        setLocation(Maths.align5(x), y, z - speed, this);
                    } else if(isYawBetween(-20, 20, this)) {
                        setLocation(Maths.align5(x), y, z + speed, this);
                    } else if(isYawBetween(70, 110, this)) {
                        setLocation(x - speed, y, Maths.align5(z), this);
                    } else if(isYawBetween(250, 290, this)) {
                        setLocation(x + speed, y, Maths.align5(z), this);
                    } else if(isYawBetween(25, 65, this)) {
                        setLocation(x - speed, y, z + speed, this);
                    } else if(isYawBetween(295, 335, this)) {
                        setLocation(x + speed, y, z + speed, this);
                    } else if(isYawBetween(205, 245, this)) {
                        setLocation(x + speed, y, z - speed, this);
                    } else if(isYawBetween(115, 155, this)) {
                        setLocation(x - speed, y, z - speed, this);
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + getYaw(this));
                    }
                } else {
                    // Zero or negative speed lands here: the sign is flipped to get the size,
                    // every sector moves the opposite way, and the sign is restored so the ramp
                    // checks below still see reverse, e.g. -0.2 at yaw 0 lowers z by 0.2.
                    speed *= -1;
                    if(isYawBetween(160, 200, this)) {
                        setLocation(Maths.align5(x), y, z + speed, this);
                    } else if(isYawBetween(-20, 20, this)) {
                        setLocation(Maths.align5(x), y, z - speed, this);
                    } else if(isYawBetween(70, 110, this)) {
                        setLocation(x + speed, y, Maths.align5(z), this);
                    } else if(isYawBetween(250, 290, this)) {
                        setLocation(x - speed, y, Maths.align5(z), this);
                    } else if(isYawBetween(25, 65, this)) {
                        setLocation(x + speed, y, z - speed, this);
                    } else if(isYawBetween(295, 335, this)) {
                        setLocation(x - speed, y, z - speed, this);
                    } else if(isYawBetween(205, 245, this)) {
                        setLocation(x - speed, y, z + speed, this);
                    } else if(isYawBetween(115, 155, this)) {
                        setLocation(x + speed, y, z + speed, this);
                    } else {
                        TransportDBG.Err("Incorrect moving rot: " + getYaw(this));
                    }
                    speed *= -1;
                }

            } else {
                if(!isInWater(this)){
                    setYaw(getYaw(this), this);
                }
            }


            // This runs on every matched pass, moving or not, and holds a non-turning entity at
            // the centre of a turn block.
            if(isTurn(f_19853_, xPos, y, zPos) && !getLogicNBT("Turning", this))
                setLocation(Maths.point5(x), y, Maths.point5(z), this);


            // Moving forward over an UP block lifts the entity by one. Otherwise an UP block two
            // below lowers it by one, and a DOWN block one below lifts it by one. These heights
            // use the x, y, z read at the start of the call.
            if(speed > 0) {
                if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.UP.get()) {
                    setLocation(x, y + 1D, z, this);
                }
            } else {
                if(BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == ModBlocks.UP.get()) {
                    setLocation(x, y - 1D, z, this);
                }
                else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.DOWN.get()) {
                    setLocation(x, y + 1D, z, this);
                }
            }

            //Если под колесами воздух, то опустить:
            if(!BlockEvents.doesBlockExistInCube(ModBlocks.UP.get(), 3, f_19853_, x, y - 1, z)) {
                // Near any UP block in the size-3 cube at y - 1, falling is skipped. Elsewhere the
                // entity drops one block only when none of these six blocks at y - 1 is solid.
                if(
                        BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos) ||
                                BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos + 1) ||
                                BlockEvents.isSolid(f_19853_, xPos + 1, y - 1, zPos) ||
                                BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos - 1) ||
                                BlockEvents.isSolid(f_19853_, xPos - 1, y - 1, zPos) ||
                                BlockEvents.isSolid(f_19853_, xPos, y - 1, zPos + 1))
                { /** ПРОПУСК **/ }
                else {
                    setLocation(x, y - 1D, z, this);
                }
            }


            setLogicNBT("Move", true, this);
        }
        forceloadWheels(this);
        super.m_6075_();
    }





    /**
     * Chooses the turn direction from the same-ID LongBusE within 12 blocks: a Speed of 0 or more
     * means forward and a negative Speed means backward. Forward stays true if none is found, and
     * VehicleEvents.turn then performs the turn.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = getNumberNBT("ID", this);
        if (exists(LongBusE.class, 12, world, x, y, z, id)) {
            Entity nearestBoye = getNearest(LongBusE.class, 12, world, x, y, z, id);
            double boyeSpeed = getNumberNBT("Speed", nearestBoye);
            if (boyeSpeed >= 0) {
                forward = true;
            } else {
                forward = false;
            }
        }
        VehicleEvents.turn(world, x, y, z, entity, forward);
    }







}
