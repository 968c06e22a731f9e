/*
 * Draws RidableHatchback entities through GeoEntityRenderer with a RidableHatchbackModel created
 * once in the constructor. The constructor also sets f_114477_. The m_7392_ override only
 * forwards, so geometry, texture and animation all come from the model.
 */
package com.lanravel.transportmod.client.render.traffic.ridable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.ridable.RidableHatchbackModel;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders RidableHatchback with RidableHatchbackModel; no text is drawn.
 */
public class RidableHatchbackRender extends GeoEntityRenderer<RidableHatchback> {
    public RidableHatchbackRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RidableHatchbackModel());
        // After super(), so this 0.5f is the value f_114477_ keeps.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(RidableHatchback animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Pure pass-through with nothing done before or after the call.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
