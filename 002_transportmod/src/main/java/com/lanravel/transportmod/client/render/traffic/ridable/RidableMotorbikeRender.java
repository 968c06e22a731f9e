/*
 * Draws RidableMotorbike entities with GeckoLib. The constructor hands one RidableMotorbikeModel
 * to the superclass and sets f_114477_ to 0.5f, the same value as the car renderers. The draw
 * override forwards unchanged.
 */
package com.lanravel.transportmod.client.render.traffic.ridable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.ridable.RidableMotorbikeModel;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableMotorbike;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders RidableMotorbike with RidableMotorbikeModel; no text is drawn.
 */
public class RidableMotorbikeRender extends GeoEntityRenderer<RidableMotorbike> {
    public RidableMotorbikeRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RidableMotorbikeModel());
        // Set after the superclass constructor runs, so it is not replaced.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(RidableMotorbike animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // All six arguments are passed on as received.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
