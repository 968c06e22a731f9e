/*
 * Drives this entity from the LongBusF that shares its ID, and also reads the track blocks that
 * control that LongBusF. Each m_6075_ call first handles fire and water. When a LongBusF is within
 * 6 blocks, it then runs the blinker check, moves by that entity's MoveSpeed through the same
 * eight yaw sectors, runs the run-over check, and follows ramps and drops. After the move it reads
 * the blocks below and near itself to stop, set speed, sound the horn or start a station stop.
 * Speed, MoveSpeed, LongStation and StationTimer are written onto the LongBusF, while SoundTimer,
 * Station, Move and Turning stay on this entity.
 */
package com.lanravel.transportmod.objects.entities.longbus;

import com.lanravel.transportmod.accessibility.TransportDBG;
import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib3.core.IAnimatable;

import static com.lanravel.transportmod.accessibility.code.EntityEvents.exists;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNearest;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getNumberNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.getYaw;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isInBigFire;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isInWater;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isPoint5;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.isYawBetween;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.playSound;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLocation;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setLogicNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setNumberNBT;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setOnFire;
import static com.lanravel.transportmod.accessibility.code.EntityEvents.setYaw;
import static com.lanravel.transportmod.events.VehicleEvents.canVehicleMove;
import static com.lanravel.transportmod.events.VehicleEvents.forceloadWheels;
import static com.lanravel.transportmod.events.VehicleEvents.isTurn;

public class LongBusVF extends BBTransport implements IAnimatable
{
    public LongBusVF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        double id = getNumberNBT("ID", this);

        Entity ent; //КОРПУС

        forceloadWheels(this);

        /** HEALTH **/
        if(isInBigFire(this)) { m_21557_(false); setOnFire(40, this); }
        // This check and the fire check above run before the LongBusF lookup, so they apply even
        // when no LongBusF is near.
        if(isInWater(this)) { m_21557_(false); }








