/*
 * Draws Firetruck entities with GeckoLib. One FiretruckModel is created in the constructor and
 * kept for every Firetruck this renderer draws. The constructor also sets f_114477_, and m_7392_
 * only delegates to the superclass.
 */
package com.lanravel.transportmod.client.render.traffic.emergency;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.traffic.emergency.FiretruckModel;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders Firetruck with FiretruckModel; no text is drawn.
 */
public class FiretruckRender extends GeoEntityRenderer<Firetruck> {
    public FiretruckRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FiretruckModel());
        // Runs after super(), so the superclass constructor cannot replace this 0.5f.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(Firetruck animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Forwards all arguments untouched, so the drawing is exactly GeoEntityRenderer's.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
