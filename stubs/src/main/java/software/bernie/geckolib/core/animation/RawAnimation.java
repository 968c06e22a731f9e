// Stand-in for the host (GeckoLib): RawAnimation, as the mod calls it.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> animationNames = new ArrayList<>();
    /**
     * Loop types are kept as plain names here; GeckoLib stores a LoopType with each animation
     * stage.
     */
    private final List<String> loopTypes = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        return then(animationName, "LOOP");
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        return then(animationName, "HOLD_ON_LAST_FRAME");
    }

    private RawAnimation then(String animationName, String loopType) {
        this.animationNames.add(animationName);
        this.loopTypes.add(loopType);
        return this;
    }

    public List<String> getAnimationNames() {
        return this.animationNames;
    }

    @Override
    public String toString() {
        return String.join(" -> ", this.animationNames);
    }
}
