/*
 * Renders an STModernTramE entity with GeckoLib from an STModernTramEModel, setting f_114477_ to
 * 0.5F when built. It writes no vehID text, unlike STModernTramFRender, and so holds no renderer
 * context.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STModernTramEModel;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STModernTramERender extends GeoEntityRenderer<STModernTramE> {
    public STModernTramERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STModernTramEModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * Passes all arguments unchanged to the superclass, so output equals the inherited m_7392_.
     */
    @Override
    public void m_7392_(STModernTramE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
