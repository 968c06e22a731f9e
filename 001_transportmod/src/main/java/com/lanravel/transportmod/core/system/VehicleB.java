/*
 * Per-tick helpers for the mod's buses, trolleybuses, trams and trains. They step a vehicle part
 * along the block grid by its yaw, set yaw on turn and straight control blocks, step integer
 * speeds per gear and model overhead or rail current. They also brake for stations, switch doors
 * with their sounds, and detect and clean up crashes. No fields hold state; it sits in named NBT
 * values on the entities (Speed, TargetSpeed, Current, Poles, Rhomb, the DoorsOpen flags, counters
 * such as Blinker and snd_w), read and written through PTMEntity, so a helper run on one part can
 * steer another part by writing to it. Parts of one vehicle share a numeric ID, which the lookups,
 * setTextNBTWithSameID and removeWithSameID match on. Several routines count calls rather than
 * time, so their pacing follows how often the caller invokes them.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.longbus.LongBusE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVB;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVB;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVE;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVE;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.traffic.BBCar;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVB;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVC;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVB;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVC;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVB;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVC;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVB;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVC;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVB;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVC;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Holds no fields; the methods work through their arguments, the world those reference and entity
 * NBT, plus TransportConfig and TimeHelper where they are read.
 */
public class VehicleB {

