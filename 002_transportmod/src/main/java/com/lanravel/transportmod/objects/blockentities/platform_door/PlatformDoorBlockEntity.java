/*
 * Drives the platform door's animations through two GeckoLib controllers that share one predicate.
 * Each time the predicate runs, it reads SINGLE, LEFT and OPEN from the current block state. It
 * then sets a held shape clip on one controller and a held open or close clip on the other, so the
 * visuals follow whatever state the block holds. The block entity type comes from
 * ModBlockEntities, and getAnimatableInstanceCache gives GeckoLib the one cache this instance
 * owns.
 */
package com.lanravel.transportmod.objects.blockentities.platform_door;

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

public class PlatformDoorBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Picks the door's shape variant; it is separate from controller, so the shape and the open or
     * close motion play at the same time.
     */
    private final AnimationController<?> shape_controller = new AnimationController<>(this, "shape_controller", 1, this::predicate);
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    public PlatformDoorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PLATFORM_DOOR_ENTITY.get(), pos, state);
    }

    /**
     * Both controllers call this, so each call sets both animations; the animationState argument
     * is not read. Shape: a double door gets left or right from LEFT, and a single door gets
     * single. Motion: LEFT alone picks the _l or _r clip, even for a single door, and OPEN picks
     * open or close. Example: SINGLE false, LEFT false, OPEN true gives right and open_r. It
     * always returns CONTINUE, so neither controller stops.
     */
    private PlayState predicate(AnimationState animationState) {
        BlockState state = this.m_58900_();

        boolean single = state.m_61143_(PlatformDoor.SINGLE);
        boolean left = state.m_61143_(PlatformDoor.LEFT);
        boolean open = state.m_61143_(PlatformDoor.OPEN);

        if(!single && left) {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.left"));
        } else if(!single && !left) {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.right"));
        } else {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.single"));
        }

        if(left) {
            if(open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.open_l"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.close_l"));
            }
        } else {
            if(open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.open_r"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.platform_door.close_r"));
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * Both controllers must be added here to run; a controller left out keeps its clips unplayed.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(shape_controller);
        controllers.add(controller);
    }

    /**
     * One cache per block entity, built from this instance and returned unchanged on every call
     * below.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}
