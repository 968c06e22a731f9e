/*
 * Renders the passenger tram seat entity with a TramSeatModel through GeckoLib, setting one
 * inherited value and otherwise relying on the base class.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.TramSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TramSeatRender extends GeoEntityRenderer<TramSeat> {
    public TramSeatRender(EntityRendererProvider.Context renderManager) {
        // A separate TramSeatModel is created for each renderer instance and handed to the base
        // class.
        super(renderManager, new TramSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(TramSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        // The six arguments pass through unchanged, so this method produces the same output as the
        // method it overrides.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
