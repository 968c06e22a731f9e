// Stand-in for the host (GeckoLib): GeoBlockRenderer, as the mod calls it (no drawing).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T> implements BlockEntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    /** Resolves the model's resources, runs the controllers and the post-render step; draws nothing. */
    @Override
    public void m_6922_(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.model.getModelResource(animatable);
        this.model.getTextureResource(animatable);
        this.model.getAnimationResource(animatable);
        GeoRenderSupport.runControllers(animatable, partialTick);
        // postRender gets an empty model and a null buffer here; GeckoLib passes the baked model
        // and the vertex consumer it draws with.
        postRender(poseStack, animatable, new BakedGeoModel(), bufferSource, null, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
    }

    public void postRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}
