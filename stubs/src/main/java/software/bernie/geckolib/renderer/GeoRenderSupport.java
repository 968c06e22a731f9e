// Stand-in for the host (GeckoLib): the step every GeckoLib renderer takes before drawing: the animation controllers' handlers run.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public final class GeoRenderSupport {
    private GeoRenderSupport() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void runControllers(Object animatable, float partialTick) {
        if (!(animatable instanceof GeoAnimatable geo) || geo.getAnimatableInstanceCache() == null)
            return;
        AnimatableManager<GeoAnimatable> manager = geo.getAnimatableInstanceCache().getManagerForId(0);
        // Limb swing is 0 and isMoving false here; GeckoLib derives both from an entity's
        // movement.
        for (AnimationController controller : manager.getAnimationControllers().values())
            controller.process(new AnimationState(geo, 0, 0, partialTick, false));
    }
}
