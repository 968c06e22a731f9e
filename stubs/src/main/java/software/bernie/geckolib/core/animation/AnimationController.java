// Stand-in for the host (GeckoLib): AnimationController, as the mod calls it (state only, no animation maths).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;
    protected PlayState lastState = PlayState.STOP;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public AnimationController<T> setAnimation(RawAnimation rawAnimation) {
        this.currentRawAnimation = rawAnimation;
        return this;
    }

    public PlayState getLastState() {
        return this.lastState;
    }

    /** Runs the mod's state handler once, as the host does each frame before drawing. */
    public PlayState process(AnimationState<T> state) {
        state.withController(this);
        this.lastState = this.stateHandler.handle(state);
        return this.lastState;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
