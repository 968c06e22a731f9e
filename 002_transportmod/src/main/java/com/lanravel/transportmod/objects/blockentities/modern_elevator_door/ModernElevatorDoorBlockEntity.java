/*
 * Drives the modern elevator door's GeckoLib animations from its block state. Both animation
 * controllers share one predicate. Each time it is polled, the predicate reads LEFT and OPEN from
 * the current state. It then sets the shape controller to a left or right pose and the main
 * controller to the open or close animation for that side. The singleton cache returned at the end
 * holds the animation data GeckoLib looks up for this block entity.
 */
package com.lanravel.transportmod.objects.blockentities.modern_elevator_door;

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

public class ModernElevatorDoorBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Конструктор
     */
    public ModernElevatorDoorBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(ModBlockEntities.MODERN_ELEVATOR_DOOR_ENTITY.get(), blockPos, blockState);
    }

    /**
     * Все анимации
     */
    private final AnimationController<?> shape_controller = new AnimationController<>(this, "shape_controller", 1, this::predicate);
    /**
     * Both controllers use a 1-tick transition and the same predicate. Whichever controller polls
     * it sets the animation on both, so the two stay matched to the same state.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    /**
     * Получаем состояние
     */
    private PlayState predicate(AnimationState animationState) {
        // The state is read fresh on every poll, so a change to LEFT or OPEN shows up at the next
        // poll without any copy of it being stored here.
        BlockState state = this.m_58900_();
        boolean left = state.m_61143_(ModernElevatorDoor.LEFT);
        boolean open = state.m_61143_(ModernElevatorDoor.OPEN);

        // The shape pose depends only on LEFT. thenPlayAndHold plays the left or right layout once
        // and keeps its last frame.
        if (left) {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.left"));
        } else {
            shape_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.right"));
        }

        // Example: LEFT true and OPEN false gives close_l. When OPEN turns true, the controller
        // switches to open_l, plays it once and holds the open pose.
        if (left) {
            if (open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.open_l"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.close_l"));
            }
        } else {
            if (open) {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.open_r"));
            } else {
                controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_elevator_door.close_r"));
            }
        }

        // CONTINUE is returned on every path, so the predicate never stops either controller.
        return PlayState.CONTINUE;
    }

    /**
     * Регистрируем существующие анимации
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // shape_controller is registered before controller. Both are instance fields, so each
        // block entity owns its own pair.
        controllers.add(shape_controller);
        controllers.add(controller);
    }

    /**
     * Система для проигрывания анимаций через реестр
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return factory;
    }
}
