/*
 * Renders a CTrainVC entity solely through the GeckoLib renderer and a CTrainVCModel. No text is
 * drawn, so the context is not stored.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainVCModel;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVC;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainVCRender extends GeoEntityRenderer<CTrainVC> {
    public CTrainVCRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainVCModel());
        // Gives the inherited f_114477_ the 0.5f value shared by all renderers here.
        this.f_114477_ = 0.5f;
    }

    /**
     * Adds nothing; all six arguments go straight to the superclass method.
     */
    @Override
    public void m_7392_(CTrainVC animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
