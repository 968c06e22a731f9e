package com.lanravel.transportmod.client.render.traffic.traffic.destroyed;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.traffic.destroyed.MotorbikeDestroyedModel;
import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders a motorbike wreck with MotorbikeDestroyedModel. Typed on CarDestroyed, the base of every wreck type, so one class
 * serves the wreck types registered with it.
 */
public class MotorbikeDestroyedRender extends GeoEntityRenderer<CarDestroyed> {
    public MotorbikeDestroyedRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MotorbikeDestroyedModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(CarDestroyed animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