        // This first lookup around the entity's own position only feeds the presence test. Once a
        // LongBusF exists, ent is replaced by the one nearest the point EntityCoords gives for
        // offset -4.
        ent = getNearest(LongBusF.class, 6, f_19853_, x, y, z, id);
        if (exists(LongBusF.class, 6, f_19853_, x, y, z, id)) {
            ent = getNearest(LongBusF.class, 6, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

            // The shift applies only to negative coordinates and only to the block lookups, e.g. z
            // = -3.5 gives zPos = -4.5, while the step uses raw z.
            double xPos = x;
            double zPos = z;
            if(x < 0) xPos = x - 1;
            if(z < 0) zPos = z - 1;

            // speed stays 0 unless the LongBusF reports a nonzero Speed, and zero takes the
            // reverse branch below with no actual step.
            double speed = 0;





            // Move is cleared here and set again at the end of the matched branch, so within this
            // method the else branch runs only when Move is already false.
            if(getLogicNBT("Move", this)) {
                setLogicNBT("Move", false, this);

                // The blinker check runs once per movement pass, before the step is taken.
                TransportEvents.blinkerCheck(this, false, true);

                if(getNumberNBT("Speed", ent) != 0) {
                    speed = getNumberNBT("MoveSpeed", ent);
                    if(WorldEvents.isSnowy(f_19853_, x, y, z))
                    {
                        // Only steps larger than 0.01 in size are halved on snow, e.g. -0.3
                        // becomes -0.15.
                        if(speed > 0.01 || speed < -0.01)
                            speed *= 0.5;
                    }
                }



                /** ПОВОРОТ **/
                //Проверка на необходимость поворота:
                if(isTurn(f_19853_, xPos, y, zPos)) {
                    // Turning is set on reaching the centre of a turn block and cleared only once
                    // isTurn fails, so each turn block triggers turn once.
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
                    // For a yaw between 20 and 25, or in any other 5-degree gap, no step is taken
                    // and only an error is logged. Straight moves also realign the other
                    // coordinate with Maths.align5.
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
                    // Reverse steps use the size of the speed and the opposite direction. The sign
                    // is restored after the move so the ramp checks below still treat the step as
                    // reverse.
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

                /** ПЕРЕЕЗД **/


                VehicleEvents.runover(this);

            } else {
                if(!isInWater(this)){
                    setYaw(getYaw(this), this);
                }
            }


            // This holds a non-turning entity at the block centre on every matched pass, including
            // passes with no step.
            if(isTurn(f_19853_, xPos, y, zPos) && !getLogicNBT("Turning", this))
                setLocation(Maths.point5(x), y, Maths.point5(z), this);


            // Forward movement climbs over UP. Otherwise UP two below lowers the entity by one,
            // and DOWN one below raises it by one.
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
                // A drop by one happens only away from UP blocks and when all six sampled blocks
                // at y - 1 are not solid.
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




            /** УСКОРЕНИЕ **/
            ent = getNearest(LongBusF.class, 6, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

            //Полная остановка:
            if(!canVehicleMove(this)) {
                // ent has just been fetched again around offset -4 after the move. It receives
                // every speed and station write from here on, starting with a full stop when
                // canVehicleMove fails.
                setNumberNBT("Speed", 0, ent);
                setNumberNBT("MoveSpeed", 0, ent);
            }

            // Stop blocks are read at EntityCoords offset 3, not under xPos, zPos. b is the block
            // one below that point and b_r the block two below, and a stop counts only over
            // Blocks.f_50330_.
            Block b = BlockEvents.getBlock(f_19853_, EntityCoords.getX(3, this), y - 1, EntityCoords.getZ(3, this));
            Block b_r = BlockEvents.getBlock(f_19853_, EntityCoords.getX(3, this), y - 2, EntityCoords.getZ(3, this));

            //Звуковые проверки:
            if(getNumberNBT("SoundTimer", this) >= 1) {
                // A SoundTimer of 0 means the horn is free. Sounding sets it to 1; it then grows
                // by one each pass and resets at 200. E.g. a horn at pass n is followed by a reset
                // at pass n + 199, when it can sound again.
                setNumberNBT("SoundTimer", getNumberNBT("SoundTimer", this) + 1, this);
            }
            if(getNumberNBT("SoundTimer", this) >= 200) {
                setNumberNBT("SoundTimer", 0, this);
            }



            // Only the first match in this chain acts on a pass. A BELL or HORN with the timer
            // running fails its check and moves on to the later tests.
            if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.BELL.get() && getNumberNBT("SoundTimer", this) == 0) {
                setNumberNBT("SoundTimer", 1, this);
                playSound(ModSounds.BUS_HORN.get(), 1, this);

            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.HORN.get() && getNumberNBT("SoundTimer", this) == 0) {
                setNumberNBT("SoundTimer", 1, this);
                playSound(ModSounds.BUS_HORN.get(), 1, this);

            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED1.get()) {
                // SPEED1, SPEED2 and SPEED3 pass 20, 65 and 110 to TransportEvents.speed for the
                // LongBusF.
                TransportEvents.speed(20, ent);
            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED2.get()) {
                TransportEvents.speed(65, ent);
            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.SPEED3.get()) {
                TransportEvents.speed(110, ent);

            } else if((b == ModBlocks.STOP.get() || b == ModBlocks.STOP_TURN.get() || b == ModBlocks.TRACK_STOP.get()) && b_r == Blocks.f_50330_) {
                // Zeroing both values makes the next movement pass take no step.
                setNumberNBT("Speed", 0, ent);
                setNumberNBT("MoveSpeed", 0, ent);

            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.STATION.get() && BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_) {
                // A station arms only when the LongBusF Speed is 30 or less and Station is unset.
                // Station then stops later passes over the same block from resetting StationTimer
                // to 300.
                if(getNumberNBT("Speed", ent) <= 30 && !getLogicNBT("Station", this)) {
                    setLogicNBT("LongStation", false, ent);
                    setNumberNBT("StationTimer", 300, ent);
                    setLogicNBT("Station", true, this);
                }

            } else if(BlockEvents.getBlock(f_19853_, xPos, y - 1, zPos) == ModBlocks.STATION_LONG.get() && BlockEvents.getBlock(f_19853_, xPos, y - 2, zPos) == Blocks.f_50330_) {
                // The long variant arms in the same way but sets StationTimer to 600 and
                // LongStation to true.
                if(getNumberNBT("Speed", ent) <= 30 && !getLogicNBT("Station", this)) {
                    setLogicNBT("LongStation", true, ent);
                    setNumberNBT("StationTimer", 600, ent);
                    setLogicNBT("Station", true, this);
                }

            } else {
                // Station clears only when nothing in the chain matched, so the next station block
                // can arm again.
                setLogicNBT("Station", false, this);
            }

            setLogicNBT("Move", true, this);
        }
        forceloadWheels(this);
        super.m_6075_();
    }




    /**
     * Uses the same-ID LongBusF within 12 blocks to pick the direction: a Speed of 0 or more means
     * forward, and forward also stays true if none is found.
     */
    private void turn(LevelAccessor world, double x, double y, double z, Entity entity) {
        boolean forward = true;
        double id = getNumberNBT("ID", this);
        if (exists(LongBusF.class, 12, world, x, y, z, id)) {
            Entity nearestBoye = getNearest(LongBusF.class, 12, world, x, y, z, id);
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
