/*
 * Renders the SkwSeat entity with a SkwSeatModel through GeckoLib, and it is the one seat renderer
 * here that sets the inherited field to zero.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.SkwSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.SkwSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SkwSeatRender extends GeoEntityRenderer<SkwSeat> {
    public SkwSeatRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SkwSeatModel());
        // Zero here, where every other seat renderer in this package uses 0.5f, so edit this value
        // per renderer and not as a shared constant.
        this.f_114477_ = 0f;
    }

    @Override
    public void m_7392_(SkwSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {


        // The arguments reach the base renderer unchanged, and nothing is drawn before or after
        // this call.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
