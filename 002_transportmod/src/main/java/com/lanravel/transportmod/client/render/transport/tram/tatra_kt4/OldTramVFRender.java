/*
 * Client renderer tying the OldTramVF entity to its GeckoLib model; the constructor supplies the
 * model, and GeoEntityRenderer does all the drawing.
 */
package com.lanravel.transportmod.client.render.transport.tram.tatra_kt4;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.tram.tatra_kt4.OldTramVFModel;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders OldTramVF with its GeckoLib model only.
 */
public class OldTramVFRender extends GeoEntityRenderer<OldTramVF> {
    public OldTramVFRender(EntityRendererProvider.Context renderManager) {
        // Created once per renderer instance and handed to GeoEntityRenderer to draw from.
        super(renderManager, new OldTramVFModel());
        // Inherited field f_114477_ gets 0.5, the value every tram renderer here uses.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(OldTramVF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // All arguments pass through unchanged to the base renderer.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
