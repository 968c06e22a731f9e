/*
 * Renders the tram driver seat entity through GeckoLib with a TramDriverSeatModel and adds no
 * drawing of its own on top of the base class.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.TramDriverSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TramDriverSeatRender extends GeoEntityRenderer<TramDriverSeat> {
    public TramDriverSeatRender(EntityRendererProvider.Context renderManager) {
        // The base constructor receives both the renderer context and a new TramDriverSeatModel
        // created for this renderer alone.
        super(renderManager, new TramDriverSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(TramDriverSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        // Nothing is done before or after the super call, so the frame is drawn exactly as the
        // base class draws it.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
