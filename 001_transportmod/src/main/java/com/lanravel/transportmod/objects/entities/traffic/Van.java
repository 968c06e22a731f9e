/*
 * Van is a traffic car built the same way as Sedan and Truck, leaving a VAN_DESTROYED entity when
 * m_6667_ runs. Its tick moves it through CarEvents.carMove and then chooses an animation string
 * from blocks ahead. A stop marker two ahead gives "gear", and a turn or straight marker eight
 * ahead gives "look". The GeckoLib controller then plays "animation.car." plus that string until
 * the string changes.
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

public class Van extends BBCar implements IAnimatable {
    /**
     * The factory is created once with the entity and exposed through getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The controller is created together with the entity, with a 1-tick blend between clips.
     * predicate refers back to it to set the clip.
     */
    private AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);

    public Van(EntityType<? extends PathfinderMob> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * Called by the controller on each pass. A stored string of "gear" yields the clip
     * "animation.car.gear", and CONTINUE keeps playback going.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        controller.setAnimation(new AnimationBuilder().addAnimation("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The wreck spawns at BlockPos(x, y, z) floored from the three position values, turned to
        // the van's yaw and tagged "crashed".
        EntityEvents.spawnEntity(ModEntities.VAN_DESTROYED.get(), f_19853_, new BlockPos(m_20185_(), m_20186_(), m_20189_()), (float) EntityEvents.getYaw(this), "crashed");
    }

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        if(EntityEvents.isInWater(this)) m_21557_(false);

        CarEvents.carMove(f_19853_, x, y, z, this);

        // The stop check comes first, so a stop block two ahead beats a turn block eight ahead.
        // When nothing matches, the last string persists.
        if (BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP.get() || BlockEvents.getBlockInFront(this, 2, -1) == ModBlocks.STOP_TURN.get()) {
            this.setAnimation("gear");
        } else if (BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || BlockEvents.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()) {
            this.setAnimation("look");
        }

        // The parent tick runs at the end, so it sees this tick's movement call and animation
        // string.
        super.m_6075_();
    }
}
