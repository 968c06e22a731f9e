/*
 * A BBCar subclass with one GeckoLib controller that plays "animation.car." plus the stored
 * animation name. Its m_6075_ clears the m_21557_ flag in water, calls CarEvents.carMove with the
 * position captured at entry, sets "gear" near STOP blocks or "look" near TURN or STRAIGHT blocks,
 * and then runs the inherited step. After the inherited m_6667_ it spawns HATCHBACK_DESTROYED in
 * its place.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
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

public class Hatchback extends BBCar implements IAnimatable {

    /**
     * Hides the inherited factory. This is the one getFactory returns for hatchbacks.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Created after BBCar's constructor has run, because subclass field initialisers follow the
     * super call.
     */
    private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);

    public Hatchback(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * Called by the controller. It always returns CONTINUE. An unset or one-character name gives
     * "animation.car.null".
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The new entity sits at the floored block position of the car and takes its yaw as a
        // float.
        EntityEvents.spawnEntity(ModEntities.HATCHBACK_DESTROYED.get(), f_19853_, new BlockPos(this.m_20185_(), this.m_20186_(), this.m_20189_()), (float) EntityEvents.getYaw(this), "crashed");
    }

    @Override
    public void m_6075_() {
        // Read once at entry, so carMove works from the position held before this call moved
        // anything.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        if (EntityEvents.isInWater(this)) {
            this.m_21557_(false);
        }
        CarEvents.carMove(f_19853_, x, y, z, this);
        // Order matters: the check at 2 has priority over the check at 8. When no block matches,
        // the previous animation stays stored in NBT.
        if (BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()) {
            this.setAnimation("gear");
        } else if (BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()) {
            this.setAnimation("look");
        }
        // The inherited step runs only after movement and the animation choice.
        super.m_6075_();
    }
}
