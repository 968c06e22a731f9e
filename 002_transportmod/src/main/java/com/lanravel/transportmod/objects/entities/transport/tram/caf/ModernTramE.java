/*
 * Runs one ModernTramE entity: each m_6075_ call first exchanges speed, target speed, move speed,
 * pitch and the bellows name with the synced entity data. It then reads the doorsOpenRB flag of
 * the nearest ModernTramF ahead. It applies that flag as this entity's door state when a
 * ModernTramVL and a ModernTramVE are both found beside it, and then moves three seats. One shared
 * predicate turns the door, pitch and bellows state into the names of GeckoLib animations.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.caf;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class ModernTramE extends TransportE {
    /**
     * Transition lengths in ticks: bellows blends over 30, pitch over 10, and doors and size
     * switch after 1.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Synced copies of f_20953_, targetSpeed, moveSpeed, pitch and bellows. BELLOWS holds a
     * String, and the others hold the types shown in their generics.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ModernTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(ModernTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ModernTramE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ModernTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(ModernTramE.class, EntityDataSerializers.f_135030_);
    public ModernTramE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }
    /**
     * Any bellows string shorter than two characters, such as "" or "x", becomes "back". Longer
     * strings are returned unchanged.
     */
    @Override
    public String getBellowsAnimation() {
        String anim = bellows;
        if (anim.length() < 2) {
            return "back";
        } else {
            return anim;
        }
    }
    /**
     * Whichever controller calls this sets all four animations. Only the RB door state is
     * animated, and the bellows name becomes, for example, animation.modern_tram_e.bellows_back.
     */
    private PlayState predicate(AnimationState animationState){
        this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e." + getDoorsAnimation("RB")));
        this.pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e.pitch" + getPitchAnimation()));
        this.bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e.bellows_" + getBellowsAnimation()));
        this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e.size"));
        return PlayState.CONTINUE;
    }
    /**
     * Only controllers added here play, even though predicate sets an animation for each.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(this.b_doors_controller);
        controllers.add(this.pitch_controller);
        controllers.add(this.bellows_controller);
        controllers.add(this.size_controller);
    }
    /**
     * BELLOWS starts as "back", the same value getBellowsAnimation falls back to. The numeric
     * entries start at 0.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(BELLOWS, "back");
    }
    /**
     * On the server the fields are pushed into the synced entries, with f_20953_ and targetSpeed
     * cut to ints (12.9 becomes 12). Elsewhere the fields are overwritten from those entries.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
        }
    }
    @Override
    public void m_6075_() {
        // sync runs first so that everything below uses freshly synced values.
        sync();
        double y = PTMEntity.getY(this);
        int id = f_19848_;
        boolean backDoorsOpen = false;
        // The ModernTramF search is centred on the point for offset 12, with a radius of 20. If
        // none is found, backDoorsOpen stays false.
        double frontXpos = PTMCoords.getX(12, this);
        double frontZpos = PTMCoords.getZ(12, this);
        if (PTMEntity.exists(ModernTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(ModernTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
            backDoorsOpen = ((Transport)f).doorsOpenRB;
        }
        // Doors change only when a ModernTramVL near offset 4 and a ModernTramVE near offset -4
        // both exist within 10. Otherwise vl, ve and the doors keep their previous state.
        if (PTMEntity.exists(ModernTramVL.class, 10, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ModernTramVE.class, 10, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vl = PTMEntity.getNearest(ModernTramVL.class, 10, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            ve = PTMEntity.getNearest(ModernTramVE.class, 10, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
            // A single flag drives this entity's doors, so an open RB side on the ModernTramF
            // opens them and anything else closes them.
            if (backDoorsOpen) ModernTramF.doorsOpen(this); else ModernTramF.doorsClose(this);
        }
        // Seat keys are the id plus a fixed suffix, so id 57 gives 57seat210, keeping each
        // entity's seats apart.
        PTMEntity.moveSeatWith(id +"seat210", 1.02, 1.6, 1.56, this, "modern_tram_e", "tram_seat", 4, y, 4);
        PTMEntity.moveSeatWith(id +"seat211", -1.02, 1.6, 0.12, this, "modern_tram_e", "tram_seat_180", 0, y, 0);
        PTMEntity.moveSeatWith(id +"seat212", 0.46, 1.6, -2.7, this, "modern_tram_e", "tram_seat", -4, y, -4);
        // The superclass's m_6075_ runs last, after the doors and seats are placed.
        super.m_6075_();
    }
}
