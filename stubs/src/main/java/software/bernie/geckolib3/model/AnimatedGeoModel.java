// Stand-in for the host (GeckoLib): AnimatedGeoModel (GeckoLib 3), as the mod calls it. It is a GeckoLib 4 GeoModel as well, so one
// model object serves a renderer of either version: each GeckoLib 4 lookup reads the GeckoLib 3 one.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public abstract class AnimatedGeoModel<T> extends GeoModel<T> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return getModelLocation(animatable);
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return getTextureLocation(animatable);
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return getAnimationFileLocation(animatable);
    }
}
