/*
 * Renders DTrainVF entities with GeckoLib. The constructor creates a new DTrainVFModel for this
 * renderer. getRenderType builds the render type from this renderer's texture lookup for the
 * entity and leaves the textureLocation, pose, buffer and light arguments unused.
 */
package com.lanravel.transportmod.entities.render.train_d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.entities.model.train_d.DTrainVFModel;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DTrainVFRender extends GeoEntityRenderer<DTrainVF> {
    public DTrainVFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainVFModel());
        // Done after the parent constructor so f_114477_ keeps the value 0.5F.
        this.f_114477_ = 0.5F;
    }

    @Override
    public RenderType getRenderType(DTrainVF animatable, float partialTicks, PoseStack stack,
                                    MultiBufferSource renderBuffers, VertexConsumer vertexBuilder, int packedLightIn,
                                    ResourceLocation textureLocation) {
        // Ignores textureLocation, so callers cannot swap the texture through that argument; the
        // entity's own lookup decides.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
