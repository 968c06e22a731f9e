/*
 * Draws the ATrainVB entity with ATrainVBModel and no text. Its m_7392_ override only forwards to
 * GeoEntityRenderer, so it keeps no renderer context.
 */
package com.lanravel.transportmod.client.render.transport.train.a;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.a.ATrainVBModel;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVB;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ATrainVBRender extends GeoEntityRenderer<ATrainVB> {
    public ATrainVBRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ATrainVBModel());
        // 0.5f is the value that every renderer in this package assigns to f_114477_.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(ATrainVB animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // All six arguments pass through unchanged, so the output matches the inherited method.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
