/*
 * An animated BBCar subclass whose controller plays "animation.car." plus the stored name. On each
 * m_6075_ call it moves with CarEvents.carMove from its entry position and sets "gear" or "look"
 * from the blocks ahead before the inherited step. Unlike the other cars shown, it has no water
 * check and does not override m_6667_, so this class spawns no destroyed entity itself.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.init.ModBlocks;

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

public class Motorbike extends BBCar implements IAnimatable {

    /**
     * Hides BBCar's factory. This is the instance getFactory returns.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);

    public Motorbike(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Rebuilt on every call from NBT, and always returns CONTINUE. An empty stored name yields
        // "animation.car.null".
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
    public void m_6075_() {
        // Read at entry and passed to carMove unchanged.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CarEvents.carMove(f_19853_, x, y, z, this);
        // "gear" from a STOP or STOP_TURN at 2 takes priority over "look" from a TURN or STRAIGHT
        // at 8.
        if (BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()) {
            this.setAnimation("gear");
        } else if (BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()) {
            this.setAnimation("look");
        }
        super.m_6075_();
    }
}
