/*
 * Animates the railway barrier with two GeckoLib controllers that share one predicate based on the
 * block's ON flag. While ON is set, the lights clip and the down clip are held. While ON is clear,
 * the null lights clip and the up clip are held instead. RailwayBarrier sets ON, so this class
 * only reflects it, and getAnimatableInstanceCache returns the one cache built for this instance.
 */
package com.lanravel.transportmod.objects.blockentities.railway_barrier;

import com.lanravel.transportmod.core.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class RailwayBarrierBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * The lights switch with a transition length of 1, while the arm's controller uses 10, so the
     * arm blends between up and down over a longer transition.
     */
    private final AnimationController<?> lights_controller = new AnimationController<>(this, "lights_controller", 1, this::predicate);
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 10, this::predicate);

    public RailwayBarrierBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RAILWAY_BARRIER_ENTITY.get(), pos, state);
    }

    /**
     * Runs for both controllers and sets both animations each time. animationState is not read,
     * and CONTINUE is always returned, so neither controller stops.
     */
    private PlayState predicate(AnimationState animationState) {
        BlockState state = this.m_58900_();

        boolean on = state.m_61143_(RailwayBarrier.ON);

        if(on) {
            lights_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.railway_barrier.lights"));
            controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.railway_barrier.down"));
        } else {
            lights_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.railway_barrier.null"));
            controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.railway_barrier.up"));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Both controllers are added here; a controller left out would not play its clips.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lights_controller);
        controllers.add(controller);
    }

    /**
     * Created once per block entity from this instance.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}
