// Stand-in for the host (GeckoLib): AnimationData (GeckoLib 3), as the mod calls it.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * This stub keeps only the controller map; GeckoLib's class also carries tick-timing state.
 */
public class AnimationData {
    @SuppressWarnings("rawtypes")
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();

    @SuppressWarnings("rawtypes")
    public AnimationController addAnimationController(AnimationController value) {
        return this.animationControllers.put(value.getName(), value);
    }

    @SuppressWarnings("rawtypes")
    public Map<String, AnimationController> getAnimationControllers() {
        return this.animationControllers;
    }
}
