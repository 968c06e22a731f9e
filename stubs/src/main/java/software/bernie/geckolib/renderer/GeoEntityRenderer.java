// Stand-in for the host (GeckoLib): GeoEntityRenderer, as the mod calls it (no drawing).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Unlike GeckoLib, whose renderer requires T to be both an Entity and a GeoAnimatable, this stub
 * accepts any T.
 */
public class GeoEntityRenderer<T> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return m_5478_(animatable);
    }

    /** Resolves the model's resources and runs the animatable's controllers; draws nothing. */
    @Override
    public void m_7392_(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.model.getModelResource(animatable);
        this.model.getTextureResource(animatable);
        this.model.getAnimationResource(animatable);
        GeoRenderSupport.runControllers(animatable, partialTick);
        super.m_7392_(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
