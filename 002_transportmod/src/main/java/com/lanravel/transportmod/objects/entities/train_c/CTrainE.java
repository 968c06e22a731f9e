/*
 * Drives one car of a coupled train that follows other entities rather than moving on its own. On
 * each update it copies speed from the nearest CTrainF ahead, falling back to a CTrainM or to
 * zero. It then places itself between a CTrainVL bogie ahead and a CTrainVE bogie behind, derives
 * yaw and pitch from them, and mirrors the front car's doors. State passes through NBT flags and
 * numbers read and written by EntityEvents, and the same flags feed the GeckoLib predicate that
 * picks the door, screen and pitch animations. The "Move" flag brackets the update, and
 * super.m_6075_ runs last.
 */
package com.lanravel.transportmod.objects.entities.train_c;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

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
public class CTrainE extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Door and screen controllers get a transition length of 1 tick and pitch gets 10, so pitch
     * changes blend more slowly.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);



    public CTrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    // Doors L
    public void setDoorsLAnimation(boolean value) {
        // The flag lives in NBT through EntityEvents, so getDoorsLAnimation and the door logic in
        // m_6075_ read the same stored value.
        EntityEvents.setLogicNBT("DoorsOpenL",value,this);
    }
    public String getDoorsLAnimation() {
        // Turns the stored flag into an animation suffix: true gives doors_open_l and false gives
        // doors_close_l.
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
        // All four controllers share this predicate, so a call from any one of them refreshes
        // every animation; for example, DoorsOpenL true gives animation.c_train_e.doors_open_l.
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_e." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_e." + getDoorsRAnimation()));
        // Screen and pitch animations are added with looping on, while the door animations are
        // added without it.
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_e." + getScrAnimation(), true));
        // There is no dot after pitch here, so the getPitchAnimation value is appended directly to
        // the name.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_e.pitch" + getPitchAnimation(), true));
        // CONTINUE keeps each controller playing; this predicate never stops an animation.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Only the controllers registered here are driven by GeckoLib for this entity.
        data.addAnimationController(doors_l_controller);
        data.addAnimationController(doors_r_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_6075_() {
        // Coordinates are read once at the start, and later setLocation calls do not update these
        // locals, so the seat placement below uses the y from before the move.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        // The Move flag guards the coupling work: it is set here and cleared near the end, so a
        // call that arrives while it is true skips straight to the screen and seat updates.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            boolean isFrontOn = false;

            // Linked cars are looked up from two search points, the EntityCoords offset 26 for a
            // CTrainF and offset 14 for a CTrainM.
            double frontXpos = EntityCoords.getX(26, this);
            double frontZpos = EntityCoords.getZ(26, this);
            double middleXpos = EntityCoords.getX(14, this);
            double middleZpos = EntityCoords.getZ(14, this);
            // This ID number is passed to both car lookups, while the bogie lookups below take
            // none.
            double id = EntityEvents.getNumberNBT("ID", this);

            // The lookups run in order of preference: a CTrainF within 48 of the front point wins,
            // then a CTrainM within 40 of the middle point, and otherwise both speeds are set to
            // zero.
            if (EntityEvents.exists(CTrainF.class, 48.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(CTrainF.class, 48.0D, this.f_19853_, frontXpos, y, frontZpos, id);

                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

                // Door and engine state come only from a CTrainF; in the other two branches they
                // stay false, which later closes both doors.
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
                isFrontOn = EntityEvents.getLogicNBT("Engine", front);
                // The screen animation name is scr_ followed by the line direction VehicleEvents
                // reports for the front car.
                this.setScrAnimation("scr_"+ VehicleEvents.lineDirection(front));

                CTrainF.soundC(this.f_19853_, x, y, z, front, this, isFrontOn);
            } else if (EntityEvents.exists(CTrainM.class, 40.0D, this.f_19853_, middleXpos, y, middleZpos, id)) {
                Entity middle = EntityEvents.getNearest(CTrainM.class, 40.0D, this.f_19853_, middleXpos, y, middleZpos, id);

                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", middle), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", middle), this);
            } else {
                EntityEvents.setNumberNBT("MoveSpeed", 0.0D, this);
                EntityEvents.setNumberNBT("Speed", 0.0D, this);
            }

            // Both bogies must be found within 10 of the points at offsets 4 and -4; if either is
            // missing, position, rotation, pitch and doors all stay as they were.
            if (EntityEvents.exists(CTrainVL.class, 10.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) && EntityEvents.exists(CTrainVE.class, 10.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vl = EntityEvents.getNearest(CTrainVL.class, 10.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity ve = EntityEvents.getNearest(CTrainVE.class, 10.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

                // The car sits at the midpoint of its bogies; for example, bogie x values of 10
                // and 18 give an xPos of 14.
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2.0;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2.0;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2.0;
                // Yaw is the mean of the two bogie yaws after VehicleEvents.correctRot1 and
                // correctRot2 are applied.
                double yaw = ((VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve))) + VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve))) / 2.0;
                // The height gap is scaled by 5, so ve one block above vl gives a pitch of 5.0 and
                // one block below gives -5.0.
                double pitch = (ve.m_20186_() - vl.m_20186_()) * 5.0;

                // Анимация поворота
                if (EntityEvents.exists(CTrainM.class, 28.0, this.f_19853_, middleXpos, y, middleZpos, id)) {
                    Entity f = EntityEvents.getNearest(CTrainM.class, 28.0, this.f_19853_, middleXpos, y, middleZpos, id);
                    // When the nearby CTrainM's yaw exactly equals a diagonal yaw (45, 135, 225 or
                    // 315), the car is placed at the offset-4 point from vl instead, keeping the
                    // midpoint height.
                    if ((EntityEvents.getYaw(f) == yaw) && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(4, vl), yPos, EntityCoords.getZs(4, vl), this);
                    } else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                // Анимация наклона
                this.setPitchAnimation((float) pitch);
                // Pitch is also saved to NBT under Pitch, alongside the animation value.
                EntityEvents.setNumberNBT("Pitch", pitch, this);

                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // Открытие/закрытие дверей
                if (frontDoorsL || frontDoorsR) {
                    // Each side is mirrored on its own: a closed side only has its flag cleared
                    // here, and CTrainF.trainDoorsClose runs only through doorsClose, when both
                    // front sides are shut.
                    if (frontDoorsL) doorsOpen("L"); else this.setDoorsLAnimation(false);
                    if (frontDoorsR) doorsOpen("R"); else this.setDoorsRAnimation(false);
                } else {
                    doorsClose();
                }
            }
        }
        // The screen and seats are repositioned on every call, even when the Move guard skipped
        // the coupling block.
        EntityEvents.moveScrWith("scr105", 0.0D, 0.0D, 0.0D, this);
        EntityEvents.moveSeatWith("seat127", 1.62D, 2.68D, 4.1D, this, "c_train_e", "tr_seat_90", 4, y, 4);
        EntityEvents.moveSeatWith("seat128", -1.62D, 2.68D, -4.1D, this, "c_train_e", "tr_seat", -4, y, -4);
        EntityEvents.moveSeatWith("seat129", 0.0D, 2.86D, -5.6, this, "c_train_e", "tr_driver_seat", -6, y, -6);

        // Clearing Move before super.m_6075_ lets the next call run the coupling block again.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }


    private void doorsOpen(String s) {
        CTrainF.trainDoorsOpen(s, this);
        // A side other than R or L still triggers CTrainF.trainDoorsOpen but sets no flag.
        if (s == "R") this.setDoorsRAnimation(true);
        else if (s == "L")this.setDoorsLAnimation(true);
    }

    private void doorsClose() {
        // The shared CTrainF routine runs first, then both flags are cleared so the predicate
        // picks doors_close_l and doors_close_r.
        CTrainF.trainDoorsClose(this);
        this.setDoorsLAnimation(false);
        this.setDoorsRAnimation(false);
    }
}