    /**
     * Advances one part by one step. entity is the part that moves and carries the Move and
     * Turning flags; ent supplies Speed and MoveSpeed; x, y, z are its current position and xPos,
     * zPos the coordinates used for block lookups under it; Fclass is the class whose Speed sign
     * decides the direction of a turn. Every setLocation below is built from the x, y, z passed
     * in, not from a position set earlier in the same call. When several fire in one call, the
     * last one fixes the final position.
     */
    public static void move(Entity entity, Entity ent, World world, double x, double y, double z, double xPos, double zPos, Class<?> Fclass){

        // Stays 0.0 when Move is not set or Speed is zero; a zero step still goes through the
        // reversing branch below and through the reversing side of the slope checks.
        double speed=0.0;

        // Move is a one-shot request: it is cleared here, so the part advances once per time the
        // flag is set, not once per call.
        if(PTMEntity.getLogicNBT("Move", entity)){
            PTMEntity.setLogicNBT("Move", false, entity);
            // Speed on ent is only a gate; the distance per step comes from MoveSpeed.
            if(PTMEntity.getNumberNBT("Speed",ent)!=0.0) {
                speed = PTMEntity.getNumberNBT("MoveSpeed",ent);
                // Snowy ground halves the step, e.g. MoveSpeed 0.4 becomes 0.2; steps within ±0.01
                // are left as they are.
                if (PTMWorld.isSnowy(world, x, y, z) && (speed > 0.01 || speed < -0.01)) {
                    speed *= 0.5;
                }
            }
            // Turning keeps the turn from being reapplied on every call while the part is still
            // over the same control block. The turn is taken only when isPoint5 reports the part
            // on a block centre; it is then snapped with Maths.point5 and turn() sets the new yaw.
            if(isTurn(world,xPos,y,zPos)){
                if(!PTMEntity.getLogicNBT("Turning", entity) && PTMEntity.isPoint5(entity)){
                    PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
                    PTMEntity.setLogicNBT("Turning",true,entity);
                    turn(world, xPos, y, zPos, entity,Fclass);
                }
            }
            else {
                // Leaving the control blocks re-arms the turn for the next one.
                PTMEntity.setLogicNBT("Turning", false, entity);
            }
            // Yaw is split into eight 40-degree sectors around the cardinal and diagonal headings;
            // a yaw in the 5-degree gaps between them, such as 22, moves nothing. Yaw 180 steps
            // toward negative z, 0 toward positive z, 90 toward negative x and 270 toward positive
            // x, and for those four the cross-axis coordinate goes through Maths.align5. Example:
            // yaw 90, speed 0.3, x 10.5 gives x 10.2.
            if(speed>0.0) {
                if(PTMEntity.isYawBetween(160,200,entity)){
                    PTMEntity.setLocation(Maths.align5(x), y, z - speed, entity);
                }else if(PTMEntity.isYawBetween(-20,20,entity)){
                    PTMEntity.setLocation(Maths.align5(x), y, z + speed, entity);
                }else if(PTMEntity.isYawBetween(70,110,entity)){
                    PTMEntity.setLocation(x - speed, y, Maths.align5(z), entity);
                } else if(PTMEntity.isYawBetween(250,290,entity)){
                    PTMEntity.setLocation(x + speed, y, Maths.align5(z), entity);
                } else if(PTMEntity.isYawBetween(25,65,entity)){
                    PTMEntity.setLocation(x - speed, y, z + speed, entity);
                } else if(PTMEntity.isYawBetween(295,335,entity)){
                    PTMEntity.setLocation(x + speed, y, z + speed, entity);
                } else if(PTMEntity.isYawBetween(205,245,entity)){
                    PTMEntity.setLocation(x + speed, y, z - speed, entity);
                } else if(PTMEntity.isYawBetween(115,155,entity)){
                    PTMEntity.setLocation(x - speed, y, z - speed, entity);
                }
            }else{
                // Negative speed means reversing: the sign is flipped to get a magnitude, each
                // offset below is the opposite of the forward table, and the sign is restored
                // after so the slope checks still see a negative value.
                speed *= -1.0;
                if(PTMEntity.isYawBetween(160,200,entity)){
                    PTMEntity.setLocation(Maths.align5(x), y, z + speed, entity);
                }else if(PTMEntity.isYawBetween(-20,20,entity)){
                    PTMEntity.setLocation(Maths.align5(x), y, z - speed, entity);
                }else if(PTMEntity.isYawBetween(70,110,entity)){
                    PTMEntity.setLocation(x + speed, y, Maths.align5(z), entity);
                } else if(PTMEntity.isYawBetween(250,290,entity)){
                    PTMEntity.setLocation(x - speed, y, Maths.align5(z), entity);
                } else if(PTMEntity.isYawBetween(25,65,entity)){
                    PTMEntity.setLocation(x + speed, y, z - speed, entity);
                } else if(PTMEntity.isYawBetween(295,335,entity)){
                    PTMEntity.setLocation(x - speed, y, z - speed, entity);
                } else if(PTMEntity.isYawBetween(205,245,entity)){
                    PTMEntity.setLocation(x - speed, y, z + speed, entity);
                } else if(PTMEntity.isYawBetween(115,155,entity)){
                    PTMEntity.setLocation(x + speed, y, z + speed, entity);
                }
                speed *= -1.0;
            }
            // Runs only on calls that consumed a Move request.
            VehicleC.runover(entity);
        } else{
            // Without a pending move the yaw is written back unchanged through setYaw, except
            // while the part is in water.
            if(!PTMEntity.isInWater(entity)) {
                PTMEntity.setYaw(PTMEntity.getYaw(entity), entity);
            }
        }
        // Second centring pass. If the part reached a control block off centre, the first pass
        // skipped the turn because isPoint5 failed; snapping here lets the next move request find
        // it centred and turn. This replaces any step made above in the same call.
        if(isTurn(world,xPos,y,zPos)){
            if(!PTMEntity.getLogicNBT("Turning", entity)) {
                PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), entity);
            }
        }
        // Ramps. Moving forward over an UP or TRACK_UP block directly below lifts the part by one.
        // Otherwise (zero or negative speed) an UP or TRACK_UP block two below lowers it by one,
        // and a DOWN or TRACK_DOWN block one below lifts it.
        if (speed>0.0) {
            if (PTMBlock.getBlock(world, xPos, y - 1.0, zPos) == ModBlocks.UP.get()
                    || PTMBlock.getBlock(world, xPos, y - 1.0, zPos) == ModBlocks.TRACK_UP.get()) {
                PTMEntity.setLocation(x, y + 1.0, z, entity);
            }
        }else{
            if (PTMBlock.getBlock(world, xPos, y - 2.0, zPos) == ModBlocks.UP.get()
                    || PTMBlock.getBlock(world, xPos, y - 2.0, zPos) == ModBlocks.TRACK_UP.get()) {
                PTMEntity.setLocation(x, y - 1.0, z, entity);
            }
            else if (PTMBlock.getBlock(world, xPos, y - 1.0, zPos) == ModBlocks.DOWN.get()
                    || PTMBlock.getBlock(world, xPos, y - 1.0, zPos) == ModBlocks.TRACK_DOWN.get()) {
                PTMEntity.setLocation(x, y + 1.0, z, entity);
            }
        }
        // Falling is skipped wherever an UP or TRACK_UP block lies within the radius-3 cube around
        // the level below. Otherwise the part drops one block when none of six cells one level
        // down is solid. Those cells are the one beneath, its four side neighbours and the one at
        // x−1, z+1.
        if (!PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), 3, world, x, y - 1.0, z)
                && !PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 3, world, x, y - 1.0, z)) {
            if (!PTMBlock.isSolid(world, xPos, y - 1.0, zPos)
                    && !PTMBlock.isSolid(world, xPos - 1, y - 1.0, zPos + 1)
                    && !PTMBlock.isSolid(world, xPos + 1, y - 1.0, zPos)
                    && !PTMBlock.isSolid(world, xPos, y - 1.0, zPos - 1)
                    && !PTMBlock.isSolid(world, xPos - 1, y - 1.0, zPos)
                    && !PTMBlock.isSolid(world, xPos, y - 1.0, zPos + 1)) {
                PTMEntity.setLocation(x, y - 1.0, z, entity);
            }
        }
    }

    /**
     * Direction comes from the sign of Speed on the nearest Fclass entity within 12 blocks found
     * with this part's ID: zero or positive means forward. When none is found it stays forward.
     */
    public static void turn(World world,double x,double y,double z,Entity entity, Class<?> Fclass){
        boolean forward=true;
        double id = PTMEntity.getID(entity);
        if(PTMEntity.exists(Fclass,12.0,world,x,y,z,id)){
            if(PTMEntity.getNumberNBT("Speed",PTMEntity.getNearest(Fclass,12.0,world,x,y,z,id))>=0.0){
                forward=true;
            }else{
                forward=false;
            }
        }
        makeTurn(world,x,y,z,entity,forward);
    }

    /**
     * Road control blocks (TURN, STRAIGHT) are looked for one below the part, track control blocks
     * (TRACK_TURN, TRACK_STRAIGHT) two below. Any of the four counts, whatever its facing.
     */
    public static boolean isTurn(World world,double x,double y,double z){
        if(PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.TURN.get()){
            return true;
        }else if(PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.STRAIGHT.get()){
            return true;
        }
        else if(PTMBlock.getBlock(world,x,y-2.0,z) == ModBlocks.TRACK_TURN.get()){
            return true;
        }else if(PTMBlock.getBlock(world,x,y-2.0,z) == ModBlocks.TRACK_STRAIGHT.get()){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Sets yaw from the facing of the control block, but only when the compared Blocks constant
     * sits right under that control block. STRAIGHT going forward maps NORTH 180, SOUTH 0, EAST
     * 270, WEST 90; going backward it maps to the diagonals 225, 45, 315, 135. TURN uses the same
     * two tables the other way round. Any other facing leaves yaw unchanged. Example: forward over
     * a TURN facing NORTH gives 225, which move() steps as +x and −z.
     */
    public static void makeTurn(World world,double x,double y,double z,Entity entity,boolean forward){
        // Road variant: control block at y−1, the Blocks constant at y−2.
        if (PTMBlock.getBlock(world, x, y - 2.0, z) == Blocks.field_150451_bX) {
            if(PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.STRAIGHT.get()){
                Direction dir = PTMBlock.getDirection(world,x,y-1.0,z);
                if(forward){
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(180.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(0.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(270.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(90.0,entity);
                    }
                }else{
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(225.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(45.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(315.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(135.0,entity);
                    }
                }
            } else if(PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.TURN.get()){
                Direction dir = PTMBlock.getDirection(world,x,y-1.0,z);
                if(forward){
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(225.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(45.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(315.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(135.0,entity);
                    }
                }else{
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(180.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(0.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(270.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(90.0,entity);
                    }
                }
            }
        }else if (PTMBlock.getBlock(world, x, y - 3.0, z) == Blocks.field_150451_bX) {
            if(PTMBlock.getBlock(world,x,y-2.0,z) == ModBlocks.TRACK_STRAIGHT.get()){
                Direction dir = PTMBlock.getDirection(world,x,y-2.0,z);
                if(forward){
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(180.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(0.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(270.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(90.0,entity);
                    }
                }else{
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(225.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(45.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(315.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(135.0,entity);
                    }
                }
            } else if(PTMBlock.getBlock(world,x,y-2.0,z) == ModBlocks.TRACK_TURN.get()){
                Direction dir = PTMBlock.getDirection(world,x,y-2.0,z);
                if(forward){
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(225.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(45.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(315.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(135.0,entity);
                    }
                }else{
                    if(dir == Direction.NORTH){
                        PTMEntity.setYaw(180.0,entity);
                    }else if(dir == Direction.SOUTH){
                        PTMEntity.setYaw(0.0,entity);
                    }else if(dir == Direction.EAST){
                        PTMEntity.setYaw(270.0,entity);
                    }else if(dir == Direction.WEST){
                        PTMEntity.setYaw(90.0,entity);
                    }
                }
            }
        }
    }

    /**
     * Next integer speed for a bus from gear (−1 reverse, 0 neutral, 1 to 5 forward), current
     * speed and throttle input forward. The throttle moves speed by 1 only when gear and speed
     * share a sign, zero counting as both. So forward input in reverse gear makes speed more
     * negative, while reverse input brakes toward zero. The gear then pulls speed by one step
     * toward its range, and a switched-off engine adds one more step toward zero.
     */
    public static double speedBus(double gear, double speed, float forward, boolean isOn){
        if (gear >= 0.0 && speed >= 0.0) {
            if (forward > 0.0) {
                speed += 1;
            }else if (forward < 0.0) {
                speed -= 1;
            }
        }else if(gear < 0.0 && speed <= 0.0) {
            if (forward > 0.0) {
                speed -= 1;
            } else if (forward < 0.0) {
                speed += 1;
            }
        }
        // Gear limits, one unit per call. Reverse allows 0 down to −15 and neutral decays to 0.
        // Gears 1 to 5 lift negative speed and cap at 10, 35, 55, 75 and 102. At a cap, the
        // throttle's +1 and the cap's −1 cancel: gear 2, speed 35, forward 1 gives 36, then 35.
        // The same cancellation holds speed at 50 after shifting from 3 to 2 with the throttle
        // held; without throttle it falls by 1 per call. A gear outside −1..5 sets no limit.
        if (gear == -1.0) {
            if (speed > 0.0) {
                speed -= 1;
            }else if (speed < -15.0){
                speed += 1;
            }
        } else if (gear == 0.0) {
            // Both checks run in turn; 1 becomes 0 and the second check then sees 0. Neutral with
            // throttle goes 0 to 1 above and back to 0 here.
            if(speed > 0.0){
                speed -= 1;
            }
            if(speed < 0.0){
                speed += 1;
            }
        } else if (gear == 1.0) {
            if(speed < 0.0){
                speed += 1;
            }else if (speed > 10.0){
                speed -= 1;
            }
        } else if (gear == 2.0) {
            if(speed < 0.0){
                speed += 1;
            }else if (speed > 35.0){
                speed -= 1;
            }
        } else if (gear == 3.0) {
            if(speed < 0.0){
                speed += 1;
            }else if (speed > 55.0){
                speed -= 1;
            }
        } else if (gear == 4.0) {
            if(speed < 0.0){
                speed += 1;
            }else if (speed > 75.0){
                speed -= 1;
            }
        } else if (gear == 5.0) {
            if(speed < 0.0){
                speed += 1;
            }
            else if (speed > 102.0){
                speed -= 1;
            }
        }
        // Engine off takes one more step toward zero. Gear 1, speed 5, forward 1 gives 6, then 5,
        // so speed holds; neutral with engine off drops 2 per call, 5 to 3.
        if(!isOn && speed > 0.0){
            speed-=1;
        }else if(!isOn && speed < 0.0){
            speed+=1;
        }
        return speed;
    }

    /**
     * Electric variant of speedBus. The throttle adds only while current is above 500, and current
     * below 500 brakes like reverse input, in either direction. Current of exactly 500 with
     * forward input meets neither branch and leaves speed unchanged. Only gears −1, 0 and 1 are
     * limited, gear 1 capping at maxSpeed. Example: gear 1, speed 20, current 300, no input gives
     * 19.
     */
    public static double speed(double current, double gear ,double speed, float forward, int maxSpeed, boolean isOn) {
        if (gear >= 0.0 && speed >= 0.0) {
            if (forward > 0.0 && current>500.0) {
                speed += 1;
            }else if (forward < 0.0 || current<500.0) {
                speed -= 1;
            }
        }else if(gear < 0.0 && speed <= 0.0) {
            if (forward > 0.0 && current>500.0) {
                speed -= 1;
            } else if (forward < 0.0 || current<500.0) {
                speed += 1;
            }
        }
        if (gear == -1.0) {
            if (speed > 0.0) {
                speed -= 1;
            }else if (speed < -15.0){
                speed += 1;
            }
        } else if (gear == 0.0) {
            if(speed > 0.0){
                speed -= 1;
            }
            if(speed < 0.0){
                speed += 1;
            }
        } else if (gear == 1.0) {
            if(speed < 0.0){
                speed += 1;
            }else if (speed > maxSpeed){
                speed -= 1;
            }
        }
        if(!isOn && speed > 0.0){
            speed-=1;
        }
        else if(!isOn && speed < 0.0){
            speed+=1;
        }
        return speed;
    }

    /**
     * Plays one blinker sound when a turn block lies ahead, then holds off new sounds with the
     * Blinker counter on vf. type picks the sound by the two fixed type lists below: old or
     * modern, road or track. A type in neither list gets the modern road sound.
     */
    public static void blinkerCheck(Entity vf, String type){
        int t = (int) PTMEntity.getNumberNBT("Blinker",vf);
        boolean isOld=false;
        boolean isTrack=false;
        if(type=="old_trolleybus"||type=="old_tram"||type=="train_a"||type=="train_b"){
            isOld=true;
        }
        if(type=="modern_tram"||type=="old_tram"||type=="train_a"||type=="train_b"||type=="train_c"||type=="train_d"||type=="train_e"){
            isTrack=true;
        }
        if(t==0){
            // Blocks come from getBlockInFront with distance argument 4 and vertical offsets −1,
            // −2, −2 and −3. b1 and b2 are the same lookup, read once as the Blocks constant under
            // a road TURN and once as a TRACK_TURN over the constant at −3.
            Block b = PTMBlock.getBlockInFront(vf,4,-1);
            Block b1 = PTMBlock.getBlockInFront(vf,4,-2);
            Block b2 = PTMBlock.getBlockInFront(vf,4,-2);
            Block b3 = PTMBlock.getBlockInFront(vf,4,-3);
            if(b == ModBlocks.TURN.get() && b1 == Blocks.field_150451_bX ||
                    b2 == ModBlocks.TRACK_TURN.get() && b3 == Blocks.field_150451_bX){
                if(isOld && !isTrack){
                    PTMEntity.playSound(ModSounds.OLD_BLINKER.get(),1.0F, vf);
                }else if(!isOld && !isTrack){
                    PTMEntity.playSound(ModSounds.MODERN_BLINKER.get(),1.0F, vf);
                }else if(isOld && isTrack){
                    PTMEntity.playSound(ModSounds.OLD_TRAM_BLINKER.get(),1.0F, vf);
                }else if(!isOld && isTrack){
                    PTMEntity.playSound(ModSounds.MODERN_TRAM_BLINKER.get(),1.0F, vf);
                }
                PTMEntity.setNumberNBT("Blinker",1,vf);
            }
        }
        // The trigger writes 1 and later calls add 1. The call that reads 300 writes 301 and then
        // resets to 0, so a new sound can come at most once every 301 calls. On the triggering
        // call t is still 0, so this step is skipped.
        if(t>=1){
            PTMEntity.setNumberNBT("Blinker",t+1,vf);
        }
        if(t>=300){
            PTMEntity.setNumberNBT("Blinker",0,vf);
        }
    }

    /**
     * Plays wire sounds for trolleybus parts under overhead line blocks nine above, paced by the
     * snd_w counter on the part.
     */
    public static void trolleybusWiresSnd(Entity entity){
        if(entity==null){
            return;
        }
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        World world = entity.field_70170_p;
        // Negative x and z are shifted down by one before the block lookups, the same adjustment
        // the current checks and station-side checks make.
        if(x<0){
            x-=1;
        }
        if(z<0){
            z-=1;
        }
        // snd_w cycles through stored values 1, 2, 3: a read of 3 wraps to 0, sounds need 0, and
        // snd+1 is stored, so sounds fall on every third call, starting with the first.
        int snd = (int) PTMEntity.getNumberNBT("snd_w",entity);
        if(snd>=3){
            snd=0;
        }
        if (PTMBlock.getBlock(world,x,y+9.0,z) == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get()
                || PTMBlock.getBlock(world,x,y+9.0,z) == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get()
                || PTMBlock.getBlock(world,x,y+9.0,z) == ModBlocks.TROLLEYBUS_LINE_MIDDLE.get()
                || PTMBlock.getBlock(world,x,y+9.0,z) == ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get()
                || PTMBlock.getBlock(world,x,y+9.0,z) == ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get()) {
            // Front parts ("vf") play the warning. Back parts ("vb", "ve") play the wires-back
            // sound only when the nearest matching vehicle within 14 has Poles "up". For "vb" a
            // NewTrolleybus in range is checked first, and the OldTrolleybus test runs only when
            // none is found.
            if (PTMEntity.type("vf",entity)) {
                if (snd == 0) {
                    PTMEntity.playSound(ModSounds.TROLLEYBUS_WARNING.get(), 1.0F, entity);
                }
            } else if (PTMEntity.type("vb", entity)) {
                if (PTMEntity.exists(NewTrolleybus.class, 14.0, world, x, y, z)) {
                    if ("up".equals(PTMEntity.getTextNBT("Poles", PTMEntity.getNearest(NewTrolleybus.class, 14.0, world, x, y, z)))) {
                        if (snd == 0) {
                            PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5F, entity);
                }}}
                else if (PTMEntity.exists(OldTrolleybus.class, 14.0, world, x, y, z)) {
                    if ("up".equals(PTMEntity.getTextNBT("Poles", PTMEntity.getNearest(OldTrolleybus.class, 14.0, world, x, y, z)))) {
                        if (snd == 0) {
                            PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5F, entity);
                }}}} else if (PTMEntity.type("ve", entity)) {
                if (PTMEntity.exists(LongTrolleybusE.class, 14.0, world, x, y, z)) {
                    if("up".equals(PTMEntity.getTextNBT("Poles", PTMEntity.getNearest(LongTrolleybusE.class, 14.0, world, x, y, z)))){
                        if (snd == 0) {
                            PTMEntity.playSound(ModSounds.TROLLEYBUS_WIRES_BACK.get(), 1.5F, entity);
                }}}}} else {
            // Away from the wires, a front part over a pole-raise or pole-lower block gets the
            // warning.
            if((PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.TROLLEYBUS_POLES_DOWN.get()
                    || PTMBlock.getBlock(world,x,y-1.0,z) == ModBlocks.TROLLEYBUS_POLES_UP.get())
                    && snd==0 && PTMEntity.type("vf",entity)){
                PTMEntity.playSound(ModSounds.TROLLEYBUS_WARNING.get(),1.0F,entity);
            }
        }
        PTMEntity.setNumberNBT("snd_w",snd+1.0,entity);
    }

    /**
     * Gong by vehicle kind. The ALWAYS_REGULAR_GONG game rule forces the bus gong; otherwise the
     * lower-cased toString of the entity decides, "tram" tested before "train" and anything else
     * taking the bus gong.
     */
    public static void stopAnnuncement(Entity entity){
        if(entity==null){
            return;
        }
        if(PTMWorld.gamerule(entity.field_70170_p, ModGameRules.ALWAYS_REGULAR_GONG)){
            PTMEntity.playSound(ModSounds.GONG_BUS.get(),1.0F,entity);
        }else{
            String e = entity.toString().toLowerCase();
            if(e.contains("tram")){
                PTMEntity.playSound(ModSounds.GONG_TRAM.get(),1.0F,entity);
            }else if(e.contains("train")){
                PTMEntity.playSound(ModSounds.GONG_TRAIN.get(),1.0F,entity);
            }else{
                PTMEntity.playSound(ModSounds.GONG_BUS.get(),1.0F,entity);
            }
        }
    }

    /**
     * Overhead current model for a trolleybus. entity owns the CurrentTimer and plays the sounds.
     * The nearest Fclass entity within 12 found with entity's ID holds Current and Poles and is
     * stopped on low current; without it nothing happens. Each timer event adds 117 when a
     * trolleybus_wires block is in the radius-2 cube nine above, and subtracts 43 otherwise. The
     * result is clamped to 0..630, and a few narrow value bands trigger sounds and pole state.
     */
    public static void trolleybusCurrentCheck(World world, double x, double y, double z,Entity entity, Class<?> Fclass){

        double yPos = y + 9.0;
        if(x<0){
            x-=1;
        }
        if(z<0){
            z-=1;
        }

        int current=0;
        boolean raising = false;

        double id = PTMEntity.getID(entity);
        if(PTMEntity.exists(Fclass,12.0,world,x,y,z,id)) {
            // The timer is armed with 18 on each call, and Current changes only on calls where
            // timerEvent reports for it, so its pace follows that timer rather than the call rate.
            PTMEntity.timer("CurrentTimer", 18, entity);
            Entity main = PTMEntity.getNearest(Fclass, 12.0, world, x, y, z, id);
            current = (int) PTMEntity.getNumberNBT("Current", main);

            if (PTMEntity.timerEvent("CurrentTimer", entity)) {
                if (PTMBlock.doesBlockExistInCube("trolleybus_wires", 2, world, x, yPos, z)) {

                    // Rising from 0 the stored values run 117, 234, 351, 468, 585, 630: 351 raises
                    // the poles, 468 plays line-connected and 585 current-on. Falling from 630
                    // they run 587, 544, 501, 458, 415, 372, 329. Those give a change sound, poles
                    // off with the disconnect sound, a change sound, current-low, current-off, and
                    // below 345 poles down.
                    current+=117;
                    raising = true;

                }
                 else {
                    current-=43;
                    raising = false;
                }
                if(current>630){
                    current=630;
                }else if(current<0){
                    current=0;
                }

                PTMEntity.setNumberNBT("Current", current, main);

                // One band acts per event because the chain is else-if. Each band is narrower than
                // the 43 and 117 steps, so a run of events in one direction lands in a band at
                // most once.
                if(Maths.isBetween(current,580,590)){
                    if(raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0F, entity);
                    }
                    else {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                    }
                } else if(Maths.isBetween(current,540,550)){
                    PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                    if(!raising) {
                        PTMEntity.setTextNBT("Poles","off",main);
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_DISCONNECTED.get(), 1.0F, entity);
                    }
                } else if(Maths.isBetween(current,495,505)){
                    PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                }else if(Maths.isBetween(current,450,470)){
                    if(raising) {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                    }else {
                        PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0F, entity);
                    }
                }else if(Maths.isBetween(current,400,420)){
                    if(!raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0F, entity);
                    }
                }else if(Maths.isBetween(current,345,355)){
                    if(raising) {
                        PTMEntity.setTextNBT("Poles","up",main);
                    }
                }
                // Below 400 the vehicle loses drive: TargetSpeed becomes 0 and a Speed of 7 or
                // less is zeroed. While falling, a value below 345 also lowers the poles. Between
                // 400 and 500 while rising, poles not yet "up" are raised with the connected
                // sound. Above 600, poles left "off" go back up. Exactly 400 or 500 falls in none
                // of these.
                if (current < 400) {
                    if (!raising && current < 345) {
                        PTMEntity.setTextNBT("Poles","down",main);
                    }
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, main);
                    if (PTMEntity.getNumberNBT("Speed", main) <= 7.0) {
                        PTMEntity.setNumberNBT("Speed", 0.0, main);
                    }
                } else if(current>400 && current<500){
                    if(raising) {
                        if(!"up".equals(PTMEntity.getTextNBT("Poles", main))) {
                            PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                            PTMEntity.setTextNBT("Poles", "up", main);
                        }
                    }
                } else if(current>600){
                    if("off".equals(PTMEntity.getTextNBT("Poles", main))){
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                        PTMEntity.setTextNBT("Poles", "up", main);
                    }
                }
            }
        }
    }

    /**
     * Articulated version. main is the nearest LongTrolleybusF within 20 of the point 16 ahead of
     * entity, and end is the nearest LongTrolleybusE within 8; both must be found, and these
     * lookups pass no ID. Current lives on main while pole state is written to both. Steps, clamp
     * and bands match trolleybusCurrentCheck, with the disconnect sound at volume 2.0.
     */
    public static void longTrolleybusCurrentCheck(World world, double x, double y, double z,Entity entity){

        double yPos = y + 9.0;
        if(x<0){
            x-=1;
        }
        if(z<0){
            z-=1;
        }

        int current=0;
        boolean raising = false;

        if(PTMEntity.exists(LongTrolleybusF.class,20.0,world,PTMCoords.getX(16.0,entity),y,PTMCoords.getZ(16.0,entity))
                && PTMEntity.exists(LongTrolleybusE.class,8.0,world, x, y, z)) {
            PTMEntity.timer("CurrentTimer", 18, entity);
            Entity main = PTMEntity.getNearest(LongTrolleybusF.class, 20.0, world, PTMCoords.getX(16.0, entity),y,PTMCoords.getZ(16.0, entity));
            Entity end = PTMEntity.getNearest(LongTrolleybusE.class,8.0,world, x, y, z);
            current = (int) PTMEntity.getNumberNBT("Current", main);

            if (PTMEntity.timerEvent("CurrentTimer", entity)) {
                if (PTMBlock.doesBlockExistInCube("trolleybus_wires", 2, world, x, yPos, z)) {

                    current+=117;
                    raising = true;

                }
                 else {
                    current-=43;
                    raising = false;
                }
                if(current>630){
                    current=630;
                }else if(current<0){
                    current=0;
                }

                PTMEntity.setNumberNBT("Current", current, main);

                if(Maths.isBetween(current,580,590)){
                    if(raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0F, entity);
                    }
                    else {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                    }
                } else if(Maths.isBetween(current,540,550)){
                    PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                    if(!raising) {
                        PTMEntity.setTextNBT("Poles", "off", end);
                        PTMEntity.setTextNBT("Poles", "off", main);
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_DISCONNECTED.get(), 2.0F, entity);
                    }
                } else if(Maths.isBetween(current,495,505)){
                    PTMEntity.playSound(ModSounds.TROLLEYBUS_CURRENT_CHANGE.get(), 1.0F, entity);
                }else if(Maths.isBetween(current,450,470)){
                    if(raising) {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                    }else {
                        PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0F, entity);
                    }
                }else if(Maths.isBetween(current,400,420)){
                    if(!raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0F, entity);
                    }
                }else if(Maths.isBetween(current,345,355)){
                    if(raising) {
                        PTMEntity.setTextNBT("Poles", "up", end);
                        PTMEntity.setTextNBT("Poles", "up", main);
                    }
                }
                if (current < 400) {
                    if (!raising && current < 345) {
                        PTMEntity.setTextNBT("Poles","down",end);
                        PTMEntity.setTextNBT("Poles","down",main);
                    }
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, main);
                    if (PTMEntity.getNumberNBT("Speed", main) <= 7.0) {
                        PTMEntity.setNumberNBT("Speed", 0.0, main);
                    }
                } else if(current>400 && current<500){
                    // main is raised without a sound; the connected sound goes with raising the
                    // end part.
                    if(raising) {
                        if(PTMEntity.getTextNBT("Poles", main) != "up") {
                            PTMEntity.setTextNBT("Poles", "up", main);
                        }
                        if(PTMEntity.getTextNBT("Poles", end) != "up") {
                            PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                            PTMEntity.setTextNBT("Poles", "up", end);
                        }
                    }
                } else if(current>600){
                    if(PTMEntity.getTextNBT("Poles", main) == "off"){
                        PTMEntity.setTextNBT("Poles", "up", main);
                    }
                    if(PTMEntity.getTextNBT("Poles", end) == "off") {
                        PTMEntity.playSound(ModSounds.TROLLEYBUS_LINE_CONNECTED.get(), 1.0F, entity);
                        PTMEntity.setTextNBT("Poles", "up", end);
                    }
                }
            }
        }
    }

    /**
     * Tram version. Lines are sensed eight above as tram_electric_line within radius 2. The
     * pantograph state is Rhomb on the nearest Fclass entity within 12 found with entity's ID.
     * Sounds play only where isServer reports false, and the disconnect band plays its sound but
     * leaves Rhomb unchanged.
     */
    public static void tramCurrentCheck(World world, double x, double y, double z, Entity entity, Class<?> Fclass){

        double yPos = y + 8.0;
        if(x<0){
            x-=1;
        }
        if(z<0){
            z-=1;
        }

        int current=0;
        boolean raising = false;
        
        double id  = PTMEntity.getID(entity);

        if(PTMEntity.exists(Fclass,12.0,world,x,y,z,id)) {
            Entity ent = PTMEntity.getNearest(Fclass,12.0,world,x,y,z,id);
            PTMEntity.timer("CurrentTimer", 18, entity);
            current = (int) PTMEntity.getNumberNBT("Current", ent);
            if (PTMEntity.timerEvent("CurrentTimer", entity)) {
                if (PTMBlock.doesBlockExistInCube("tram_electric_line", 2, world, x, yPos, z)) {

                    current += 117;
                    raising = true;

                } else {
                    current -= 43;
                    raising = false;
                }
                if (current > 630) {
                    current = 630;
                } else if (current < 0) {
                    current = 0;
                }

                PTMEntity.setNumberNBT("Current", current, ent);
                if (!PTMEntity.isServer(entity)) {
                    if (Maths.isBetween(current, 580, 590)) {
                        if (raising) {
                            PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0F, entity);
                        } else {
                            PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                        }
                    } else if (Maths.isBetween(current, 540, 550)) {
                        PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                        if (!raising) {
                            PTMEntity.playSound(ModSounds.TRAM_LINE_DISCONNECTED.get(), 1.0F, entity);
                        }
                    } else if (Maths.isBetween(current, 495, 505)) {
                        PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                    } else if (Maths.isBetween(current, 450, 470)) {
                        if (raising) {
                            PTMEntity.playSound(ModSounds.TRAM_LINE_CONNECTED.get(), 1.0F, entity);
                        } else {
                            PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0F, entity);
                        }
                    } else if (Maths.isBetween(current, 400, 420)) {
                        if (!raising) {
                            PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0F, entity);
                        }
                    } else if (Maths.isBetween(current, 345, 400)) {
                        if (raising) {
                            PTMEntity.setTextNBT("Rhomb","up",ent);
                        }
                    }
                }
            }
            // Outside the timer check, so this runs on every call with Current as read or just
            // updated. raising is false on calls without a timer event, so a stored value below
            // 345 lowers Rhomb on those calls as well. At 400 or more Rhomb is written as up.
            if (current < 400) {
                if (!raising && current < 345) {
                    PTMEntity.setTextNBT("Rhomb","down",ent);
                }
                PTMEntity.setNumberNBT("TargetSpeed", 0.0, ent);
                if (PTMEntity.getNumberNBT("Speed", ent) <= 7.0) {
                    PTMEntity.setNumberNBT("Speed", 0.0, ent);
                }
            }else if(PTMEntity.getTextNBT("Rhomb", ent) != "up") {
                PTMEntity.setTextNBT("Rhomb", "up",ent);
            }
        }
    }

    /**
     * Train version without a lookup: front holds Current and is stopped on low current. Power
     * comes from the block at y−1 carrying the track_powered tag, not from overhead lines. Only
     * sounds are banded, there is no pantograph state, and the low-current stop runs on every
     * call.
     */
    public static void trainCurrentCheck(World world, double x, double y, double z, Entity entity, Entity front){

        double yPos = y - 1;
        if(x<0){
            x-=1;
        }
        if(z<0){
            z-=1;
        }

        int current=0;
        boolean raising = false;

        PTMEntity.timer("CurrentTimer", 18, entity);

        current = (int) PTMEntity.getNumberNBT("Current", front);

        if (PTMEntity.timerEvent("CurrentTimer", entity)) {
            if (PTMBlock.isTagged(PTMBlock.getBlock(world, x, yPos, z), "track_powered")) {
                current += 117;
                raising = true;

            }
            else {
                current -= 43;
                raising = false;
            }
            if (current > 630) {
                current = 630;
            } else if (current < 0) {
                current = 0;
            }

            PTMEntity.setNumberNBT("Current", current, front);
            if(!PTMEntity.isServer(entity)) {
                if (Maths.isBetween(current, 580, 590)) {
                    if (raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_ON.get(), 1.0F, entity);
                    } else {
                        PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                    }
                } else if (Maths.isBetween(current, 540, 550)) {
                    PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                } else if (Maths.isBetween(current, 495, 505)) {
                    PTMEntity.playSound(ModSounds.TRAM_CURRENT_CHANGE.get(), 1.0F, entity);
                } else if (Maths.isBetween(current, 450, 470)) {
                    if (!raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_LOW.get(), 1.0F, entity);
                    }
                } else if (Maths.isBetween(current, 400, 420)) {
                    if (!raising) {
                        PTMEntity.playSound(ModSounds.CURRENT_OFF.get(), 1.0F, entity);
                    }
                }
            }
        }
        if (current < 400) {
            PTMEntity.setNumberNBT("TargetSpeed", 0.0, front);
            if (PTMEntity.getNumberNBT("Speed", front) <= 7.0) {
                PTMEntity.setNumberNBT("Speed", 0.0, front);
            }
        }
    }

    /**
     * Swaps the route suffix between A and B on every entity in the 90-block cube sharing entity's
     * ID. "12A" becomes "12B", "12B" becomes "12A", and a line with neither letter is written back
     * unchanged. replace acts on every occurrence, so when both letters are present every A
     * becomes B.
     */
    public static void lineChange(World world, double x, double y, double z, Entity entity){
        String oldLine = PTMEntity.getTextNBT("Line", entity);
        String newLine = "";
        if(oldLine.contains("A")){
            newLine = oldLine.replace("A","B");
        }else{
            newLine = oldLine.replace("B","A");
        }
        setTextNBTWithSameID("Line",newLine,world, x, y, z,PTMEntity.getID(entity));
    }

    /**
     * Removes every A and B and parses the rest; any parse failure, an empty remainder included,
     * gives 0. "12A" gives 12.
     */
    public static int lineNumber(Entity entity){
        String line = PTMEntity.getTextNBT("Line",entity).replace("A","").replace("B","");
        int num=0;
        try {
            num = Integer.parseInt(line);
        }catch (Exception e){}
        return num;
    }

    /**
     * Texture key: the number as text, or "s" for 0. "7B" gives "7"; "B" alone gives "s".
     */
    public static String lineTextureId(Entity entity){
        int num = lineNumber(entity);
        String str=Integer.toString(num);
        if(num==0){
            str="s";
        }
        return str;
    }

    /**
     * Everything after the first character, lower-cased; a Line of length 0 or 1 gives "d". "7A"
     * gives "a".
     */
    public static String lineDirection(Entity entity){
        String dir = PTMEntity.getTextNBT("Line",entity);
        String final_dir="";
        if(dir.length()>1){
            final_dir=dir.substring(1);
        }else{
            final_dir="D";
        }
        return final_dir.toLowerCase();
    }

    /**
     * Scans the cube reaching 45 blocks each way from the point and writes the text to every
     * entity whose ID equals id exactly. If the query throws, the list stays empty and nothing is
     * written. Sorting by func_70092_e only orders the visits; each match is written either way.
     */
    public static void setTextNBTWithSameID(String nameIn, String textIn, World world, double x, double y, double z, double id) {
        List<Entity> foundEntities = new ArrayList<>();
        try {

            foundEntities = world.func_175647_a(Entity.class, new AxisAlignedBB(
                    x - 45.0, y - 45.0, z - 45.0,
                    x + 45.0, y + 45.0, z + 45.0
            ), any -> true)
                    .stream()
                    .sorted(Comparator.comparing(candidate -> candidate.func_70092_e(x, y, z)))
                    .collect(Collectors.toList());

        } catch (Exception e) {
        }

        for (Entity found : foundEntities) {
            if (PTMEntity.getID(found) == id) {
                PTMEntity.setTextNBT(nameIn, textIn, found);
            }
        }
    }

    /**
     * Requests a target speed on ent. With Engine on, TargetSpeed is set only while Current
     * exceeds 500, otherwise left as it was; with Engine off it becomes 0. For trains (lower-cased
     * toString containing "train") it also plays departure or arrival sounds. Those compare the
     * requested speed with the stored Speed, whether or not TargetSpeed was changed.
     */
    public static void speed(int speed, Entity ent){

        if(ent == null){
            return;
        }

        if(PTMEntity.getLogicNBT("Engine",ent)) {
            if (PTMEntity.getNumberNBT("Current", ent) > 500.0 && PTMEntity.getLogicNBT("Engine",ent)) {
                PTMEntity.setNumberNBT("TargetSpeed", speed, ent);
            }
        }else{
            PTMEntity.setNumberNBT("TargetSpeed", 0.0, ent);
        }


        String e = ent.toString().toLowerCase();

        World world = ent.field_70170_p;
        // Underground signal blocks are searched in the radius-8 cube around the point six ahead
        // and five above ent.
        double x = PTMCoords.getX(6.0,ent);
        double y = ent.func_226278_cu_() + 5.0;
        double z = PTMCoords.getZ(6.0,ent);

        if(e.contains("train")){

            int tgtspeed = speed;
            int prevSpeed = (int) PTMEntity.getNumberNBT("Speed", ent);

            // Departure needs a rise from a Speed of exactly 2 as an int, engine on, current above
            // 500 and none of the six listed UNDERGROUND_TRAFFIC blocks nearby. The train letter
            // comes from the class text, tested a to e in order.
            if(tgtspeed > prevSpeed && prevSpeed == 2) {
                if (PTMEntity.getLogicNBT("Engine", ent) && PTMEntity.getNumberNBT("Current", ent) > 500.0
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 8, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), 8, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), 8, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), 8, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get(), 8, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R_L.get(), 8, world, x, y, z)) {
                    if (e.contains("atrain")) {
                        PTMEntity.playSound(ModSounds.DEPART_A.get(), 1.0F, ent);
                    } else if (e.contains("btrain")) {
                        PTMEntity.playSound(ModSounds.DEPART_B.get(), 1.0F, ent);
                    } else if (e.contains("ctrain")) {
                        PTMEntity.playSound(ModSounds.DEPART_C.get(), 1.0F, ent);
                    } else if (e.contains("dtrain")) {
                        PTMEntity.playSound(ModSounds.DEPART_D.get(), 1.0F, ent);
                    } else if (e.contains("etrain")) {
                        PTMEntity.playSound(ModSounds.DEPART_E.get(), 1.0F, ent);
                    }
                }
            }else if(tgtspeed < prevSpeed && prevSpeed >= 65){
                if(e.contains("atrain")){
                    PTMEntity.playSound(ModSounds.ARRIVE_A.get(),1.0F,ent);
                }
                else if(e.contains("btrain")){
                    PTMEntity.playSound(ModSounds.ARRIVE_B.get(),1.0F,ent);
                }
                else if(e.contains("ctrain")){
                    PTMEntity.playSound(ModSounds.ARRIVE_C.get(),1.0F,ent);
                }
                else if(e.contains("dtrain")){
                    PTMEntity.playSound(ModSounds.ARRIVE_D.get(),1.0F,ent);
                }
                else if(e.contains("etrain")){
                    PTMEntity.playSound(ModSounds.ARRIVE_E.get(),1.0F,ent);
                }
            }
        }
    }

    /**
     * Station and signal braking. vf is the part whose position is probed and which carries
     * NoStop; f holds TargetSpeed, Speed, StationTimer and StopWaiting. targetSpeed and v are read
     * once here, so every section tests the values from before this call. A TargetSpeed written by
     * one section is seen by the others only on the next call.
     */
    public static void vfStationStop(Entity vf, Entity f, World world, double x, double y, double z){

        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", f);
        double v = PTMEntity.getNumberNBT("Speed",f);

        // Approach: with both values above 10 and NoStop off, a station is looked for at the
        // braking distance ahead and a stop three beyond it. At speed 20 that distance is 3.0, at
        // 65 about 31.85.
        if (targetSpeed > 10.0 && v > 10.0 && !PTMEntity.getLogicNBT("NoStop", vf)) {

            double distance = calculateDistance(v, 20, 0.15, 65, 0.49);
            double xPos = PTMCoords.getX(distance, vf);
            double zPos = PTMCoords.getZ(distance, vf);
            double xPos2 = PTMCoords.getX(distance + 3, vf);
            double zPos2 = PTMCoords.getZ(distance + 3, vf);
            boolean isStop = false;

            // Road stations need the compared Blocks constant under them, track stations do not;
            // TRACK_STOP is grouped with the road stops and needs it.
            if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STATION.get()
                    && PTMBlock.getBlock(world, xPos, y - 2, zPos) == Blocks.field_150451_bX) {
                isStop = true;
            }else if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.STATION_LONG.get()
                    && PTMBlock.getBlock(world, xPos, y - 2, zPos) == Blocks.field_150451_bX) {
                isStop = true;
            }else if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRACK_STATION.get()) {
                isStop = true;
            }else if (PTMBlock.getBlock(world, xPos, y - 1, zPos) == ModBlocks.TRACK_STATION_LONG.get()) {
                isStop = true;
            }else if ((PTMBlock.getBlock(world, xPos2, y - 1, zPos2) == ModBlocks.STOP.get() ||
                    PTMBlock.getBlock(world, xPos2, y - 1, zPos2) == ModBlocks.STOP_TURN.get() ||
                    PTMBlock.getBlock(world, xPos2, y - 1, zPos2) == ModBlocks.TRACK_STOP.get())
                    && PTMBlock.getBlock(world, xPos2, y - 2, zPos2) == Blocks.field_150451_bX) {
                isStop = true;
            }
            if (isStop == true) {
                // 2 is the crawl target that the 1..10 band below, the underground section and the
                // departure check in speed() key on.
                PTMEntity.setNumberNBT("TargetSpeed", 2.0, f);
                // f's toString, case-sensitive, must contain neither "Train" nor "Tram", and
                // StopWaiting must be off.
                if(!f.toString().contains("Train") && !f.toString().contains("Tram")) {
                    if (!PTMEntity.getLogicNBT("StopWaiting", f)) {
                        PTMEntity.playSound(ModSounds.STOP_BELL.get(), 1.0F, f);
                    }
                }
            }
        }else if (targetSpeed > 1.0 && targetSpeed < 10.0) {
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", f);
            Block b_s = PTMBlock.getBlock(world,PTMCoords.getX(3.0,vf),y-1.0,PTMCoords.getZ(3.0,vf));
            Block b_s_r = PTMBlock.getBlock(world,PTMCoords.getX(3.0,vf),y-2.0,PTMCoords.getZ(3.0,vf));
            if((b_s == ModBlocks.STOP.get() || b_s == ModBlocks.STOP_TURN.get() || b_s == ModBlocks.TRACK_STOP.get())
                    && b_s_r == Blocks.field_150451_bX){
                PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, f);
            }else if (stationTimer > 5 && stationTimer <= 7.0) {
                PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, f);
            }
        }

        // Above 70 with a target over 90, any control block 60 ahead caps the target at 60.
        if (targetSpeed > 90.0 && v > 70.0) {

            Block b1 = PTMBlock.getBlock(world, PTMCoords.getX(60.0, vf), y - 1.0, PTMCoords.getZ(60.0, vf));
            Block b2 = PTMBlock.getBlock(world, PTMCoords.getX(60.0, vf), y - 2.0, PTMCoords.getZ(60.0, vf));
            if (b1 == ModBlocks.TURN.get() || b1 == ModBlocks.STRAIGHT.get()
                    || b2 == ModBlocks.TRACK_TURN.get() || b2 == ModBlocks.TRACK_STRAIGHT.get()) {
                PTMEntity.setNumberNBT("TargetSpeed", 60.0, f);
            }
        }

        // A vehicle moving at 2 up to 5 resumes city speed when VehicleC.isAnotherInFront reports
        // nothing and no station or stop block lies in the radius-6 cube.
        if (v >= 2.0 && v < 5.0) {
            int r = 6;
            if(!VehicleC.isAnotherInFront(vf)) {
                if (!PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.STATION_LONG.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION_LONG.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.STOP.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.STOP_TURN.get(), r, world, x, y, z)
                        && !PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STOP.get(), r, world, x, y, z)) {
                    PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, f);
                }
            }
        }

        /*Underground behavior*/

        if (vf.toString().toLowerCase().contains("train") && targetSpeed == 2.0 && !PTMEntity.getLogicNBT("NoStop", vf)) {
            // Applies to trains on the crawl target with NoStop off. Screen 4 or screen 3 within
            // radius 6 three above marks a station to pass: NoStop is set, the target becomes 35
            // and the horn sounds at volume 6.0.
            boolean noStop = false;
            if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN4.get(), 6, world, x, y + 3.0, z)) {
                noStop = true;
            } else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SCREEN3.get(), 6, world, x, y + 3.0, z)) {
                noStop = true;
            }

            // Station screens nearby follow TimeHelper's busyness state. 0 turns screens 1 and 2
            // into 5, and 1 or 2 turns screens 2 and 5 into 1. 3 turns screen 1 into 2 when
            // Maths.rndNum(0, 2) returns 1. Any other state changes nothing.
            int state = TimeHelper.GetWorldBusynessState();

            if (state == 0) {
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_SCREEN1.get(), ModBlocks.UNDERGROUND_SCREEN5.get(), 6, world, x, y +3, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_SCREEN2.get(), ModBlocks.UNDERGROUND_SCREEN5.get(), 6, world, x, y +3, z);
            } else if (state == 1 || state == 2) {
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_SCREEN2.get(), ModBlocks.UNDERGROUND_SCREEN1.get(), 6, world, x, y +3, z);
                PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_SCREEN5.get(), ModBlocks.UNDERGROUND_SCREEN1.get(), 6, world, x, y +3, z);
            } else if (state == 3) {
                int rnd = Maths.rndNum(0, 2);
                if (rnd == 1) {
                    PTMBlock.replaceBlockInCube(ModBlocks.UNDERGROUND_SCREEN1.get(), ModBlocks.UNDERGROUND_SCREEN2.get(), 6, world, x, y +3, z);
                }
            }

            if (noStop) {
                PTMEntity.setLogicNBT("NoStop", true, vf);
                PTMEntity.setNumberNBT("TargetSpeed", 35.0, f);
                PTMEntity.playSound(ModSounds.UNDERGROUND_HORN.get(), 6.0F, f);
            }
        }
        // NoStop stays set until a target of 40 or more is seen, so a passed station does not
        // trigger a stop again.
        if (vf.toString().toLowerCase().contains("train") && PTMEntity.getLogicNBT("NoStop", vf)
                && targetSpeed >= 40.0) {
            PTMEntity.setLogicNBT("NoStop", false, vf);
        }

        // A YY signal block within radius 4 three above caps a train's target at 20.
        if (vf.toString().toLowerCase().contains("train") && targetSpeed > 20.0
                && (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY.get(),4,world,x,y+3,z)
                ||PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY_L.get(),4,world,x,y+3,z))) {
            PTMEntity.setNumberNBT("TargetSpeed", 20.0, f);
        }
    }

    /**
     * Quadratic through the origin, a·v² + b·v, with a and b solved so that v1 maps to v1·t1 and
     * v2 to about v2·t2. With 20, 0.15, 65, 0.49, speed 20 gives exactly 3.0 and 65 gives about
     * 31.85. v2 * v2 / v1 in b's denominator is int arithmetic (4225 / 20 = 211). v1 of 0 throws
     * ArithmeticException there, and v1 equal to v2 makes the denominator zero and b infinite or
     * NaN.
     */
    public static double calculateDistance(double speed, int v1, double t1, int v2, double t2) {
        double v = speed;
        double b = (v2 * t2 - t1 * v2 * v2 / v1) / (v2 - v2 * v2 / v1);
        double a = (t1 - b) / v1;
        double distance = a * v * v + b * v;
        return distance;
    }

    /**
     * Toggles one door group, the flag named by side L or R and end F or B, e.g. DoorsOpenRB. The
     * sound id is "transportmod:door_" + ref + "_" + end letter + o or c + "_" + option. Closed
     * right rear doors with ref "bus" and option 2 play door_bus_bo_2; ref "tram" drops the end
     * letter, giving door_tram_o_2. Sound and gong run on the server; the flag flips on whichever
     * side calls.
     */
    public static void doorsSwitch(Entity front, boolean left, boolean frontDoors, String ref, int[] options) {

        String l = "R";
        if (left) {
            l = "L";
        }
        String f_b = "B";
        if (frontDoors) {
            f_b = "F";
        }
        String variable = "DoorsOpen" + l + f_b;
        boolean open = PTMEntity.getLogicNBT(variable, front);
        // The sound variant is chosen per vehicle ID; see doorSoundMapByID.
        int opt = doorSoundMapByID(options,PTMEntity.getID(front));

        String oc = "o";
        String b="b";
        if(f_b =="F"){
            b="f";
        }

        if (open) {
            oc = "c";
        }

        if(ref=="tram"){
            b="";
        }

        SoundEvent sound = new SoundEvent(new ResourceLocation("transportmod:door_" + ref + "_" + b + oc + "_" + opt));
        if(PTMWorld.isServer(front.field_70170_p)) {
            PTMEntity.playSound(sound, 1.0F, front);

            World world = front.field_70170_p;
            double x = PTMCoords.getX(4.0, front);
            double y = PTMEntity.getY(front);
            double z = PTMCoords.getZ(4.0, front);

            // Opening rear doors with a station block in the radius-8 cube around the point four
            // ahead sounds the station gong.
            if (!frontDoors && oc == "o") {
                if (PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 8, world, x, y, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.STATION_LONG.get(), 8, world, x, y, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION.get(), 8, world, x, y, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION_LONG.get(), 8, world, x, y, z)) {
                    stopAnnuncement(front);
                }
            }
        }
        PTMEntity.setLogicNBT(variable, !open, front);
    }

    /**
     * Single-flag doors. With auto false the call toggles; with auto true it drives the flag to
     * open. In auto mode the sound plays even when the flag already matches: auto true, open false
     * on closed doors plays the close sound again. Opening near SKW station blocks sounds the
     * gong.
     */
    public static void doorsSwitchSkw(Entity sw, boolean auto, boolean open) {

        String variable = "DoorsOpen";
        boolean isOpen = PTMEntity.getLogicNBT(variable, sw);

        if ((isOpen && !auto) || (!open && auto)) {
            if(PTMWorld.isServer(sw.field_70170_p)) {

                PTMEntity.playSound(ModSounds.DOOR_TRAIN_C_E.get(), 1.0F, sw);
            }
            PTMEntity.setLogicNBT(variable, false, sw);
        } else if ((!isOpen && !auto) || (open && auto)) {

            if(PTMWorld.isServer(sw.field_70170_p)) {
                PTMEntity.playSound(ModSounds.DOOR_TRAIN_O_E.get(), 1.0F, sw);

                World world = sw.field_70170_p;
                double x = PTMCoords.getX(4.0,sw);
                double y = PTMEntity.getY(sw);
                double z = PTMCoords.getZ(4.0,sw);

                if (PTMBlock.doesBlockExistInCube(ModBlocks.SKW_STATION.get(), 8, world, x, y, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.SKW_STATION_LONG.get(), 8, world, x, y, z)) {
                    stopAnnuncement(sw);
                }
            }

            PTMEntity.setLogicNBT(variable, true, sw);
        }
    }

    /**
     * Toggle like doorsSwitch with caller-supplied sounds; the gong needs rear doors and a track
     * station block nearby.
     */
    public static void doorsSwitchTr(Entity front, boolean left, boolean frontDoors, SoundEvent soundOpen, SoundEvent soundClose){

        String l = "R";
        if(left){
            l = "L";
        }
        String f_b = "B";
        if(frontDoors){
            f_b = "F";
        }
        String variable = "DoorsOpen"+l+f_b;

        if(PTMEntity.getLogicNBT(variable,front)) {
            if(PTMWorld.isServer(front.field_70170_p)) {
                PTMEntity.playSound(soundClose, 1.0F, front);
            }
            PTMEntity.setLogicNBT(variable, false, front);
        }else {
            if(PTMWorld.isServer(front.field_70170_p)) {
                PTMEntity.playSound(soundOpen, 1.0F, front);

                World world = front.field_70170_p;
                double x = PTMCoords.getX(4.0,front);
                double y = PTMEntity.getY(front);
                double z = PTMCoords.getZ(4.0,front);

                if(!frontDoors) {
                    if (PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION.get(), 8, world, x, y, z)
                            || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION_LONG.get(), 8, world, x, y, z)) {
                        stopAnnuncement(front);
                    }
                }
            }

            PTMEntity.setLogicNBT(variable, true, front);
        }
    }

    /**
     * Sets both door groups on one side to open, acting only when at least one differs. sound1
     * takes the rear letter and sound2 the front one, e.g. door_bus_bo_1 and door_bus_fo_1. For a
     * tram ref both letters are dropped and only sound1 plays. Opening sounds the gong here
     * without a station check.
     */
    public static void allDoors(Entity front, boolean left, boolean open, String ref, int[] options){

        String l = "R";
        if(left){
            l = "L";
        }
        String v1 = "DoorsOpen"+l+"F";
        String v2 = "DoorsOpen"+l+"B";

        int opt = doorSoundMapByID(options,PTMEntity.getID(front));
        String oc = "o";
        String b="b";
        String f="f";
        if(!open){
            oc="c";
        }

        if(ref=="tram"){
            b="";
            f="";
        }

        SoundEvent sound1 = new SoundEvent(new ResourceLocation("transportmod:door_"+ref+"_"+b+oc+"_"+opt));
        SoundEvent sound2 = new SoundEvent(new ResourceLocation("transportmod:door_"+ref+"_"+f+oc+"_"+opt));

        if(PTMEntity.getLogicNBT(v1,front)!=open || PTMEntity.getLogicNBT(v2,front)!=open){

            if(PTMWorld.isServer(front.field_70170_p)) {
                if(open) {
                    stopAnnuncement(front);
                }
                PTMEntity.playSound(sound1, 1.0F, front);
                if(!ref.contains("tram")){
                    PTMEntity.playSound(sound2, 1.0F, front);
                }
            }
            PTMEntity.setLogicNBT(v1,open,front);
            PTMEntity.setLogicNBT(v2,open,front);
        }
    }

    /**
     * Trains keep only the rear flag per side here. The gong call is made ahead of and outside the
     * server check that guards the door sound.
     */
    public static void allDoorsTrain(Entity front, boolean left, boolean open, SoundEvent sound){

        String l = "R";
        if(left){
            l = "L";
        }
        String v2 = "DoorsOpen"+l+"B";

        if(PTMEntity.getLogicNBT(v2,front)!=open){
            if(open) {
                stopAnnuncement(front);
            }
            if(PTMWorld.isServer(front.field_70170_p)) {
                PTMEntity.playSound(sound, 1.0F, front);
            }
            PTMEntity.setLogicNBT(v2,open,front);
        }
    }

    /**
     * True when any of the four door flags is set.
     */
    public static boolean doorsOpen(Entity front){
        if(PTMEntity.getLogicNBT("DoorsOpenRF",front)){
            return true;
        }else if(PTMEntity.getLogicNBT("DoorsOpenRB",front)){
            return true;
        }else if(PTMEntity.getLogicNBT("DoorsOpenLF",front)){
            return true;
        }else if(PTMEntity.getLogicNBT("DoorsOpenLB",front)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Warns of open doors while moving. The DoorOpenWarning counter on entity runs 1 to 50 and
     * then 0, and the sound needs 0, so it plays at most once per 51 calls. Speed is cast to int,
     * so values between −1 and 1 count as standing still.
     */
    public static void doorsWarning(Entity main, Entity entity){
        int d = (int) PTMEntity.getNumberNBT("DoorOpenWarning",entity);
        if(++d > 50) {
            d = 0;
        }
        boolean doorsOpen = doorsOpen(main);
        // For trains a set RF or LF flag forces doorsOpen to false, even when a rear flag is set.
        if(main.toString().toLowerCase().contains("train")){
            if(PTMEntity.getLogicNBT("DoorsOpenRF", main)){
                doorsOpen = false;
            }else if(PTMEntity.getLogicNBT("DoorsOpenLF", main)){
                doorsOpen = false;
            }
        }
        int speed = (int) PTMEntity.getNumberNBT("Speed", main);
        if(speed!=0 && doorsOpen && d==0){
            PTMEntity.playSound(ModSounds.DOOR_WARNING.get(),1.0F,entity);
        }
        PTMEntity.setNumberNBT("DoorOpenWarning",d,entity);
    }

    /**
     * Picks a sound variant from the characters of Double.toString(id). One option returns it.
     * With two, a '3' picks the first, else the second. With three, '7' then '6' pick the first
     * two, else the third. With four, '5', '4' then '8', else the fourth. Other lengths return 0.
     * Example: id 1234.0 with four options gives options[1]. The text includes ".0" and, from 10^7
     * up, the exponent after E, whose digits count too.
     */
    private static int doorSoundMapByID(int[] options, double idIn){
        int s = options.length;
        String id = Double.toString(idIn);
        if(s==1){
            return options[0];
        }else if(s==2){
            if(id.contains("3")){
                return options[0];
            }else{
                return options[1];
            }
        }else if(s==3){
            if(id.contains("7")){
                return options[0];
            }else if(id.contains("6")){
                return options[1];
            }else{
                return options[2];
            }
        }else if(s==4){
            if(id.contains("5")){
                return options[0];
            }else if(id.contains("4")){
                return options[1];
            }else if(id.contains("8")){
                return options[2];
            }else{
                return options[3];
            }
        }else{
            return 0;
        }
    }

    /**
     * Flips PR on each call.
     */
    public static void stationaryCurrentControl(Entity entity){

        if(PTMEntity.getLogicNBT("PR",entity)){
            PTMEntity.setLogicNBT("PR",false,entity);
        }else{
            PTMEntity.setLogicNBT("PR",true,entity);
        }

    }

    /**
     * Flips Engine and plays the switch sound in both directions.
     */
    public static void stationaryEngine(Entity entity){
        if(PTMEntity.getLogicNBT("Engine",entity)){
            PTMEntity.setLogicNBT("Engine",false,entity);
        }else{
            PTMEntity.setLogicNBT("Engine",true,entity);
        }
        PTMEntity.playSound(ModSounds.HEAVY_SWITCH.get(),1.0f,entity);
    }

    /**
     * Centres the cross-axis coordinate with Maths.point5: z when facing east or west, x
     * otherwise.
     */
    public static void stationaryAlignment(double x, double y, double z, Entity entity) {
        if(PTMEntity.getDirection(entity)==Direction.EAST || PTMEntity.getDirection(entity)==Direction.WEST){
            PTMEntity.setLocation(x, y, Maths.point5(z), entity);
        }else{
            PTMEntity.setLocation(Maths.point5(x), y, z, entity);
        }
    }

    /**
     * Despawns at most one bat per call, the nearest within 16 of the point 16 ahead and two above
     * vf.
     */
    public static void undergroundRemoveBats(Entity vf){
        World world = vf.field_70170_p;
        double x = PTMCoords.getX(16.0, vf);
        double y = vf.func_226278_cu_() + 2.0;
        double z = PTMCoords.getZ(16.0, vf);

        if(PTMEntity.exists(BatEntity.class,16.0,world,x,y,z)){
            PTMEntity.despawn(PTMEntity.getNearest(BatEntity.class,16.0,world,x,y,z));
        }
    }

    /**
     * Returns true when no platform edge is found on the vehicle's right, one level up. By
     * move()'s table, yaw 180 travels toward −z, so x+3 is its right side, and likewise for the
     * other three headings. Yaw is truncated to int and must be exactly 0, 90, 180 or 270. Any
     * other value, 360 and 179.9 included, returns false.
     */
    public static boolean undergroundStationSideLeft(Entity front){
        boolean isLeft=false;
        World world = front.field_70170_p;
        double x = front.func_226277_ct_();
        double y = front.func_226278_cu_();
        double z = front.func_226281_cx_();
        int rot = (int) PTMEntity.getYaw(front);
        if(x<0){
            x-=1.0;
        }
        if(z<0){
            z-=1.0;
        }
        if(rot == 180){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x+3.0,y+1.0,z),"platform_edge")) isLeft=false; else isLeft=true;
        }else if(rot == 0){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x-3.0,y+1.0,z),"platform_edge")) isLeft=false; else isLeft=true;
        }
        else if(rot == 90){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x,y+1.0,z-3.0),"platform_edge")) isLeft=false; else isLeft=true;
        }else if(rot == 270){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x,y+1.0,z+3.0),"platform_edge")) isLeft=false; else isLeft=true;
        }
        return isLeft;
    }

    /**
     * Same test with the edge block at the vehicle's own level, position taken through PTMEntity.
     */
    public static boolean overgroundStationSideLeft(Entity front){
        boolean isLeft=false;
        World world = front.field_70170_p;
        double x = PTMEntity.getX(front);
        double y = PTMEntity.getY(front);
        double z = PTMEntity.getZ(front);
        int rot = (int) PTMEntity.getYaw(front);
        if(x<0){
            x-=1.0;
        }
        if(z<0){
            z-=1.0;
        }
        if(rot == 180){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x+3.0,y,z),"platform_edge")) isLeft=false; else isLeft=true;
        }else if(rot == 0){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x-3.0,y,z),"platform_edge")) isLeft=false; else isLeft=true;
        }
        else if(rot == 90){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x,y,z-3.0),"platform_edge")) isLeft=false; else isLeft=true;
        }else if(rot == 270){
            if(PTMBlock.isTagged(PTMBlock.getBlock(world,x,y,z+3.0),"platform_edge")) isLeft=false; else isLeft=true;
        }
        return isLeft;
    }

    /**
     * While raining or thundering, covers three 9×9 layers five above the vehicle, centred on it
     * and five ahead and behind; the layers may overlap.
     */
    public static void rainSealingTransport(Entity entity){
        World world = entity.field_70170_p;
        if(PTMWorld.isRainingOrThundering(world)) {
            double x = PTMEntity.getX(entity);
            double y = PTMEntity.getY(entity);
            double z = PTMEntity.getZ(entity);
            VehicleB.rainSealingTr(world, x, y + 5.0, z);
            VehicleB.rainSealingTr(world, PTMCoords.getX(5.0, entity), y + 5.0, PTMCoords.getZ(5.0, entity));
            VehicleB.rainSealingTr(world, PTMCoords.getX(-5.0, entity), y + 5.0, PTMCoords.getZ(-5.0, entity));
        }
    }

    /**
     * Of each layer's 81 cells, only those holding the compared Blocks constant become
     * RAINSTOPPER.
     */
    private static void rainSealingTr(World world, double x, double yHeight, double z){
        for(int i=-4;i<=4;i++) {
            for (int j = -4; j <= 4; j++) {
                if (PTMBlock.getBlock(world, x + i, yHeight, z + j) == Blocks.field_150350_a) {
                    PTMBlock.setBlock(ModBlocks.RAINSTOPPER.get(), world, x + i, yHeight, z + j);
                }
            }
        }
    }

    /**
     * Moves rot1 across the 0/360 seam when rot2 is 270 or more: 0 becomes 360 and 45 becomes 405.
     * With rot2 at 315 the gap is then 45, not −315. correctRot2 is the mirror for rot2.
     */
    public static double correctRot1(double rot1, double rot2){
        if(rot1==0.0 && rot2>=270.0){
            rot1=360.0;
        }else if(rot1==45.0 && rot2>=270.0){
            rot1=405.0;
        }
        return rot1;
    }

    public static double correctRot2(double rot1, double rot2){
        if(rot2==0.0 && rot1>=270.0){
            rot2=360.0;
        }else if(rot2==45.0 && rot1>=270.0){
            rot2=405.0;
        }
        return rot2;
    }

    /**
     * Snaps yaw within 10 degrees of a multiple of 45 onto it; 350 to 370 goes to 360, not 0. Yaws
     * outside the bands, such as 20, are left alone.
     */
    public static void mainVehicleRotationCorrecting(Entity front) {
        double yaw = PTMEntity.getYaw(front);

        if(Maths.isBetween(yaw,-10.0,10.0)) {
            PTMEntity.setYaw(0.0, front);
        }else if(Maths.isBetween(yaw,35.0,55.0)) {
            PTMEntity.setYaw(45.0, front);
        }else if(Maths.isBetween(yaw,80.0,100.0)) {
            PTMEntity.setYaw(90.0, front);
        }else if(Maths.isBetween(yaw,125.0,145.0)) {
            PTMEntity.setYaw(135.0, front);
        }else if(Maths.isBetween(yaw,170.0,190.0)) {
            PTMEntity.setYaw(180.0, front);
        }else if(Maths.isBetween(yaw,215.0,235.0)) {
            PTMEntity.setYaw(225.0, front);
        }else if(Maths.isBetween(yaw,260.0,280.0)) {
            PTMEntity.setYaw(270.0, front);
        }else if(Maths.isBetween(yaw,305.0,325.0)) {
            PTMEntity.setYaw(315.0, front);
        }else if(Maths.isBetween(yaw,350.0,370.0)) {
            PTMEntity.setYaw(360.0, front);
        }

    }

    /**
     * Speed units to distance per step: 75 gives 0.5.
     */
    public static float actualSpeed(double speed) {
        return (float)(speed / 150);
    }

    /**
     * Divisors 150 in clear weather, 200 in rain and 250 on snow, snow tested first: speed 100
     * gives 0.667, 0.5 or 0.4.
     */
    public static float actualSpeedAI(double speed, World world, double x, double y, double z) {
        if(PTMWorld.isSnowy(world,x,y,z)){
            return (float)(speed / 250);
        }else if(PTMWorld.isRainingOrThundering(world)){
            return (float)(speed / 200);
        }
        return (float)(speed / 150);
    }

    /**
     * Divisors 200, 250 and 300: speed 100 gives 0.5 clear, 0.4 in rain, 0.333 on snow.
     */
    public static float actualSpeedTr(double speed, World world, double x, double y, double z) {
        if(PTMWorld.isSnowy(world,x,y,z)){
            return (float)(speed / 300);
        }else if(PTMWorld.isRainingOrThundering(world)){
            return (float)(speed / 250);
        }
        return (float)(speed / 200);
    }

    /**
     * Drops vf by one block and returns true when main is not crashed and no block of the compared
     * Blocks constant lies in the radius-4 cube around the level below.
     */
    public static boolean derailmentCheck(Entity main, Entity vf){
        double x = vf.func_226277_ct_();
        double y = vf.func_226278_cu_();
        double z = vf.func_226281_cx_();
        boolean isMoved = false;

        if (!PTMEntity.getLogicNBT("Crashed", main)
                && !PTMBlock.doesBlockExistInCube(Blocks.field_150390_bg,4,vf.field_70170_p,x,y-1.0,z)) {
            PTMEntity.setLocation(x, y - 1, z, vf);
            isMoved=true;
        }
        return isMoved;

    }

    /**
     * Despawns every entity sharing this entity's ID in the 45-block reach when a check for its
     * part type matches. Part types not listed here are never removed.
     */
    public static void crashDefuse(Entity entity){

        World world = entity.field_70170_p;
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);
        double id = PTMEntity.getID(entity);
        int r1 = 2;
        int r2 = 4;
        int r3 = 18;
        boolean remove=false;

        // For the "vf", "vl", "vm", "busf", "tramf", "trainf" and "trainm" types, removal needs a
        // listed class found with this ID within 2 or 4 blocks of the part itself.
        if(PTMEntity.type("vf",entity)){
            if(PTMEntity.exists(LongBusVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ElectricBusVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(OldTrolleybusVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(NewTrolleybusVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(LongTrolleybusVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(OldTramVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ATrainVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainVB.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ModernTramVB.class,r1,world,x,y,z,id)){
                remove=true;
            }

        }else if(PTMEntity.type("vl",entity)){
            if(PTMEntity.exists(LongBusVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(LongTrolleybusVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(OldTramVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ATrainVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainVE.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ModernTramVE.class,r1,world,x,y,z,id)){
                remove=true;
            }

        }else if(PTMEntity.type("vm",entity)){
            if(PTMEntity.exists(ATrainVC.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainVC.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainVC.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainVC.class,r1,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainVC.class,r1,world,x,y,z,id)){
                remove=true;
            }

        }else if(PTMEntity.type("busf",entity) || PTMEntity.type("tramf",entity) || PTMEntity.type("trainf",entity)){
            if(PTMEntity.exists(LongBusE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(LongTrolleybusE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(OldTramE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ATrainM.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainM.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainM.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainM.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainM.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ModernTramE.class,r2,world,x,y,z,id)){
                remove=true;
            }

        }else if(PTMEntity.type("trainm",entity)){
            if(PTMEntity.exists(ATrainF.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainF.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainF.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainF.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainF.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ATrainE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(BTrainE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(CTrainE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(DTrainE.class,r2,world,x,y,z,id)){
                remove=true;
            }else if(PTMEntity.exists(ETrainE.class,r2,world,x,y,z,id)){
                remove=true;
            }

        }else if(PTMEntity.type("buse",entity) || PTMEntity.type("trame",entity) || PTMEntity.type("traine",entity)){
            // End parts invert the test: removal follows when none of the listed front classes is
            // found near the point 14 ahead. The search reaches 18 blocks, or 26 for the train
            // middle classes.
            double x_f = PTMCoords.getX(14.0,entity);
            double z_f = PTMCoords.getZ(14.0,entity);
            if(!PTMEntity.exists(LongBusF.class,r3,world,x_f,y,z_f,id)){
                if(!PTMEntity.exists(LongTrolleybusF.class,r3,world,x_f,y,z_f,id)){
                    if(!PTMEntity.exists(OldTramF.class,r3,world,x_f,y,z_f,id)){
                        if(!PTMEntity.exists(ATrainM.class,r3+8,world,x_f,y,z_f,id)){
                            if(!PTMEntity.exists(BTrainM.class,r3+8,world,x_f,y,z_f,id)){
                                if(!PTMEntity.exists(CTrainM.class,r3+8,world,x_f,y,z_f,id)){
                                    if(!PTMEntity.exists(DTrainM.class,r3+8,world,x_f,y,z_f,id)){
                                        if(!PTMEntity.exists(ETrainM.class,r3+8,world,x_f,y,z_f,id)){
                                            if(!PTMEntity.exists(ModernTramF.class,r3,world,x_f,y,z_f,id)){
                                                remove=true;
                                            }}}}}}}}}
        }
        if(remove){
            removeWithSameID(world, x, y, z,id);
        }
    }

    /**
     * Crash detection for vf with consequences on main. A new crash (Crashed still false) plays
     * the crash sound and kills nearby seats and screens by command. It then zeroes TargetSpeed,
     * sets Crashed and sets entities near vf on fire; Crashed then stays set, so this runs once.
     */
    public static void crashHandler(Entity main, Entity vf) {

        World world = vf.field_70170_p;
        double x = PTMEntity.getX(vf);
        double y = PTMEntity.getY(vf);
        double z = PTMEntity.getZ(vf);
        boolean crashed = false;
        int d = 2;
        int r = 1;

        // A hit is a solid block at vf's cell or its four side neighbours, or solid in front at
        // distance 2 with offsets 0 or 1. Failing that, a listed part within 1 of the point two
        // ahead counts, or a Lorrie at five ahead.
        if (PTMBlock.isSolid(world, x, y, z) || PTMBlock.isSolid(world, x - 1, y, z)
                || PTMBlock.isSolid(world, x + 1, y, z) || PTMBlock.isSolid(world, x, y, z + 1)
                || PTMBlock.isSolid(world, x, y, z - 1) || PTMBlock.isSolidInFront(vf, 2, 0.0)
                || PTMBlock.isSolidInFront(vf, 2, 1.0)) {

            crashed = true;

        } else {

            if (PTMEntity.exists(ElectricBusVB.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(NewTrolleybusVB.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(OldTrolleybusVB.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(LongBusVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(LongTrolleybusVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(OldTramVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(ModernTramVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(ATrainVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(BTrainVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(CTrainVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(DTrainVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(ETrainVE.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(Lorrie.class, r, world, PTMCoords.getX(d + 3, vf), y, PTMCoords.getZ(d + 3, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(BBCar.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(BBCarDestroyed.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            } else if (PTMEntity.exists(BBDrivableCar.class, r, world, PTMCoords.getX(d, vf), y, PTMCoords.getZ(d, vf))) {
                crashed = true;
            }
        }
        // Any ramp, crossing or block of the compared Blocks constant within radius 3 cancels the
        // hit.
        int r1 = 3;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), r1, world, x, y, z)) {
            crashed = false;
        } else if (PTMBlock.doesBlockExistInCube(ModBlocks.DOWN.get(), r1, world, x, y, z)) {
            crashed = false;
        }else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), r1, world, x, y, z)) {
            crashed = false;
        }else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_DOWN.get(), r1, world, x, y, z)) {
            crashed = false;
        }else if (PTMBlock.doesBlockExistInCube(ModBlocks.CROSSING.get(), r1, world, x, y, z)) {
            crashed = false;
        }else if(PTMBlock.doesBlockExistInCube(Blocks.field_150433_aE,r1,world,x,y,z)){
            crashed = false;
        }

        if (crashed == true && !PTMEntity.getLogicNBT("Crashed", main)) {

            // Kind from main's func_184216_O strings: bus, trolleybus, tram, and anything else
            // getting the train seats and the underground crash sound. All matching seats within
            // 12 of main are killed, the driver seat only the one nearest vf.
            if (!main.func_184216_O().contains("electric_bus") && !main.func_184216_O().contains("long_bus")) {
                if (!main.func_184216_O().contains("new_trolleybus") && !main.func_184216_O().contains("old_trolleybus") && !main.func_184216_O().contains("long_trolleybus")) {
                    if (!main.func_184216_O().contains("old_tram") && !main.func_184216_O().contains("modern_tram")) {
                        PTMEntity.playSound(ModSounds.UNDERGROUND_CRASH.get(),1.5F, main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                    } else {
                        PTMEntity.playSound(ModSounds.TRAM_CRASH.get(),1.5F, main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tram_seat,distance=..12]", main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tram_seat_180,distance=..12]", main);
                        PTMEntity.executeCommand("kill @e[type=transportmod:tram_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                    }
                } else {
                    PTMEntity.playSound(ModSounds.BUS_CRASH.get(),1.5F, main);
                    PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat,distance=..12]", main);
                    PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat_90,distance=..12]", main);
                    PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat_180,distance=..12]", main);
                    PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                }
            } else {
                PTMEntity.playSound(ModSounds.BUS_CRASH.get(),1.5F, main);
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_seat_180,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
            }
            PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
            PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);

            PTMEntity.setNumberNBT("TargetSpeed", 0, main);
            PTMEntity.setLogicNBT("Crashed", true, main);
            PTMEntity.setEntitiesInCubeOnFire(45,4.0,vf);

        }
        // A crashed vehicle sinks. With no solid at either level below the point six ahead, main
        // drops one with pitch 15. With nothing solid directly below it drops again, reading the Y
        // already lowered, so it can fall two blocks in one call.
        if (PTMEntity.getLogicNBT("Crashed", main)) {

            if (!PTMBlock.isSolid(world, PTMCoords.getX(6.0, main), PTMEntity.getY(main) - 1.0, PTMCoords.getZ(6.0, main))
                    && !PTMBlock.isSolid(world, PTMCoords.getX(6.0, main), PTMEntity.getY(main) - 2.0, PTMCoords.getZ(6.0, main))) {
                PTMEntity.setNumberNBT("Pitch", 15.0, main);
                PTMEntity.setLocation(PTMEntity.getX(main), PTMEntity.getY(main) - 1, PTMEntity.getZ(main), main);
            }

            if (!PTMBlock.isSolid(world, PTMEntity.getX(main), PTMEntity.getY(main) - 1.0, PTMEntity.getZ(main))) {
                PTMEntity.setNumberNBT("Pitch", 15.0, main);
                PTMEntity.setLocation(PTMEntity.getX(main), PTMEntity.getY(main) - 1.0, PTMEntity.getZ(main), main);
            }
        }
    }

    /**
     * Despawns every entity in the cube whose ID equals id; id 0.0 removes nothing. If the query
     * throws, nothing is despawned.
     */
    public static void removeWithSameID(World world, double x, double y, double z, double id) {
        List<Entity> foundEntities = new ArrayList<>();
        try {

            foundEntities = world.func_175647_a(Entity.class, new AxisAlignedBB(
                    x - 45.0, y - 45.0, z - 45.0,
                    x + 45.0, y + 45.0, z + 45.0
            ), any -> true)
                    .stream()
                    .sorted(Comparator.comparing(candidate -> candidate.func_70092_e(x, y, z)))
                    .collect(Collectors.toList());

        } catch (Exception e) {
        }

        for (Entity found : foundEntities) {
            if (PTMEntity.getID(found) == id && id != 0.0) {
                PTMEntity.despawn(found);
            }
        }
    }

}
