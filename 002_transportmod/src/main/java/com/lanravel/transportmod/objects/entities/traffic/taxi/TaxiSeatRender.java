/*
 * Renders TaxiSeat through GeckoLib with a TaxiSeatModel. The constructor sets f_114477_ to 0.5,
 * and the render override only forwards its arguments to the superclass, so drawing is entirely
 * GeckoLib's default for that model.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TaxiSeatRender extends GeoEntityRenderer<TaxiSeat> {
    public TaxiSeatRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TaxiSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(TaxiSeat animatable, float entityYaw, float partialTick, PoseStack stack,
            MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
