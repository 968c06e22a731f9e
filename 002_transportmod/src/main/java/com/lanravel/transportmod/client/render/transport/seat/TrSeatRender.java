/*
 * Renders the TrSeat entity through GeckoLib with a TrSeatModel and leaves the inherited render
 * behaviour unchanged.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.TrSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TrSeatRender extends GeoEntityRenderer<TrSeat> {

    public TrSeatRender(EntityRendererProvider.Context renderManager) {
        // The TrSeatModel built here is the only model this renderer passes to its base class, and
        // it is made again for every new renderer.
        super(renderManager, new TrSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(TrSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        // Forwards the call with identical arguments, so the override currently changes no output.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
