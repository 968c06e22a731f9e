// Stand-in for the host (GeckoLib): AnimatableManager, as the mod calls it.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Unlike GeckoLib's manager, this one keeps only the controllers, by name, and holds no extra data
 * or tick state.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return this.controllers;
    }

    @SuppressWarnings("unchecked")
    void addController(AnimationController<?> controller) {
        this.controllers.put(controller.getName(), (AnimationController<T>) controller);
    }

    public static class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        public ControllerRegistrar(AnimatableManager<?> manager) {
            this.manager = manager;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers)
                this.manager.addController(controller);
            return this;
        }
    }
}
