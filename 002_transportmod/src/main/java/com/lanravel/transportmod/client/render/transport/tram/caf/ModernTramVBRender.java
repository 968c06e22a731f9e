/*
 * Client renderer tying the ModernTramVB entity to its GeckoLib model; the constructor supplies
 * the model, and GeoEntityRenderer does all the drawing.
 */
package com.lanravel.transportmod.client.render.transport.tram.caf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.tram.caf.ModernTramVBModel;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders ModernTramVB with its GeckoLib model only.
 */
public class ModernTramVBRender extends GeoEntityRenderer<ModernTramVB> {
    public ModernTramVBRender(EntityRendererProvider.Context renderManager) {
        // Created once per renderer instance and handed to GeoEntityRenderer to draw from.
        super(renderManager, new ModernTramVBModel());
        // Inherited field f_114477_ gets 0.5, the value every tram renderer here uses.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(ModernTramVB animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // All arguments pass through unchanged to the base renderer.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
