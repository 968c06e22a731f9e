// Stand-in for the host (GeckoLib): AnimationBuilder (GeckoLib 3), as the mod calls it.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<String> animationNames = new ArrayList<>();
    /**
     * Loop flags are stored but never read in this stub; GeckoLib applies them when playing.
     */
    private final List<Boolean> loops = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName) {
        return addAnimation(animationName, null);
    }

    public AnimationBuilder addAnimation(String animationName, Boolean shouldLoop) {
        this.animationNames.add(animationName);
        this.loops.add(shouldLoop);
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
