/*
 * A traffic car that, once a ride starts, steers toward a destination at optional turn blocks,
 * turns distance into a fare and ends the ride when the passenger leaves. Each m_6075_ call first
 * runs sync, which pushes fields into synced data on the server and copies them back on the
 * client. It then runs the ride, fare, turn, movement, arrival and despawner steps in that order
 * before super.m_6075_. The turns string logs visited turn spots so that loops are reported as
 * stuck, and endRide starts a countdown to despawn.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Taxi extends Car implements GeoEntity {

    /**
     * The only controller, added in registerControllers; it calls predicate to pick the clip it
     * holds.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);
    /**
     * TURNS, DISTANCE, COST and ROTATION are written by the server in sync and read back on the
     * client; sync never touches ANIMATION, which only gets its default in m_8097_.
     */
    private static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(Taxi.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> TURNS = SynchedEntityData.m_135353_(Taxi.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> DISTANCE = SynchedEntityData.m_135353_(Taxi.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> COST = SynchedEntityData.m_135353_(Taxi.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ROTATION = SynchedEntityData.m_135353_(Taxi.class, EntityDataSerializers.f_135028_);

    // Visited turns, each stored as "[x;z;t]" where t is 1 if the turn was taken, 0 otherwise
    public String turns = "";
    /**
     * Fare in whole units, recomputed on every call from prc_taxi_starting and distanceTraveled,
     * whether or not a ride is running.
     */
    public int cost = 0;
    /**
     * -10000 is the no-destination value that endRide restores; handleButtonAction in
     * TaxiButtonMessage sets the real target.
     */
    public int destX = -10000, destZ = -10000;
    /**
     * Set to 200 by endRide and decremented once per call; the taxi despawns when it reaches 1, so
     * it lingers 199 calls, and arrival checks wait while it is above 0.
     */
    public int endTimer = 0;
    /**
     * Result of VehicleB.actualMove on calls where the taxi moves, 0 on all others.
     */
    public double moveSpeed = 0D;
    /**
     * Metered distance; clients receive it truncated to an int through DISTANCE.
     */
    public double distanceTraveled = 0D;

    /**
     * Only saved and loaded in this class.
     */
    public boolean isRidden = false;
    /**
     * Each message flag makes its chat message go out once; stuckMsg and noMoneyMsg also halt the
     * taxi near a player and let the ride end once no player is within 3 blocks.
     */
    public boolean noMoneyMsg = false;
    public boolean arrivedMsg = false;
    public boolean stuckMsg = false;
    /**
     * True from handleButtonAction until endRide; it gates fare counting, turn routing and
     * arrival.
     */
    public boolean rideStarted = false;

    public Taxi(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    private PlayState predicate(AnimationState event) {
        // Plays once and holds the last frame, named "animation.car." plus getAnimation(), e.g.
        // "animation.car.gear" after a stop block is seen.
        this.controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(this.controller);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // After the inherited handling, spawns HATCHBACK_DESTROYED at this block position with
        // this taxi's yaw, tagged "crashed".
        super.m_6667_(source);
        PTMEntity.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), this.f_19853_, new BlockPos(this.m_20185_(),this.m_20186_(),this.m_20189_()), (float)PTMEntity.getYaw(this), "crashed");
    }

    public boolean m_6094_() {
        return false;
    }

    /**
     * Empty overrides, so the inherited behaviour of these two does nothing for the taxi.
     */
    protected void m_7324_(Entity entityIn) { }
    protected void m_6138_() { }

    @Override
    protected void m_8097_() {
        // Runs after super, then gives each of the five synced accessors its starting value.
        super.m_8097_();
        this.m_20088_().m_135372_(ANIMATION, "idle");
        this.m_20088_().m_135372_(TURNS, "");
        this.m_20088_().m_135372_(DISTANCE, 0);
        this.m_20088_().m_135372_(COST, 0);
        this.m_20088_().m_135372_(ROTATION, 0);
    }

    private void sync() {
        // The server is the source: on clients these fields are overwritten on every call, so
        // client-side changes to them are lost.
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(TURNS, this.turns);
            // The cast drops the fraction, so a distance of 12.9 reaches clients as 12.
            this.m_20088_().m_135381_(DISTANCE, (int)this.distanceTraveled);
            this.m_20088_().m_135381_(COST, this.cost);
            this.m_20088_().m_135381_(ROTATION, (int)PTMEntity.getYaw(this));
        } else {
            this.turns = this.m_20088_().m_135370_(TURNS);
            this.distanceTraveled = this.m_20088_().m_135370_(DISTANCE);
            this.cost = this.m_20088_().m_135370_(COST);
            int yaw = this.m_20088_().m_135370_(ROTATION).intValue();

            // The synced yaw goes to every setter and field listed here, so they all agree on the
            // client.
            m_146922_(yaw); m_5618_(yaw); m_5616_(yaw); this.f_19859_ = yaw; this.f_19860_ = yaw;
        }
    }

    @Override
    public void m_6075_() {
        // sync runs first, so the server pushes the values left by the previous call, not this
        // one.
        sync();
        double x = PTMEntity.getX(this), y = PTMEntity.getY(this), z = PTMEntity.getZ(this);
        int endX = this.destX;
        int endZ = this.destZ;
        // A local copy, because endRide below clears the field while the rest of this call keeps
        // using the old value.
        boolean rideStarted = this.rideStarted;
        double speedInWater = 0.04D;
        int zPos = PTMEntity.getbZ(this), xPos = PTMEntity.getbX(this);

        if (PTMEntity.isInWater(this)) m_21557_(false);

        // A stop block 2 ahead wins over a turn block 8 ahead; with neither, the animation is left
        // as it is.
        if (PTMBlock.getBlockInFront(this, 2, 0) == ModBlocks.STOP.get())
            setAnimation("gear");
        else if (PTMBlock.getBlockInFront(this, 8, 0) == ModBlocks.TURN.get())
            setAnimation("look");

        PTMEntity.moveSeatWith("taxi001", 0.1D, 0.76D, 0.62D,
            this, "taxi", "taxi_seat", 0D, y, 0D);

        // cost is recomputed below on every call, so this branch fires only while cost is still 0.
        if (rideStarted && (cost == 0)) {
            cost = PTMStaticData.prc_taxi_starting;
            distanceTraveled = 0D;
        }

        // A running ride with no player within 3 blocks ends at once.
        if (rideStarted && !PTMEntity.exists(Player.class, 3D, this.f_19853_, x, y, z)) {
            Taxi.endRide(this);
        }

        // Distance grows only during a ride, on calls where canMove passes; speed 0.5 adds 0.018
        // in metric units, 0.029 otherwise.
        double speed = this.f_20953_, traveled = distanceTraveled;
        if (rideStarted && canMove(xPos, y, zPos, rideStarted, endX, endZ)) {
            if (PTMStaticData.metric_units) traveled+=speed*0.036D;
            else traveled+=speed*0.058D;
        }
        // Start price plus the 50-unit rate per 50 of distance, truncated; e.g. start 5, rate 2
        // and traveled 125 give 5 + 2.5*2 = 10.
        double cost = (double)PTMStaticData.prc_taxi_starting + (traveled/50D)*(double)PTMStaticData.prc_taxi_50B;
        this.cost = (int)cost;
        distanceTraveled = traveled;

        // Decrementing before the check means a timer of 200 hits 1 on the 199th call.
        if (endTimer > 0) endTimer--;
        if (endTimer == 1) PTMEntity.despawn(this);
        VehicleC.Despawn(this, 200);
        AITraffic.CheckTwoInOne(this);

        // turning latches on the first call over a turn block, so the routing below runs once per
        // visit, and clears once the taxi is off it.
        if (VehicleB.isTurn(this.f_19853_, xPos, y, zPos)) {
            if (!this.turning) {
                this.turning = true;
                //optional
                if (rideStarted && isTurnOptional(this.f_19853_, xPos, y, zPos)) {
                    boolean canTurn = false;
                    // -720 marks that no heading was read; only a TURN block supplies one.
                    float turnedYaw = -720F;
                    if (PTMBlock.getBlock(this.f_19853_, xPos, y, zPos) == ModBlocks.TURN.get()) {
                        turnedYaw = PTMBlock.getRotationInDeg(PTMBlock.getBlockState(this.f_19853_, xPos, y, zPos));
                        canTurn = true;
                    }

                    if ( canTurn && (turnedYaw != -720F) ) {
                        // Casts truncate toward zero, so an axis only decides once it is at least
                        // a block off; endX 10 with x 10.7 gives toEndX 0, and z decides. The x offset
                        // always wins over z.
                        int toEndX = (int)(endX-x), toEndZ = (int)(endZ-z);
                        boolean turn = false;

                        // Yaws 225 to 315 serve a target on +x, 45 to 135 one on -x, 315 through 0
                        // or 360 to 45 one on +z, and 135 to 225 one on -z; e.g. toEndX 30 with
                        // turnedYaw 270 sets turn.
                        if (toEndX > 0) {
                            if (turnedYaw == 225F || turnedYaw == 270F || turnedYaw == 315F) turn = true;
                        } else if (toEndX < 0) {
                            if (turnedYaw == 45F || turnedYaw == 90F || turnedYaw == 135F) turn = true;
                        } else {
                            if (toEndZ > 0) {
                                if (turnedYaw == 45F || turnedYaw == 0F || turnedYaw == 315F || turnedYaw == 360F) turn = true;
                            } else if (toEndZ < 0) {
                                if (turnedYaw == 135F || turnedYaw == 180F || turnedYaw == 225F) turn = true;
                            }
                        }
                        // "#" is replaced by 1 for a taken turn or 0 for a skipped one before the
                        // entry is appended.
                        String prevTurns = this.turns, thisTurn = "[" + (int)x +";"+ (int)z +";#]";
                        // Wanted turn: the first visit takes it and logs 1, a visit after a logged
                        // take skips it and logs 0 to try the other way, and a spot logged with
                        // both reports stuck once.
                        if (turn) {
                            if (!prevTurns.contains( "[" + (int)x +";"+ (int)z +";1]" )) {
                                PTMEntity.setYaw(turnedYaw, this);
                                thisTurn = thisTurn.replace("#", "1");
                            } else {
                                if (prevTurns.contains("[" + (int)x +";"+ (int)z +";0]")
                                	&& !prevTurns.contains("[" + (int)x +";"+ (int)z +";1]")) {
                                    PTMEntity.setYaw(turnedYaw, this);
                                    thisTurn = thisTurn.replace("#", "1");
                                } else {
                                    if (prevTurns.contains("[" + (int)x +";"+ (int)z +";1]")
                                    	&& prevTurns.contains("[" + (int)x +";"+ (int)z +";0]")) {
                                        // stuckMsg also halts the taxi in canMove and lets the
                                        // ride end in the arrival step.
                                        if (!this.stuckMsg) {
                                            PTMChat.msgNearest(
                                                Translation.get("transportmod.taxi.stuck"), "red",
                                                this.f_19853_, x, y, z );
                                            this.stuckMsg = true;
                                        }
                                    } else {
                                        thisTurn = thisTurn.replace("#", "0");
                                    }
                                }
                            }
                        } else {
                            // Unwanted turn: skip it and log 0, but if a skip is already logged
                            // here take it instead, so a second pass tries the other branch.
                            if (prevTurns.contains("[" + (int)x +";"+ (int)z +";0]")) {
                                PTMEntity.setYaw(turnedYaw, this);
                                thisTurn = thisTurn.replace("#", "1");
                            } else {
                                thisTurn = thisTurn.replace("#", "0");
                            }
                        }
                        this.turns = prevTurns + thisTurn;
                    }

                } else { //not optional
                    // Mandatory turns are always taken; meeting the same one a second time in a
                    // ride means the taxi is looping, so it reports stuck. Without a ride no
                    // route is traced, so nothing is logged.
                    String prevTurns = this.turns, thisTurn = "[" + (int)x +";"+ (int)z +";1]";
                    if (rideStarted && prevTurns.contains(thisTurn)) {
                        if (!this.stuckMsg) {
                            PTMChat.msgNearest(
                                Translation.get("transportmod.taxi.stuck"), "red",
                                this.f_19853_, x, y, z );
                            this.stuckMsg = true;
                        }
                    } else if (rideStarted) {
                        this.turns = prevTurns + thisTurn;
                    }

                    // Mandatory turns run makeTurn on every visit, even after stuck has been
                    // reported.
                    VehicleB.makeTurn(this.f_19853_, xPos, y, zPos, this);
                }
            }
        }    
        else this.turning = false;

        // Movement, move sound and crash checks need both canMove and the move flag, which is
        // cleared here and set again at the end of each call; canMove runs its player scans twice
        // per call.
        if (canMove(xPos, y, zPos, rideStarted, endX, endZ) && move) {
            move = false;
            this.moveSpeed = VehicleB.actualMove(speed);
            VehicleC.playSnd(ModSounds.CAR_MOVE.get(), 0.9F, this);
            VehicleC.sndTimer(80, this);
            AITraffic.move(this.f_19853_, x, y, z, this, xPos, zPos);
            AITraffic.carCrashTest(this.f_19853_, x, y, z, this);
            VehicleC.runover(this);
        } else {
            this.moveSpeed = 0D;
            // A taxi that cannot move still drifts at 0.04 while in or under water.
            if (PTMEntity.isInOrUnderWater(this))
                AITraffic.moveInWater(this.f_19853_, x, y, z, this, speedInWater);
            else {
                // Idle sound only when not burning; a burning taxi gets setOnFire(30) instead.
                if (!PTMEntity.isOnFire(this)) {
                    VehicleC.playSnd(ModSounds.CAR_IDLE.get(), 1F, this);
                    VehicleC.sndTimer(80, this);
                } else
                    PTMEntity.setOnFire(30, this);
            }
            // Ride-end checks wait until the end countdown is over, so endRide does not reset the
            // timer while it runs.
            if (endTimer == 0) {
                // The arrival message goes out once; the ride itself ends only when no player is
                // within 3 blocks of the block position.
                if (isArrived(xPos, zPos, rideStarted, endX, endZ)) {
                    if (!this.arrivedMsg) {
                        PTMChat.msgNearest(
                            Translation.get("transportmod.taxi.arrived"), "green",
                            this.f_19853_, x, y, z );
                        this.arrivedMsg = true;
                    }
                    if (!PTMEntity.exists(Player.class, 3D, this.f_19853_, xPos, y, zPos))
                        Taxi.endRide(this);
                } else {
                    // A stuck or unpaid ride likewise ends once the player steps away.
                    if (this.stuckMsg) {
                        if (!PTMEntity.exists(Player.class, 3D, this.f_19853_, xPos, y, zPos))
                            Taxi.endRide(this);
                    } else if (this.noMoneyMsg) {
                        if (!PTMEntity.exists(Player.class, 3D, this.f_19853_, xPos, y, zPos))
                            Taxi.endRide(this);
                    } 
                }
            }
        }
    
        // Despawner blocks remove the taxi on contact, with a stop sound, after all other steps of
        // this call.
        if (PTMBlock.is(this.f_19853_, xPos, y, zPos, ModBlocks.TRAFFIC_DESPAWNER.get())) {
            PTMEntity.playSound(ModSounds.CAR_STOP.get(), 1F, this);
            PTMEntity.despawn(this);
        }

        // Reset so the next call can move again; super runs last and sees this call's changes.
        move = true;
        super.m_6075_();
    }

    private boolean canMove(double x, double y, double z, boolean rideStarted, int destX, int destZ) {
        // The result of AITraffic.carMoveTest, which the checks below can only turn off, never on.
        boolean canmove = AITraffic.carMoveTest(this.f_19853_, x, y, z, this, false);

        if (PTMEntity.exists(Player.class, 5D, this.f_19853_, x, y, z)) {
            // Only the nearest player within 5 blocks counts, so a smartphone held by a farther
            // player does not stop the taxi.
            Entity entity = PTMEntity.getNearest(Player.class, 5D, this.f_19853_, x, y, z);
            if (PTMEntity.itemInMainHand(ModItems.SMARTPHONE.get(), entity)) {
                // A taxi with no ride waits while that nearest player holds the smartphone.
                if (!rideStarted) {
                    canmove = false;
                }
            }
        }

        if (PTMEntity.exists(Player.class, 3D, this.f_19853_, x, y, z)) {
            // With a player within 3 blocks, arrival, stuck or no money halts the taxi.
            if (isArrived(x, z, rideStarted, destX, destZ)) {
                canmove = false;
            } else if (this.stuckMsg) {
                canmove = false;
            } else if (this.noMoneyMsg) {
                canmove = false;
            } 
        }

        return canmove;
    }

    private boolean isArrived(double x, double z, boolean rideStarted, int destX, int destZ) {
        if (rideStarted) {
            // Bounds are exclusive at 20 on each axis; with destX 100, x 81 gives 19 and counts as
            // arrived, while x 80 gives 20 and does not.
            return ( (destX-x) > -20D && (destX-x) < 20D && (destZ-z) > -20D && (destZ-z) < 20D );
        }
        return false;
    }
    private boolean isTurnOptional(LevelAccessor world, double x, double y, double z) {
        // A turn is optional when the CarO logic data is set on its block or on the block above.
        return (
        	PTMBlock.getLogicData("CarO", world, x, y, z)
        	|| PTMBlock.getLogicData("CarO", world, x, y+1D, z)
        );
    }

    public static void endRide(Taxi taxi) {
        // Leaves turns, cost and the message flags as they are; the taxi despawns 199 calls later
        // through endTimer.
        taxi.endTimer = 200;
        taxi.rideStarted = false;
        taxi.destX = -10000;
        taxi.destZ = -10000;
    }

    /**
     * Scans a cube from -60 to +59 on each axis around the point, 120^3 block lookups, for traffic
     * spawners, and spawns one taxi at the nearest.
     */
    public static void spawn(LevelAccessor world, double x, double y, double z) {
        boolean ordered = false;
        int cubeSize = 60;
        cubeSize*=2;

        double sx, sy, sz;
        // -60, so each offset runs from -60 to 59.
        double start = (double)(cubeSize/2 * -1);
        sx = start; sy = start; sz = start;
        // Offsets of the nearest spawner found so far and its squared distance, -1 while none.
        double nx = 0, ny = 0, nz = 0, nearest = -1;

        for (int index0 = 0; index0 < cubeSize; index0++) {
            // sy and sz restart in each outer pass so every axis sweeps the full range.
            sy = start;
            for (int index1 = 0; index1 < cubeSize; index1++) {
                sz = start;
                for (int index2 = 0; index2 < cubeSize; index2++) {
                    if (PTMBlock.getBlock(world, (int)(x+sx), (int)(y+sy), (int)(z+sz)) == ModBlocks.TRAFFIC_SPAWNER.get()
                            && (nearest < 0 || sx*sx+sy*sy+sz*sz < nearest)) {
                        nearest = sx*sx+sy*sy+sz*sz;
                        nx = sx; ny = sy; nz = sz;
                    }
                    sz+=1D;
                }
                sy+=1D;
            }
            sx+=1D;
        }

        if (nearest >= 0) {
            // Casts truncate toward zero, so a negative sum such as -3.5 becomes -3.
            double xPos = (int)(x+nx), yPos = (int)(y+ny), zPos = (int)(z+nz);
            Direction d = PTMBlock.getDirection(world, xPos, yPos, zPos);
            float rot = 0F;
            // The facing sets the yaw and which axis gets the half-block centring; SOUTH or any
            // other value gives 0 and x + 0.5.
            if (d == Direction.NORTH) {
                rot = 180F;
                xPos+=0.5D;
            } else if (d == Direction.WEST) {
                rot = 90F;
                zPos+=0.5D;
            } else if (d == Direction.EAST) {
                rot = 270F;
                zPos+=0.5D;
            } else xPos+=0.5D;
            // Traffic within a cube of size 4 around the spot is removed before the taxi is
            // placed.
            PTMEntity.despawnTrafficInCube(4, world, xPos, yPos, zPos);
            PTMEntity.spawnEntity(ModEntities.TAXI.get(), world, xPos, yPos, zPos, rot, "traffic");
            // The seat carries the tag "taxi001", the same name m_6075_ passes to moveSeatWith.
            PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), world, xPos, yPos, zPos, rot, "traffic", "taxi001");
            ordered = true;
        }

        // Sent only when no spawner lies in the scanned cube.
        if (!ordered) PTMChat.msgNearest(Translation.get("transportmod.no_taxi"), "red", world, x, y, z);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        LevelAccessor world = player.f_19853_;
        double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
        if (PTMEntity.exists(TaxiSeat.class, 3D, world, x, y, z)) {
            Entity seat = PTMEntity.getNearest(TaxiSeat.class, 3D, world, x, y, z);
            TaxiSeat.getIn(player, seat, this.f_19853_, x, y, z);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128359_("turns", this.turns);
        nbt.m_128405_("endTimer", this.endTimer);
        nbt.m_128405_("cost", this.cost);
        nbt.m_128405_("destX", this.destX);
        nbt.m_128405_("destZ", this.destZ);
        nbt.m_128347_("distanceTraveled", this.distanceTraveled);
        nbt.m_128379_("isRidden", this.isRidden);
        nbt.m_128379_("noMoneyMsg", this.noMoneyMsg);
        nbt.m_128379_("arrivedMsg", this.arrivedMsg);
        nbt.m_128379_("stuckMsg", this.stuckMsg);
        nbt.m_128379_("rideStarted", this.rideStarted);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Each key is read only if present, so a partial tag leaves the other fields at their
        // current values.
        if (nbt.m_128441_("turns")) this.turns = nbt.m_128461_("turns");
        if (nbt.m_128441_("cost")) this.cost = nbt.m_128451_("cost");
        if (nbt.m_128441_("destX")) this.destX = nbt.m_128451_("destX");
        if (nbt.m_128441_("destZ")) this.destZ = nbt.m_128451_("destZ");
        if (nbt.m_128441_("endTimer")) this.endTimer = nbt.m_128451_("endTimer");
        if (nbt.m_128441_("distanceTraveled")) this.distanceTraveled = nbt.m_128459_("distanceTraveled");
        if (nbt.m_128441_("isRidden")) this.isRidden = nbt.m_128471_("isRidden");
        if (nbt.m_128441_("noMoneyMsg")) this.noMoneyMsg = nbt.m_128471_("noMoneyMsg");
        if (nbt.m_128441_("arrivedMsg")) this.arrivedMsg = nbt.m_128471_("arrivedMsg");
        if (nbt.m_128441_("stuckMsg")) this.stuckMsg = nbt.m_128471_("stuckMsg");
        if (nbt.m_128441_("rideStarted")) this.rideStarted = nbt.m_128471_("rideStarted");
    }
}
