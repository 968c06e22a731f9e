/*
 * Runs an AI taxi that drives along the mod's road blocks, carries a player to a stored
 * destination and charges a fare that grows with distance. Each tick, sync first copies the ride
 * state between the entity's NBT and the synced data parameters. Then the tick picks an animation,
 * updates the fare and the end timer, chooses a route at optional junctions, moves or idles, and
 * ends the ride when the passenger walks away. canMove, isArrived and isTurnOptional answer the
 * tick's questions, endRide resets a ride from any caller, and the static spawn places one taxi
 * and its seat at the nearest traffic spawner block.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.BBCar;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Ride state such as RideStarted, DestX/DestZ, Cost, DistanceTraveled, Turns, EndTimer and the
 * message flags is kept in the entity's NBT through PTMEntity. The data parameters only mirror
 * part of it for clients.
 */
public class Taxi extends BBCar implements IAnimatable {

    //synced between server and client
    private static final DataParameter<String> ANIMATION = EntityDataManager.func_187226_a(Taxi.class, DataSerializers.field_187194_d);
    /**
     * Log of junction decisions as concatenated "[x;z;flag]" entries, where flag 1 means the taxi
     * took the turn there and 0 means it went past.
     */
    private static final DataParameter<String> TURNS = EntityDataManager.func_187226_a(Taxi.class, DataSerializers.field_187194_d);
    /**
     * Mirrors the DistanceTraveled NBT number, which is held as a float for syncing.
     */
    private static final DataParameter<Float> DISTANCE = EntityDataManager.func_187226_a(Taxi.class, DataSerializers.field_187193_c);
    /**
     * Mirrors the Cost NBT number.
     */
    private static final DataParameter<Float> COST = EntityDataManager.func_187226_a(Taxi.class, DataSerializers.field_187193_c);
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The controller calls predicate each time it updates, so the played clip always follows the
     * synced ANIMATION value.
     */
    private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);
    /**
     * Local copy written by setAnimation but never read. getAnimation reads the synced parameter
     * instead.
     */
    private String animation = "idle";

    public Taxi(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30F);
        this.field_70158_ak = true;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Every parameter needs a default registered here before the get and set calls elsewhere
        // can use it. These values are what a client sees before the server's first sync.
        this.field_70180_af.func_187214_a(ANIMATION, "idle");
        this.field_70180_af.func_187214_a(TURNS, "");
        this.field_70180_af.func_187214_a(DISTANCE, 0F);
        this.field_70180_af.func_187214_a(COST, 0F);
    }

    @Override
    public void setAnimation(String name) {
        this.animation = name;
        // Writing the parameter sends the name to clients, where predicate turns it into a clip.
        this.func_184212_Q().func_187227_b(ANIMATION, this.animation);
    }

    @Override
    public String getAnimation() {
        return this.func_184212_Q().func_187225_a(ANIMATION);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The clip name is built from the synced value, for example "gear" becomes
        // "animation.car.gear", so every animation file must use that prefix.
        this.controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + this.getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70645_a(DamageSource source) { //spawning a wreck on death
        super.func_70645_a(source);
        // The wreck is spawned at the taxi's current position and yaw with the tag "crashed",
        // after the parent's handling has run.
        PTMEntity.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), field_70170_p, func_233580_cy_(), field_70177_z, "crashed");
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    protected void func_82167_n(Entity entityIn) {

    }

    @Override
    protected void func_85033_bc() {
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_205710_ba() {
        return false;
    }

    /**
     * Must run at the top of the tick. On the server it publishes the NBT values. On a client it
     * writes the received values back into NBT, so the rest of the tick can read NBT on both
     * sides.
     */
    private void sync() { //for reading/writing multiplayer data
        if (PTMWorld.isServer(field_70170_p)) {
            this.func_184212_Q().func_187227_b(TURNS, PTMEntity.getTextNBT("Turns", this));
            this.func_184212_Q().func_187227_b(DISTANCE, (float) PTMEntity.getNumberNBT("DistanceTraveled", this));
            this.func_184212_Q().func_187227_b(COST, (float) PTMEntity.getNumberNBT("Cost", this));
        } else {
            // Reading the data parameters here and writing them to NBT means client-side NBT
            // changes are overwritten each tick by the server's values.
            PTMEntity.setTextNBT("Turns", this.func_184212_Q().func_187225_a(TURNS), this);
            PTMEntity.setNumberNBT("DistanceTraveled", this.func_184212_Q().func_187225_a(DISTANCE), this);
            PTMEntity.setNumberNBT("Cost", this.func_184212_Q().func_187225_a(COST), this);
        }
    }

    @Override
    public void func_70030_z() { //tick update
        // Called before any NBT read below, so both sides work from the same Turns, distance and
        // cost.
        sync();
        //defining
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // Destination coordinates are truncated to whole blocks, and endRide parks them at -10000
        // when there is no ride.
        int endX = (int) PTMEntity.getNumberNBT("DestX", this);
        int endZ = (int) PTMEntity.getNumberNBT("DestZ", this);
        boolean rideStarted = PTMEntity.getLogicNBT("RideStarted", this);
        // Fixed speed passed to the water movement path when the taxi cannot drive normally.
        double speedInWater = 0.04;
        double zPos = z;
        double xPos = x;
        //normalize for negative values
        if (x < 0) {
            // Shifts negative coordinates down by one so that a later truncation lands on the
            // block that holds the taxi. For example x = -0.3 becomes -1.3, which truncates to -1
            // rather than to 0.
            xPos = x - 1D;
        }
        if (z < 0) {
            zPos = z - 1D;
        }
        //tests
        if (PTMEntity.isInWater(this)) {
            this.func_94061_f(false);
        }
        //animation select
        if (PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || PTMBlock.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()) {
            // An animation stays set until another branch overrides it, so "gear" near stop blocks
            // wins over "look" for blocks further ahead.
            this.setAnimation("gear");
        } else if (PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()) {
            this.setAnimation("look");
        }
        //seat follows the car
        PTMEntity.moveSeatWith("taxi001", 0.1D, 0.74D, 0.6D, this, "taxi", "taxi_seat", 0D, y, 0D);
        //payment
        if (rideStarted && (int) PTMEntity.getNumberNBT("Cost", this) == 0) {
            // Opens the fare at the configured starting price and resets the distance while the
            // stored cost is still zero.
            PTMEntity.setNumberNBT("Cost", TransportConfig.prc_taxi_starting, this);
            PTMEntity.setNumberNBT("DistanceTraveled", 0D, this);
        }
        //ride end at player out of range
        if (rideStarted && !PTMEntity.exists(PlayerEntity.class, 3D, field_70170_p, x, y, z)) {
            // A started ride with no player within 3 blocks is ended at once, which also starts
            // the 200-tick end timer.
            Taxi.endRide(this);
        }
        double speed = PTMEntity.getNumberNBT("Speed", this);
        double traveled = PTMEntity.getNumberNBT("DistanceTraveled", this);
        // Distance grows only during a ride, on ticks the taxi is allowed to move. At speed 1 it
        // gains 0.007 per tick, so 50 units take about 7143 ticks. The fare is the start price
        // plus prc_taxi_50B for each 50 units: traveled 100 gives start + 2 × prc_taxi_50B, stored
        // cut down to an int.
        if (rideStarted && canMove(xPos, y, zPos, rideStarted, endX, endZ)) traveled += speed * 0.007D;
        double cost = TransportConfig.prc_taxi_starting + (traveled / 50D * TransportConfig.prc_taxi_50B);
        PTMEntity.setNumberNBT("Cost", (int) cost, this);
        PTMEntity.setNumberNBT("DistanceTraveled", traveled, this);
        //end timer countdown, despawns when it runs out
        double t = PTMEntity.getNumberNBT("EndTimer", this);
        // The timer only counts down from values of 1 or more, so 0 means no countdown is running.
        if (t >= 1D) {
            t -= 1D;
            PTMEntity.setNumberNBT("EndTimer", t, this);
        }
        // After endRide sets 200, the countdown reaches 1 on the 199th tick and the taxi despawns
        // then. The arrival checks below only run while t is 0.
        if (t == 1D) {
            PTMEntity.despawn(this);
        }
        // These calls take only the entity and its tick threshold. They run every tick, whether or
        // not a ride is active.
        VehicleC.Despawn(this, 200);
        AITraffic.CheckTwoInOne(this);
        if (VehicleB.isTurn(field_70170_p, xPos, y, zPos)) {
            // The turning flag makes each turn-block visit decide only once. The decision waits
            // until the taxi sits on the block centre, and the flag is cleared as soon as the taxi
            // leaves turn blocks.
            if (!PTMEntity.getLogicNBT("turning", this) && PTMEntity.isPoint5(this)) {
                PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this); //perfect alignment
                PTMEntity.setLogicNBT("turning", true, this);
                // Route choice only happens during a ride and only where a detector block lies
                // within 2 blocks. Otherwise the junction is handled as a normal traffic turn
                // below.
                if (rideStarted && isTurnOptional(xPos, y - 1D, zPos)) {
                    //target detection
                    boolean canTurn = false;
                    // Stays -720 if the block's direction is none of the four horizontals, which
                    // skips route tracing for this block.
                    float turnedYaw = -720f; //invalid until a direction is found
                    // Straight blocks map their direction to one of four headings, while turn
                    // blocks map to the four diagonal headings.
                    if (PTMBlock.getBlock(field_70170_p, xPos, y - 1D, zPos) == ModBlocks.STRAIGHT.get()) {
                        //test straight
                        Direction d = PTMBlock.getDirection(field_70170_p, xPos, y - 1D, zPos);
                        if (d == Direction.NORTH) turnedYaw = 180f;
                        else if (d == Direction.SOUTH) turnedYaw = 0f;
                        else if (d == Direction.EAST) turnedYaw = 270f;
                        else if (d == Direction.WEST) turnedYaw = 90f;
                        canTurn = true;
                    } else if (PTMBlock.getBlock(field_70170_p, xPos, y - 1D, zPos) == ModBlocks.TURN.get()) {
                        //test turn
                        Direction d = PTMBlock.getDirection(field_70170_p, xPos, y - 1D, zPos);
                        if (d == Direction.NORTH) turnedYaw = 225f;
                        else if (d == Direction.SOUTH) turnedYaw = 45f;
                        else if (d == Direction.EAST) turnedYaw = 315f;
                        else if (d == Direction.WEST) turnedYaw = 135f;
                        canTurn = true;
                    }
                    //tracing route
                    if (canTurn && turnedYaw != -720f) {
                        // Offsets to the destination, from the raw position and truncated toward
                        // zero. For example endX 100 with x 40.5 gives c1 = 59.
                        int c1 = (int) (endX - x);
                        int c2 = (int) (endZ - z);
                        boolean turn = false;
                        // X takes priority: only when c1 is 0 does the Z offset decide. For c1 >
                        // 0, a heading of 225, 270 or 315 counts as leading toward the
                        // destination, so an EAST turn block (315) is taken.
                        if (c1 > 0) { //if X is positive
                            if (turnedYaw == 225 || turnedYaw == 270 || turnedYaw == 315) turn = true;
                        } else if (c1 < 0) { //if X is negative
                            if (turnedYaw == 45 || turnedYaw == 90 || turnedYaw == 135) turn = true;
                        } else if (c2 > 0) { //if Z is positive
                            if (turnedYaw == 45 || turnedYaw == 0 || turnedYaw == 315 || turnedYaw == 360) turn = true;
                        } else if (c2 < 0) { //if Z is negative
                            if (turnedYaw == 135 || turnedYaw == 180 || turnedYaw == 225) turn = true;
                        } else if (c1 < 0 && c2 < 0) { //if X is negative and Z is negative
                            if (turnedYaw == 135) turn = true;
                        } else if (c1 > 0 && c2 > 0) { //if X is positive and Z is positive
                            if (turnedYaw == 315) turn = true;
                        } else if (c1 > 0 && c2 < 0) { //if X is positive and Z is negative
                            if (turnedYaw == 225) turn = true;
                        } else if (c1 < 0 && c2 > 0) { //if X is negative and Z is positive
                            if (turnedYaw == 45) turn = true;
                        }
                        // Turn decisions alternate per junction. On the first visit the taxi
                        // follows the direction test. On a later visit it tries the option not yet
                        // logged. Once both flags are logged there, it reports being stuck.
                        String prevTurns = PTMEntity.getTextNBT("Turns", this);
                        // The "#" placeholder is replaced with the flag of the choice made. The
                        // key uses truncated coordinates, so positions such as 10.5 and 10.9 share
                        // one entry.
                        String thisTurn = "[" + (int) x + ";" + (int) z + ";#]";
                        if (turn) {
                            // The taxi takes a preferred turn only if it has not already been
                            // taken here.
                            if (!prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 1 + "]")) {
                                PTMEntity.setYaw(turnedYaw, this);
                                thisTurn = thisTurn.replace("#", "1");
                            } else if (prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 0 + "]") && !prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 1 + "]")) {
                                PTMEntity.setYaw(turnedYaw, this);
                                thisTurn = thisTurn.replace("#", "1");
                            } else if (prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 1 + "]") && prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 0 + "]")) {
                                // StuckMsg is set once per ride, so the chat warning is sent only
                                // to the nearest player and never repeated. canMove then halts the
                                // taxi once a player is within 3 blocks.
                                if (!PTMEntity.getLogicNBT("StuckMsg", this)) {
                                    PTMChat.msgNearest(Translation.get("transportmod.taxi.stuck"), "red", field_70170_p, x, y, z);
                                    PTMEntity.setLogicNBT("StuckMsg", true, this);
                                }
                            } else {
                                // The preferred turn was already used here, so the taxi now goes
                                // past it.
                                thisTurn = thisTurn.replace("#", "0");
                            }
                        } else if (prevTurns.contains("[" + (int) x + ";" + (int) z + ";" + 0 + "]")) {
                            PTMEntity.setYaw(turnedYaw, this);
                            thisTurn = thisTurn.replace("#", "1");
                        } else {
                            // The turn is not preferred and has not been passed before, so the
                            // taxi keeps its heading and logs the pass.
                            thisTurn = thisTurn.replace("#", "0");
                        }
                        // Entries are only appended, never removed, so Turns grows for the life of
                        // the ride.
                        PTMEntity.setTextNBT("Turns", prevTurns + thisTurn, this);
                    }
                } else {
                    String prevTurns = PTMEntity.getTextNBT("Turns", this);
                    // During a ride, forced turns are logged with flag 1. Finding the same key
                    // again means the taxi has come back to the same turn block, which is
                    // reported as stuck. Without a ride nothing is logged, as no route is traced.
                    String thisTurn = "[" + (int) x + ";" + (int) z + ";" + 1 + "]";
                    // Example: a forced turn at block (12, -40) logs "[12;-40;1]", and coming back
                    // there while the same ride is still running finds that key and triggers the
                    // stuck message.
                    if (rideStarted && prevTurns.contains(thisTurn)) {
                        if (!PTMEntity.getLogicNBT("StuckMsg", this)) {
                            PTMChat.msgNearest(Translation.get("transportmod.taxi.stuck"), "red", field_70170_p, x, y, z);
                            PTMEntity.setLogicNBT("StuckMsg", true, this);
                        }
                    } else if (rideStarted) {
                        PTMEntity.setTextNBT("Turns", prevTurns + thisTurn, this);
                    }
                    // Non-optional junctions and rides without detectors use the shared traffic
                    // turning logic.
                    AITraffic.carTurn(field_70170_p, xPos, y, zPos, this);
                }
            }
        } else {
            // Clearing the flag here lets the next turn block be decided afresh.
            PTMEntity.setLogicNBT("turning", false, this);
        }
        //movement with sound system
        if (canMove(xPos, y, zPos, rideStarted, endX, endZ) && PTMEntity.getLogicNBT("move", this)) {
            // The move flag is cleared here and set back to true at the end of every tick.
            PTMEntity.setLogicNBT("move", false, this);
            VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 0.9f, this);
            VehicleC.sndTimer(80, this);
            AITraffic.move(field_70170_p, x, y, z, this, xPos, zPos);
            //crash check
            AITraffic.carCrashTest(field_70170_p, x, y, z, this);
            //runover
            VehicleC.runover(this);
        } else {
            // When movement is blocked, the taxi either drifts in water or stays put, plays the
            // idle sound and reapplies its current yaw.
            if (PTMEntity.isInOrUnderWater(this)) {
                AITraffic.moveInWater(field_70170_p, x, y, z, this, speedInWater);
            } else {
                PTMEntity.setYaw(PTMEntity.getYaw(this), this); //nothing and saving direction
                if (!PTMEntity.isOnFire(this)) {
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1.0f, this);
                    VehicleC.sndTimer(80, this);
                } else {
                    PTMEntity.setOnFire(30, this);
                }
            }
            // Arrival, stuck and out-of-money states all end the ride the same way: once the taxi
            // is stopped and no player is within 3 blocks.
            if (t == 0D && isArrived(xPos, zPos, rideStarted, endX, endZ)) {
                if (!PTMEntity.getLogicNBT("ArrivedMsg", this)) {
                    PTMChat.msgNearest(Translation.get("transportmod.taxi.arrived"), "green", field_70170_p, x, y, z);
                    PTMEntity.setLogicNBT("ArrivedMsg", true, this);
                }
                //ride end at player walk away
                if (!PTMEntity.exists(PlayerEntity.class, 3D, field_70170_p, xPos, y, zPos))
                    Taxi.endRide(this);
            } else if (t == 0D && PTMEntity.getLogicNBT("StuckMsg", this)) {
                //ride end at player walk away
                if (!PTMEntity.exists(PlayerEntity.class, 3D, field_70170_p, xPos, y, zPos))
                    Taxi.endRide(this);
            } else if (t == 0D && PTMEntity.getLogicNBT("NoMoneyMsg", this)) {
                //ride end at player walk away
                if (!PTMEntity.exists(PlayerEntity.class, 3D, field_70170_p, xPos, y, zPos))
                    Taxi.endRide(this);
            }
        }
        //realign on turn blocks
        if (VehicleB.isTurn(field_70170_p, xPos, y, zPos) && !PTMEntity.getLogicNBT("turning", this)) {
            // Snaps the taxi to the block centre on turn blocks before a decision is taken, so
            // isPoint5 can pass on a later tick.
            PTMEntity.setLocation(Maths.point5(x), y, Maths.point5(z), this);
        }
        //despawn
        if (PTMBlock.getBlock(field_70170_p, xPos, y - 1, zPos) == ModBlocks.TRAFFIC_DESPAWNER.get()) {
            //remove taxi when it drives over a despawner block
            PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1F, this);
            // The taxi is dropped 5 blocks below its position before despawning.
            PTMEntity.setLocation(x, y - 5D, z, this);
            PTMEntity.despawn(this);
        }
        //end
        PTMEntity.setLogicNBT("move", true, this);
        // The parent's tick runs last, after all of this class's NBT updates.
        super.func_70030_z();
    }

    /**
     * Starts from the traffic block test and only ever adds stops. It never lets a blocked taxi
     * move.
     */
    private boolean canMove(double x, double y, double z, boolean rideStarted, int destX, int destZ) {
        boolean canmove = AITraffic.carMoveTest(field_70170_p, x, y, z, this);
        // The nearest player within 10 blocks who holds a taxi order stops a taxi with no ride, so
        // it waits to be boarded.
        if (PTMEntity.exists(PlayerEntity.class, 10D, field_70170_p, x, y, z)) {
            Entity entity = PTMEntity.getNearest(PlayerEntity.class, 10D, field_70170_p, x, y, z);
            //wait for a nearby player holding a taxi order
            if (PTMEntity.itemInMainHand(ModItems.TAXI_ORDER.get(), entity) && !rideStarted)
                canmove = false;
        }
        // Arrival, stuck and no-money states stop the taxi only while a player is within 3 blocks.
        // Otherwise the tick ends the ride when none is near.
        if (PTMEntity.exists(PlayerEntity.class, 3D, field_70170_p, x, y, z)) {
            if (isArrived(x, z, rideStarted, destX, destZ)) canmove = false;
            else if (PTMEntity.getLogicNBT("StuckMsg", this)) canmove = false;
            else if (PTMEntity.getLogicNBT("NoMoneyMsg", this)) canmove = false;
        }
        return canmove;
    }

    private boolean isArrived(double x, double z, boolean rideStarted, int destX, int destZ) {
        // Counts as arrived within 19 blocks on each axis, and only during a ride. For example
        // destX 100 with x 85 gives 15, which passes, while x 80 gives 20, which fails.
        if (rideStarted && destX - x > -20 && destX - x < 20 && destZ - z > -20 && destZ - z < 20)
            return true;
        return false;
    }

    /**
     * Tests each detector type in turn and returns on the first one found in the cube of size 2
     * around the given point, so their order only affects the cost.
     */
    private boolean isTurnOptional(double x, double y, double z) {
        //availability test
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_CO.get(), 2, field_70170_p, x, y, z))
            return true;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_CC.get(), 2, field_70170_p, x, y, z))
            return true;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_CCT.get(), 2, field_70170_p, x, y, z))
            return true;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_B.get(), 2, field_70170_p, x, y, z))
            return true;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_TB.get(), 2, field_70170_p, x, y, z))
            return true;
        if (PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_T.get(), 2, field_70170_p, x, y, z))
            return true;
        return false;
    }

    public static void endRide(Entity taxi) {
        // Starts the despawn countdown and clears the destination, so isArrived and route tracing
        // stop applying.
        PTMEntity.setNumberNBT("EndTimer", 200D, taxi);
        PTMEntity.setLogicNBT("RideStarted", false, taxi);
        PTMEntity.setNumberNBT("DestX", -10000D, taxi);
        PTMEntity.setNumberNBT("DestZ", -10000D, taxi);
    }

    /**
     * Static so that callers can place a taxi from a position without an existing taxi entity.
     */
    public static void spawn(World world, double x, double y, double z) {
        //spawner with zone scanning
        int cubeSize = 30;
        // Scans offsets from -30 to +29 on each axis, which is 60 × 60 × 60 = 216000 block
        // lookups.
        cubeSize *= 2;
        double start = ((double) cubeSize / 2D) * -1D;
        double sx = start;
        double sy = start;
        double sz = start;
        // Offsets of the nearest spawner found so far and its squared distance, -1 while none.
        double nx = 0, ny = 0, nz = 0, nearest = -1;
        // sy and sz are reset at the start of each inner loop so every pass walks the full range
        // again.
        for (int indexX = 0; indexX < cubeSize; indexX++) {
            sy = start;
            for (int indexY = 0; indexY < cubeSize; indexY++) {
                sz = start;
                for (int indexZ = 0; indexZ < cubeSize; indexZ++) {
                    // The strict < keeps the first spawner found among those at equal distance,
                    // for example offsets (-1,0,0) and (1,0,0), both at squared distance 1.
                    if (PTMBlock.getBlock(world, (int) (x + sx), (int) (y + sy), (int) (z + sz)) == ModBlocks.TRAFFIC_SPAWNER.get()
                            && (nearest < 0 || sx * sx + sy * sy + sz * sz < nearest)) {
                        //block found
                        nearest = sx * sx + sy * sy + sz * sz;
                        nx = sx;
                        ny = sy;
                        nz = sz;
                    }
                    sz++;
                }
                sy++;
            }
            sx++;
        }
        //one taxi at the nearest spawner
        if (nearest >= 0) {
            // The spawner's coordinates are truncated to whole blocks before the half-block shift
            // below.
            double xPos = (int) (x + nx);
            double yPos = (int) (y + ny);
            double zPos = (int) (z + nz);
            //yaw position
            Direction d = PTMBlock.getDirection(world, xPos, yPos, zPos);
            // North- or south-facing spawners are shifted half a block on X, and east or west ones
            // on Z, with the yaw set from the facing.
            float rot = 0;
            if (d == Direction.NORTH) {
                rot = 180f;
                xPos += 0.5D;
            } else if (d == Direction.WEST) {
                rot = 90f;
                zPos += 0.5D;
            } else if (d == Direction.EAST) {
                rot = 270f;
                zPos += 0.5D;
            } else { //SOUTH
                xPos += 0.5D;
            }
            //despawn traffic when launched
            yPos += 1D;
            // Clears other traffic in a cube of size 4 at the spawn point, one block above the
            // spawner, before placing the new taxi.
            PTMEntity.despawnTrafficInCube(4, world, xPos, yPos, zPos);
            //spawn
            PTMEntity.spawnEntity(ModEntities.TAXI.get(), world, xPos, yPos, zPos, rot, "traffic");
            // The seat is spawned with the "taxi001" tag that the tick's moveSeatWith uses to keep
            // it attached to the taxi.
            PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), world, xPos, yPos, zPos, rot, "traffic", "taxi001");
        }
    }
}
