/*
 * Draws Ambulance entities with GeckoLib. The constructor binds one AmbulanceModel to the
 * superclass and sets f_114477_ to 0.5f. The m_7392_ override forwards straight to
 * GeoEntityRenderer, so asset paths live entirely in the model.
 */
package com.lanravel.transportmod.client.render.traffic.emergency;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.emergency.AmbulanceModel;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders Ambulance with AmbulanceModel; no text is drawn.
 */
public class AmbulanceRender extends GeoEntityRenderer<Ambulance> {
    public AmbulanceRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AmbulanceModel());
        // Set after super(), so 0.5f is the value f_114477_ keeps.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(Ambulance animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Same six arguments, same order, so the output matches the superclass exactly.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
