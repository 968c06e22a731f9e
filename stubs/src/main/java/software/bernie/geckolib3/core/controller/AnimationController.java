// Stand-in for the host (GeckoLib): AnimationController (GeckoLib 3), as the mod calls it (state only, no animation maths).
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected final T animatable;
    protected final String name;
    public double transitionLengthTicks;
    protected final IAnimationPredicate<T> animationPredicate;
    protected AnimationBuilder currentAnimationBuilder;
    protected PlayState lastState = PlayState.STOP;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public String getName() {
        return this.name;
    }

    public void setAnimation(AnimationBuilder builder) {
        // This stub only stores the builder; GeckoLib 3 also checks it against the current one and
        // starts a transition when it changes.
        this.currentAnimationBuilder = builder;
    }

    public PlayState getLastState() {
        return this.lastState;
    }

    /** Runs the mod's predicate once, as the host does each frame before drawing. */
    public PlayState process(AnimationEvent<T> event) {
        event.setController(this);
        this.lastState = this.animationPredicate.test(event);
        return this.lastState;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<T extends IAnimatable> {
        <P extends IAnimatable> PlayState test(AnimationEvent<P> event);
    }
}
