// Stand-in for the host (GeckoLib): AnimationEvent (GeckoLib 3), as the mod calls it.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final float partialTick;
    private final boolean isMoving;
    private AnimationController<?> controller;

    /**
     * limbSwing and limbSwingAmount are dropped here; GeckoLib 3 keeps both and has getters for
     * them.
     */
    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    public AnimationController<?> getController() {
        return this.controller;
    }

    public void setController(AnimationController<?> controller) {
        this.controller = controller;
    }
}
