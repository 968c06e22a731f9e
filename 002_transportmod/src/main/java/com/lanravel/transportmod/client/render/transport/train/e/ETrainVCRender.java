/*
 * Renders ETrainVC entities through GeoEntityRenderer with an ETrainVCModel and sets f_114477_ to
 * 0.5F. Unlike ETrainERender, it stores no context and draws no text.
 */
package com.lanravel.transportmod.client.render.transport.train.e;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.e.ETrainVCModel;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVC;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ETrainVCRender extends GeoEntityRenderer<ETrainVC> {
    public ETrainVCRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ETrainVCModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * Passes all arguments straight to the superclass. Nothing is drawn before or after that call.
     */
    @Override
    public void m_7392_(ETrainVC animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
