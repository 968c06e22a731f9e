/*
 * Draws Police entities with PoliceVanModel through GeoEntityRenderer. It is typed on the same
 * Police class as PoliceCarRender, and the model handed to super is the only difference. The
 * constructor sets f_114477_, and the draw override just forwards.
 */
package com.lanravel.transportmod.client.render.traffic.emergency;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.emergency.PoliceVanModel;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders Police with PoliceVanModel; no text is drawn.
 */
public class PoliceVanRender extends GeoEntityRenderer<Police> {
    public PoliceVanRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PoliceVanModel());
        // Assigned after the superclass constructor, so this value stays.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(Police animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Passes every argument on unchanged. The van look comes only from PoliceVanModel.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
