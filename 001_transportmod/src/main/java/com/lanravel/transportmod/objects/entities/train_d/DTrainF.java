/*
 * Runs the lead car of an underground train that is built from many linked entities. Each call of
 * the func_70030_z override does several things in order: it mirrors NBT state through tracked
 * data, steps Speed toward TargetSpeed, places and yaws the car between its two bogie entities,
 * checks for a crash, plays sounds and runs the station door and departure countdown. The
 * animation predicate reads door, screen and pitch state whenever GeckoLib asks for it, so values
 * set during the override appear on the model. The static spawn path builds the whole train in one
 * compass direction and stamps every car and bogie with one shared identifier, which the override
 * later uses to find its own bogies.
 */
package com.lanravel.transportmod.objects.entities.train_d;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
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
 * Works as the front car. It reads Speed, TargetSpeed, StationTimer and Crashed from its own NBT,
 * and treats the nearest DTrainVF and DTrainVB entities with its identifier as the points it sits
 * between.
 */
public class DTrainF extends BBTransport implements IAnimatable  {
    /**
     * Holds this entity's GeckoLib animation state and is handed back by getFactory. It is built
     * with this instance, so each train car keeps its own factory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    public DTrainF(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        // Starting health comes from the shared transport value rather than from a figure kept in
        // this class.
        this.func_70606_j(AttributesSetter.transport_max_health);
    }


    /**
     * The four door controllers and the screen controller use a 1-tick transition, so a change of
     * door state takes effect almost at once.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);

    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);

    /**
     * The pitch controller uses a 10-tick transition, so tilt changes blend more slowly than door
     * changes.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    /**
     * All six controllers share this predicate. Whichever one calls it, it re-sets the animation
     * on all six. Each name is the prefix "animation.d_train_f." plus a state string from a getter
     * that is not declared in this class. It always returns CONTINUE, so no controller is ever
     * stopped from here.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f." + this.getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f." + this.getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f." + this.getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f." + this.getDoorsAnimationRB()));

        // The screen and pitch animations are added with the loop flag set to true. The door
        // animations are added without it.
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f." + this.getScrAnimation(), true));

        // The pitch name is built as "animation.d_train_f.pitch" followed directly by the pitch
        // value, so the model needs an animation whose name matches each value that can occur.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_f.pitch" + this.getPitchAnimation(), true));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData){
        animationData.addAnimationController(lf_doors_controller);
        animationData.addAnimationController(lb_doors_controller);
        animationData.addAnimationController(rf_doors_controller);
        animationData.addAnimationController(rb_doors_controller);
        animationData.addAnimationController(scr_controller);
        animationData.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory(){
        return this.factory;
    }

    /**
     * These keys are tracked per entity. The Float keys carry numeric NBT values, the Boolean keys
     * carry logic flags such as Engine and the door states, and LINE carries the line text. All of
     * them are registered against DTrainF, and sync is the only method that reads or writes them.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LF = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LB = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(DTrainF.class, DataSerializers.field_187194_d);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0F);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, 0F);
        this.func_184212_Q().func_187214_a(GEAR, 0F);
        this.func_184212_Q().func_187214_a(PITCH, 0F);
        this.func_184212_Q().func_187214_a(CURRENT, 0F);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_LF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_LB, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(LINE,"0D");
    }


    /**
     * The direction of copying depends on the side. The server copies NBT into the tracked values,
     * and the client copies the tracked values back into its own NBT. This lets client-only code
     * such as the sound selection read the server's Speed and TargetSpeed from NBT. IS_ON is
     * mapped to the "Engine" NBT key.
     */
    private void sync(){
        if(PTMWorld.isServer(this.field_70170_p)){
            // The numeric NBT values are narrowed to float here, so a stored 0.6 reaches the
            // client as the nearest float value.
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(CURRENT, (float) PTMEntity.getNumberNBT("Current", this));
            this.func_184212_Q().func_187227_b(IS_ON, (boolean) PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_LF, (boolean) PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_LB, (boolean) PTMEntity.getLogicNBT("DoorsOpenLB", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, (boolean) PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, (boolean) PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, (boolean) PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(LINE, (String) PTMEntity.getTextNBT("Line", this));
        }else {
            // On the client every key listed here is overwritten on each call, so any client-side
            // change to these NBT values lasts only until the next sync.
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", this.func_184212_Q().func_187225_a(CURRENT), this);
            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", this.func_184212_Q().func_187225_a(DOORS_OPEN_LF), this);
            PTMEntity.setLogicNBT("DoorsOpenLB", this.func_184212_Q().func_187225_a(DOORS_OPEN_LB), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT( "Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // Sync runs first, so the rest of this call works on values that have just been mirrored.
        sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The engine flag is read once, after sync. That single value feeds the idle sound in
        // soundD and the departure sound check.
        boolean isOn = (boolean) PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);

        // The screen animation name is refreshed on every call from the line direction, so a
        // change of line shows without any other trigger.
        this.setScrAnimation("scr_" + VehicleB.lineDirection(this));

        // The main block runs only while Move is false. It sets Move to true on entry, and Move is
        // cleared again just before the superclass call at the end of this method.
        if(!(boolean) PTMEntity.getLogicNBT("Move", this)){
            PTMEntity.setLogicNBT("Move", true, this);

            // SpeedTimer is set up with period 3. Speed may change only when timerEvent reports
            // that timer, so acceleration happens in steps rather than all at once.
            PTMEntity.timer("SpeedTimer", 3, this);

            // Only the server changes Speed. The client receives the new value through sync at the
            // start of the next call.
            if(PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)){

                double speed = PTMEntity.getNumberNBT("Speed", this);
                double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);

                // Each event moves Speed one unit toward TargetSpeed. For example, Speed 10 and
                // TargetSpeed 12 need two events to reach 12, and equal values leave Speed
                // unchanged.
                if (targetSpeed > speed){
                    PTMEntity.setNumberNBT("Speed", speed + 1, this);

                } else if (targetSpeed < speed){
                    PTMEntity.setNumberNBT("Speed", speed - 1, this);

                }
            }

            double speed = PTMEntity.getNumberNBT("Speed", this);

            // When Speed is exactly 0 or 1, MoveSpeed keeps whatever value it had before. Any
            // other Speed recomputes MoveSpeed from actualSpeedTr at the current position.
            if(speed != 0 && speed != 1){
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, x, y, z), this);
            }

            // Both bogies must be found within 8 blocks of the points 4 blocks ahead and 4 blocks
            // behind this car, and they must carry this car's identifier. If either one is
            // missing, positioning, pitch and the crash checks are all skipped for this call.
            if (PTMEntity.exists(DTrainVF.class, 8.0D, this.field_70170_p, PTMCoords.getX(4D, this), y, PTMCoords.getZ(4D, this), id)
                    && PTMEntity.exists(DTrainVB.class, 8.0D, this.field_70170_p, PTMCoords.getX(-4D, this), y, PTMCoords.getZ(-4D, this), id)){
                Entity vf = PTMEntity.getNearest(DTrainVF.class, 8.0D, this.field_70170_p, PTMCoords.getX(4D, this), y, PTMCoords.getZ(4D, this), id);
                Entity vb = PTMEntity.getNearest(DTrainVB.class, 8.0D, this.field_70170_p, PTMCoords.getX(-4D, this), y, PTMCoords.getZ(-4D, this), id);

                // The car is placed at the midpoint of its two bogies. For example, with vf at x
                // 100 and vb at x 108, the car goes to x 104, and y and z are averaged the same
                // way.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_())/2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_())/2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_())/2;

                // The yaw is the average of the two values that VehicleB derives from the two
                // bogie yaws. It is not a plain average of the raw yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));

                double yaw = (rot1 + rot2)/2;

                // Pitch is five times the height difference between the rear and front bogie. With
                // vb 2 blocks higher than vf the pitch is 10; with vb lower the pitch is negative.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                // The same value goes to the animation state, for the pitch controller, and to
                // NBT, so sync can carry it to clients.
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);

                // This runs after the new yaw is set, so any correction it makes works on this
                // call's yaw.
                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch magnitude above 30 means the bogies are more than 6 blocks apart in
                // height. In that case MoveSpeed is forced to 0.6, Speed to 20 and TargetSpeed to
                // 0, the car takes 10.1 damage and the crash routine runs.
                if(Math.abs(pitch) > 30){
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);

                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }

                // The derailment test is separate from the pitch test. It can trigger crash on its
                // own, and crash itself runs only once because of the Crashed flag.
                if(VehicleB.derailmentCheck(this, vf)){
                    crash(this, vf);
                }
            }

