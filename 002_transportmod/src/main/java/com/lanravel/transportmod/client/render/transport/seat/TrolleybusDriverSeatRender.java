/*
 * Renders the trolleybus driver seat entity through GeckoLib with a TrolleybusDriverSeatModel,
 * following the same constructor and pass-through pattern as the other seat renderers.
 */
package com.lanravel.transportmod.client.render.transport.seat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.seat.TrolleybusDriverSeatModel;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TrolleybusDriverSeatRender extends GeoEntityRenderer<TrolleybusDriverSeat> {
    public TrolleybusDriverSeatRender(EntityRendererProvider.Context renderManager) {
        // The renderer context goes straight to the base class together with a
        // TrolleybusDriverSeatModel built for this renderer only.
        super(renderManager, new TrolleybusDriverSeatModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(TrolleybusDriverSeat animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        // A pure delegation: the entity, yaw, partial tick, pose stack, buffers and light all
        // reach the base render unchanged.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
