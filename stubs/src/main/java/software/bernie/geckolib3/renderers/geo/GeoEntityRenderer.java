// Stand-in for the host (GeckoLib): GeoEntityRenderer (GeckoLib 3), as the mod calls it (no drawing).
// It takes any GeoModel, and an AnimatedGeoModel is one, so a GeckoLib 3 renderer can draw a GeckoLib 4 model.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderSupport;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public abstract class GeoEntityRenderer<T> extends EntityRenderer<T> {
    protected final GeoModel<T> modelProvider;

    protected GeoEntityRenderer(EntityRendererManager renderManager, GeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    protected GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    public ResourceLocation getTextureLocation(T entity) {
        return this.modelProvider.getTextureResource(entity);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        ResourceLocation texture = func_110775_a(entity);
        return texture != null ? texture : getTextureLocation(entity);
    }

    public RenderType getRenderType(T animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(textureLocation);
    }

    /** Resolves the model's resources and render type and runs the animatable's controllers (GeckoLib 3 or 4); draws nothing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.modelProvider.getModelResource(entity);
        this.modelProvider.getAnimationResource(entity);
        getRenderType(entity, partialTick, poseStack, bufferSource, null, packedLight, getTextureLocation(entity));
        if (entity instanceof IAnimatable animatable && animatable.getFactory() != null) {
            // Every entity shares the data under id 0 and gets limb swing 0 and isMoving false;
            // GeckoLib 3 keys the data by the entity's unique id and derives the movement values
            // from the entity.
            for (AnimationController controller : animatable.getFactory().getOrCreateAnimationData(0).getAnimationControllers().values())
                controller.process(new AnimationEvent(animatable, 0, 0, partialTick, false));
        }
        // GeckoLib 3's renderer has no step for GeckoLib 4 controllers; this stub runs them as
        // well, so an entity of either kind animates.
        GeoRenderSupport.runControllers(entity, partialTick);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
