/*
 * Draws CTrainM entities with GeckoLib, backed by a CTrainMModel created in the constructor. Each
 * frame, getRenderType turns the entity's texture into a render type and ignores the buffer, light
 * and texture arguments it receives.
 */
package com.lanravel.transportmod.entities.render.train_c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.entities.model.train_c.CTrainMModel;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CTrainMRender extends GeoEntityRenderer<CTrainM> {
    public CTrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainMModel());
        // Placed after super so the inherited f_114477_ ends up as 0.5F.
        this.f_114477_ = 0.5F;
    }

    @Override
    public RenderType getRenderType(CTrainM animatable, float partialTicks, PoseStack stack, MultiBufferSource renderBuffers, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only animatable matters here; the same entity always yields the type built from its
        // current texture.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
