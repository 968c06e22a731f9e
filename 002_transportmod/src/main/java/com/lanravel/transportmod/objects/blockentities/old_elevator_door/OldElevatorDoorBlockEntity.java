/*
 * Picks the old elevator door's GeckoLib animations from its block state. One predicate serves
 * both controllers: on each poll it reads LEFT and OPEN through OldElevatorDoor's properties. It
 * sets the shape controller to the left or right pose and the main controller to open or close for
 * that side, and keeps both running. The singleton cache holds the animation data GeckoLib looks
 * up for this entity.
 */
package com.lanravel.transportmod.objects.blockentities.old_elevator_door;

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

public class OldElevatorDoorBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Конструктор
     */
    public OldElevatorDoorBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(ModBlockEntities.OLD_ELEVATOR_DOOR_ENTITY.get(), blockPos, blockState);
    }

    /**
     * Все анимации
     */
    private final AnimationController<?> shape_controller = new AnimationController<>(this, "shape_controller", 1, this::predicate);
    /**
     * Each controller has a 1-tick transition and calls the same predicate. Because the predicate
     * sets animations on both, the two cannot settle on different states.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    /**
     * Получаем состояние
     */
    private PlayState predicate(AnimationState animationState) {
        // The state is read on every poll, so a wrench toggle or a LEFT change made by the block
        // shows up at the next poll without any copy being stored here.
        BlockState state = this.m_58900_();
        boolean left = state.m_61143_(OldElevatorDoor.LEFT);
        boolean open = state.m_61143_(OldElevatorDoor.OPEN);

        // LEFT true plays the left layout and false plays the right one; each is held on its last
        // frame.
        if (left) {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.left"));
        } else {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.right"));
        }

        // Example: a right-hand door (LEFT false) that the wrench opens moves from close_r to
        // open_r. It stays in the open pose until the block's close timer sets OPEN false, which
        // switches it to close_r.
        if (left) {
            if (open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.open_l"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.close_l"));
            }
        } else {
            if (open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.open_r"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_elevator_door.close_r"));
            }
        }

        // CONTINUE is returned on every path, so neither controller is ever stopped.
        return PlayState.CONTINUE;
    }

    /**
     * Регистрируем существующие анимации
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // shape_controller is added before controller. Both are per-instance fields, so each door
        // has its own pair.
        controllers.add(shape_controller);
        controllers.add(controller);
    }

    /**
     * Система для проигрывания анимаций через реестр
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    /**
     * GeckoLib reads animation data through this getter, and the same cache object is returned on
     * every call.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}
