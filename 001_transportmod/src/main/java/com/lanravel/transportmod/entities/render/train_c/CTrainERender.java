/*
 * Renders CTrainE entities through GeckoLib using a CTrainEModel that this renderer creates for
 * itself. getRenderType builds its render type from this renderer's own texture lookup for the
 * entity, not from the textureLocation argument.
 */
package com.lanravel.transportmod.entities.render.train_c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.entities.model.train_c.CTrainEModel;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CTrainERender extends GeoEntityRenderer<CTrainE> {
    public CTrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainEModel());
        // Set after super returns, so 0.5F replaces any value the parent constructor left in the
        // inherited f_114477_.
        this.f_114477_ = 0.5F;
    }

    @Override
    public RenderType getRenderType(CTrainE animatable, float partialTicks, PoseStack stack, MultiBufferSource renderBuffers, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The parameters other than animatable are unused, so the result depends only on the
        // entity.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
