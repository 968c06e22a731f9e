/*
 * Renders the bus driver seat entity through GeckoLib with a BusDriverSeatModel, adding nothing to
 * the inherited drawing apart from the value set in the constructor.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.BusDriverSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BusDriverSeatRender extends GeoEntityRenderer<BusDriverSeat> {
    public BusDriverSeatRender(EntityRendererProvider.Context renderManager) {
        // A new model object is built for each renderer instance, so this renderer does not share
        // its model with the other seat renderers.
        super(renderManager, new BusDriverSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(BusDriverSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        // The override passes all six arguments on unchanged, so the result is the same as the
        // inherited method's.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
