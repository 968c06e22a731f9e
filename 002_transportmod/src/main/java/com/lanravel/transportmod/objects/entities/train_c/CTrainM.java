/*
 * Updates a middle train car that copies speed and door state from the nearest CTrainF ahead. It
 * places itself between a CTrainVC bogie ahead and a CTrainVM bogie behind, taking its yaw, pitch
 * and location from them. A pitch magnitude above 30 forces fixed speed values and deals damage.
 * NBT values through EntityEvents carry state between the linked entities and into the GeckoLib
 * predicate that picks the door and pitch animations. The Move flag brackets the update, and
 * super.m_6075_ runs last.
 */
package com.lanravel.transportmod.objects.entities.train_c;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@SuppressWarnings("rawtypes")
public class CTrainM extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    /**
     * Pitch blends over a 10-tick transition, while the door controllers use 1 tick.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public CTrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    // Doors L
    public void setDoorsLAnimation(boolean value) {
        // The flag is kept in NBT through EntityEvents, the same store the predicate reads through
        // getDoorsLAnimation.
        EntityEvents.setLogicNBT("DoorsOpenL",value,this);
    }
    public String getDoorsLAnimation() {
        if(EntityEvents.getLogicNBT("DoorsOpenL",this))return "doors_open_l"; else return "doors_close_l";
    }

    // Doors R
    public void setDoorsRAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenR",value,this);
    }
    public String getDoorsRAnimation() {
        if(EntityEvents.getLogicNBT("DoorsOpenR",this))return "doors_open_r"; else return "doors_close_r";
    }

    @SuppressWarnings("unchecked")
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // All three controllers share this predicate, so any call refreshes every animation; for
        // example, DoorsOpenR false yields animation.c_train_m.doors_close_r.
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m." + getDoorsRAnimation()));
        // Only the pitch animation loops, and its suffix follows pitch with no dot between them.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m.pitch" + getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_l_controller);
        data.addAnimationController(doors_r_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_6075_() {
        double y = this.m_20186_();

        // A call that arrives while Move is true skips the coupling block and only moves the
        // seats.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            boolean frontDoorsL = false;
            boolean frontDoorsR = false;

            // There is a single search point at offset 14 and no fallback car type, so without a
            // CTrainF within 40 of it the car stops.
            double frontXpos = EntityCoords.getX(14, this);
            double frontZpos = EntityCoords.getZ(14, this);
            double id = EntityEvents.getNumberNBT("ID", this);

            if (EntityEvents.exists(CTrainF.class, 40.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(CTrainF.class, 40.0D, this.f_19853_, frontXpos, y, frontZpos, id);

                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

                // The door flags stay false when no CTrainF is found, so doorsClose runs whenever
                // both bogies are present.
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
            } else {
                EntityEvents.setNumberNBT("MoveSpeed", 0.0D, this);
                EntityEvents.setNumberNBT("Speed", 0.0D, this);
            }

            // Bogies are searched within 8 of the points at offsets 4 and -4; if either is
            // missing, nothing below runs.
            if (EntityEvents.exists(CTrainVC.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) && EntityEvents.exists(CTrainVM.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vc = EntityEvents.getNearest(CTrainVC.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity vm = EntityEvents.getNearest(CTrainVM.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

                double xPos = (vc.m_20185_() + vm.m_20185_()) / 2.0;
                double yPos = (vc.m_20186_() + vm.m_20186_()) / 2.0;
                double zPos = (vc.m_20189_() + vm.m_20189_()) / 2.0;
                double yaw = ((VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm))) + VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm))) / 2.0;
                // For example, vm two blocks above vc gives a pitch of 10.
                double pitch = (vm.m_20186_() - vc.m_20186_()) * 5.0;

                // Анимация поворота
                if (EntityEvents.exists(CTrainF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(CTrainF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id);
                    // When the yaw exactly equals the CTrainF's and is a diagonal, the car is
                    // placed at offset -0.5 from vc instead of the midpoint, keeping the midpoint
                    // height.
                    if ((EntityEvents.getYaw(f) == yaw) && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(-0.5, vc), yPos, EntityCoords.getZs(-0.5, vc), this);
                    } else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                // Анимация наклона
                this.setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);

                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // Авария при движении под наклоном
                if (Math.abs(pitch) > 30.0) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20.0, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0.0, this);

                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1F, this);
                }

                // Открытие/закрытие дверей
                if (frontDoorsL || frontDoorsR) {
                    if (frontDoorsL) doorsOpen("L"); else this.setDoorsLAnimation(false);
                    if (frontDoorsR) doorsOpen("R"); else this.setDoorsRAnimation(false);
                } else {
                    doorsClose();
                }
            }
        }
        // Seats move on every call whatever the Move guard says, using the y read before any
        // setLocation.
        EntityEvents.moveSeatWith("seat124", -1.62D, 2.68D, 4.1D, this, "c_train_m", "tr_seat", 4.0, y, 4.0);
        EntityEvents.moveSeatWith("seat125", 1.62D, 2.68D, -3.1D, this, "c_train_m", "tr_seat_90", -3.0, y, -3.0);
        EntityEvents.moveSeatWith("seat126", -1.62D, 2.68D, -4.3D, this, "c_train_m", "tr_seat", -4.0, y, -4.0);

        // Clearing Move here lets the next call reposition the car again.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }


    private void doorsOpen(String s) {
        CTrainF.trainDoorsOpen(s, this);
        // A side other than R or L runs CTrainF.trainDoorsOpen without setting any flag.
        if (s == "R") this.setDoorsRAnimation(true);
        else if (s == "L")this.setDoorsLAnimation(true);
    }

    private void doorsClose() {
        // The shared CTrainF close routine runs first, then both flags are cleared so the
        // predicate shows closed doors.
        CTrainF.trainDoorsClose(this);
        this.setDoorsLAnimation(false);
        this.setDoorsRAnimation(false);
    }
}
