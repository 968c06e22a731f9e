/*
 * Renders DTrainE entities with GeckoLib using a DTrainEModel the constructor creates.
 * getRenderType derives the render type only from the texture this renderer resolves for the
 * entity and ignores the remaining arguments.
 */
package com.lanravel.transportmod.entities.render.train_d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.entities.model.train_d.DTrainEModel;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class DTrainERender extends GeoEntityRenderer<DTrainE> {
    public DTrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainEModel());
        // Done after super so f_114477_ is left at 0.5F rather than at the parent's value.
        this.f_114477_ = 0.5F;
    }

    @Override
    public RenderType getRenderType(DTrainE animatable, float partialTicks, PoseStack stack, MultiBufferSource renderBuffers, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The texture is fetched fresh from the entity on each call; textureLocation is not
        // consulted.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