            // This car passes itself as both the source of the speed values and the entity that
            // plays the sounds.
            soundD(this.field_70170_p, x, y, z, this, this, isOn);

            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);

            // While StationTimer is 1 or more, it counts down by one on each pass, and Speed and
            // MoveSpeed are held at 0, so the train stays put for the whole countdown.
            if(stationTimer >= 1){
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);

                PTMEntity.setNumberNBT("Speed", 0.0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0.0, this);
            }

            // The local copy is lowered by one on every pass, so the checks below compare against
            // the count after this pass's decrement. For example, a stored value of 296 becomes
            // 295 here. A stored 0 gives -1, which matches none of the checks.
            stationTimer = stationTimer - 1;

            // LongStation decides when the doors open. A long stop opens them at 595 and a normal
            // stop at 295. undergroundStationSideLeft picks the side in both cases.
            if((boolean) PTMEntity.getLogicNBT("LongStation", this)){
                if(stationTimer == 595){
                    this.doorsOpen(VehicleB.undergroundStationSideLeft(this));
                }
            } else{
                if(stationTimer == 295){
                    this.doorsOpen(VehicleB.undergroundStationSideLeft(this));
                }
            }

            // During the countdown the doors close at 25. The line change happens at 400, which a
            // normal stop starting near 296 never reaches. At 1, if the engine is on and
            // TargetSpeed is above 10, the departure sound plays.
            if(stationTimer == 25){
                this.doorsClose(VehicleB.undergroundStationSideLeft(this));
            } else if(stationTimer == 400){
                VehicleB.lineChange(this.field_70170_p, x, y, z, this);
            } else if(stationTimer == 1 && isOn){
                if(PTMEntity.getNumberNBT("TargetSpeed", this) > 10){
                    PTMEntity.playSound(ModSounds.DEPART_D.get(), 1F, this);
                }
            }
        }

        // Forceloading and the screen and seat moves run on every call, even when the Move guard
        // skipped the main block.
        VehicleC.undergroundForceloadAround(this);

        PTMEntity.moveScrWith("scr106", 0.0, 0.0, 0.0, this);

        // Seat names seat131 to seat133 match the tags the spawn code gives the three seats of
        // this car. The numeric arguments give each seat's offset from the car.
        PTMEntity.moveSeatWith("seat131", 0.0, 2.86, 5.6, this, "d_train_f", "tr_driver_seat", 6.0, y, 6.0);
        PTMEntity.moveSeatWith("seat132", 1.62, 2.68, 3.65, this, "d_train_f", "tr_seat_90", 3.0, y, 3.0);
        PTMEntity.moveSeatWith("seat133", -1.62, 2.68, -3.3, this, "d_train_f", "tr_seat", -3.0, y, -3.0);

        // Move is cleared here so the main block can run again on the next call.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);

        // The superclass logic runs last, after this car has been repositioned.
        super.func_70030_z();
    }

    /**
     * Speed and TargetSpeed are read from front, while timers and sounds are tied to playAs, so
     * another entity could play this train's sounds. The three sound timers advance on both sides,
     * but sounds are chosen only on the client.
     */
    public static void soundD(final World world, final double x, final double y, final double z, final Entity front, Entity playAs, boolean isOn){
        float v = 10.0F;
        int eng = 0;
        final double speed = PTMEntity.getNumberNBT("Speed", front);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", front);

        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        // The third timer's period shrinks as speed rises: Speed 20 gives |(int)(1/20*2100)| =
        // 105, and Speed -30 gives |-70| = 70.
        VehicleC.sndTimer3(Math.abs((int) (1 / speed * 2100)), playAs);

        if(!PTMEntity.isServer(playAs)){ //client side

            // The engine idle sound needs three things at once: Current above 300, a speed between
            // -5 and 5, and the engine on.
            if(PTMEntity.getNumberNBT("Current", front) > 300){
                if(Maths.isBetween(speed, -5, 5)){
                    if(isOn) {
                        VehicleC.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1F, playAs);
                    }
                }
            }

            // eng is 1 while accelerating, -1 while braking and 0 when Speed equals TargetSpeed.
            if(targetSpeed > speed){
                eng = 1;
            } else if(targetSpeed < speed){
                eng = -1;
            }

            // Speed is sorted into bands five units wide, from 2–6 up to 102–105, plus a wider top
            // band of 106–125. Each band plays its own numbered clip. Braking picks the DEC clip,
            // and accelerating or steady speed picks the ACC clip. For example, Speed 24 with
            // TargetSpeed 30 plays ACC4.
            if (Maths.isBetween(speed, 2, 6) || (Maths.isBetween(speed,-6,-2))) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC0.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC0.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 7, 11) || (Maths.isBetween(speed,-11,-7))) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC1.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC1.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 12, 16) || (Maths.isBetween(speed,-16,-12))) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC2.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC2.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 17, 21) || (Maths.isBetween(speed, -22, -17))) {
                if (eng == -1) {//poezd zamedl
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC3.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC3.get(), v, playAs);
                }
                // In the 17–21 band a steady speed matches both checks, so ACC3 and then DEC3 are
                // passed to playSnd2 on the same call.
                if(eng == 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC3.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 22, 26)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC4.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC4.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 27, 31)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC5.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC5.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 32, 36)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC6.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC6.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 37, 41)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC7.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC7.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed,42,46)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC8.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC8.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 47, 51)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC9.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC9.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 52, 56)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC10.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC10.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 57, 61)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC11.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC11.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 62, 66)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC12.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC12.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 67, 71)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC13.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC13.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 72, 76)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC14.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC14.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 77, 81)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC15.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC15.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 82, 86)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC16.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC16.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 87, 91)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC17.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC17.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 92, 96)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC18.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC18.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 97, 101)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC19.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC19.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 102, 105)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC20.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC20.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 106, 125)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_D_DEC21.get(), v, playAs);
                }
                if (eng >= 0){
                    VehicleC.playSnd2(ModSounds.TRAIN_D_ACC21.get(), v, playAs);
                }
            }

            // The rail sound uses a different span from the bands above: 2 to 125 forward, but
            // only -21 to -2 in reverse.
            if (Maths.isBetween(speed, 2, 125) || (Maths.isBetween(speed,-21,-2))) {
                VehicleC.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1.5F, playAs);
            }
        }
    }

    /**
     * The Crashed flag makes this a one-time event per car. Any exception thrown while running it
     * is caught and dropped, so the calling method continues.
     */
    private void crash(Entity main, Entity vf){
        try {
            if(!(boolean) PTMEntity.getLogicNBT("Crashed", main)){
                // The doors are opened on the side chosen by passing false.
                this.doorsOpen(false);
                PTMEntity.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5F, main);
                // The fire is set on the front bogie, not on this car.
                PTMEntity.setOnFire(45, vf);

                // These commands run at this car and remove seats within 12 blocks. Every plain
                // and 90-degree seat in range is removed, but only the nearest driver seat and the
                // nearest screen of each type.
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);

                // TargetSpeed 0 makes the one-step ramp bring Speed down to 0 on later passes,
                // starting from whatever Speed was left, such as the 20 set in the pitch case.
                PTMEntity.setNumberNBT("TargetSpeed", 0.0, main);
                PTMEntity.setLogicNBT("Crashed", true, main);
            }

        } catch (Exception ignored){
        }
    }

    /**
     * Spawning goes ahead if VehicleC allows it at the given point, or without that check when the
     * call comes from a block.
     */
    public static void spawn(String line, World world, double px, double py, double pz, Direction pDirection, boolean spawnedByBlock){
        if (VehicleC.canSpawn(world, px, py, pz) || spawnedByBlock) {
            float rot = 0;
            // Every part is spawned one block above the given point.
            py = py + 1;

            // Facing sets the yaw for every part: NORTH gives 180, WEST 90 and EAST 270. SOUTH and
            // any other direction keep 0.
            if (pDirection == Direction.NORTH) {
                rot = 180;
            }
            else if (pDirection == Direction.WEST) {
                rot = 90;
            }
            else if (pDirection == Direction.EAST) {
                rot = 270;
            }

            spawnTrainD(world, px, py, pz, pDirection, rot, line);
        }
    }

    /**
     * Lays out the whole train along the facing axis in steps of 5 blocks. The front bogie is 5
     * ahead of this car, and the other cars and bogies run back to 35 blocks behind. Each car gets
     * its seats, and riders are placed at the three main car positions.
     */
    private static void spawnTrainD(World world, double x, double y, double z, Direction direction, float rot, String line){
        // One identifier, made from the spawn position, is given to every car and bogie. The front
        // car later uses it to tell its own bogies apart from those of a nearby train.
        final double id = TimeHelper.NewIdentCode(x, y, z);

        if (direction == Direction.NORTH) {
            // The cars are placed at x+0.5 on the cross axis. The rider spawns below use the bare
            // x.
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VF.get(), world, x+0.5, y, z - 5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_F.get(), world, x+0.5, y, z, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VB.get(), world, x+0.5, y, z+5, rot, "train_d", id);
            // Seats get name tags instead of the identifier. seat131 to seat133 are the names this
            // car moves each call, and seat134 to seat139 belong to the other cars.
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x+0.5, y, z - 5, rot, "train_d", "seat131");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z - 2, rot, "train_d", "seat132");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z + 3, rot, "train_d", "seat133");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VC.get(), world, x+0.5, y, z + 10.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_M.get(), world, x+0.5, y, z + 15.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VM.get(), world, x+0.5, y, z + 20.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z + 12.0, rot, "train_d", "seat134");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z + 15.0, rot, "train_d", "seat135");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z + 18.0, rot, "train_d", "seat136");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VL.get(), world, x+0.5, y, z + 25.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_E.get(), world, x+0.5, y, z + 30.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VE.get(), world, x+0.5, y, z + 35.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z + 26.0, rot, "train_d", "seat137");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z + 29.0, rot, "train_d", "seat138");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x+0.5, y, z + 32.0, rot, "train_d", "seat139");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z + 15.0);
            Riders.spawn(world, x, y, z + 30.0);

        } else if (direction == Direction.SOUTH) {
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VF.get(), world, x+0.5, y, z + 5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_F.get(), world, x+0.5, y, z, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VB.get(), world, x+0.5, y, z - 5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x+0.5, y, z + 5, rot, "train_d", "seat131");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z + 2, rot, "train_d", "seat132");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z - 3, rot, "train_d", "seat133");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VC.get(), world, x+0.5, y, z - 10.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_M.get(), world, x+0.5, y, z - 15.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VM.get(), world, x+0.5, y, z - 20.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z - 12.0, rot, "train_d", "seat134");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z - 15.0, rot, "train_d", "seat135");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z - 18.0, rot, "train_d", "seat136");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VL.get(), world, x+0.5, y, z - 25.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_E.get(), world, x+0.5, y, z - 30.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VE.get(), world, x+0.5, y, z - 35.0, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x+0.5, y, z - 26.0, rot, "train_d", "seat137");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x+0.5, y, z - 29.0, rot, "train_d", "seat138");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x+0.5, y, z - 32.0, rot, "train_d", "seat139");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15.0);
            Riders.spawn(world, x, y, z - 30.0);

        } else if (direction == Direction.WEST) {
            // The west and east layouts mirror the north and south ones along x, with the
            // half-block offset moved to z.
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VF.get(), world, x - 5, y, z + 0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_F.get(), world, x, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VB.get(), world, x + 5, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 5, y, z+0.5, rot, "train_d", "seat131");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 2, y, z+0.5, rot, "train_d", "seat132");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 3, y, z+0.5, rot, "train_d", "seat133");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VC.get(), world, x + 10.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_M.get(), world, x + 15.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VM.get(), world, x + 20.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 12.0, y, z+0.5, rot, "train_d", "seat134");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 15.0, y, z+0.5, rot, "train_d", "seat135");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 18.0, y, z+0.5, rot, "train_d", "seat136");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VL.get(), world, x + 25.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_E.get(), world, x + 30.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VE.get(), world, x + 35.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 26.0, y, z+0.5, rot, "train_d", "seat137");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 29.0, y, z+0.5, rot, "train_d", "seat138");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 32.0, y, z+0.5, rot, "train_d", "seat139");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15.0, y, z);
            Riders.spawn(world, x + 30.0, y, z);

        } else if (direction == Direction.EAST) {
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VF.get(), world, x + 5, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_F.get(), world, x, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VB.get(), world, x - 5, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 5, y, z+0.5, rot, "train_d", "seat131");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 2, y, z+0.5, rot, "train_d", "seat132");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 3, y, z+0.5, rot, "train_d", "seat133");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VC.get(), world, x - 10.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_M.get(), world, x - 15.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VM.get(), world, x - 20.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 12.0, y, z+0.5, rot, "train_d", "seat134");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 15.0, y, z+0.5, rot, "train_d", "seat135");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 18.0, y, z+0.5, rot, "train_d", "seat136");
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VL.get(), world, x - 25.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_E.get(), world, x - 30.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VE.get(), world, x - 35.0, y, z+0.5, rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 26.0, y, z+0.5, rot, "train_d", "seat137");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 29.0, y, z+0.5, rot, "train_d", "seat138");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 32.0, y, z+0.5, rot, "train_d", "seat139");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x - 15.0, y, z);
            Riders.spawn(world, x - 30.0, y, z);

        }

        // The line text is written to every entity with this identifier near the spawn point. For
        // a direction other than the four handled above, no part is spawned, but this call still
        // runs.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);

    }

    /**
     * Opening and closing share one VehicleB routine that takes a flag for the state and a sound
     * for the event.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_D.get());
    }
    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_D.get());
    }
}
