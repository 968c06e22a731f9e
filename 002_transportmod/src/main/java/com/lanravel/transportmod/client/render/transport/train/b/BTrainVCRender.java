/*
 * Draws a BTrainVC entity through GeckoLib with a BTrainVCModel and no overlay text; the
 * constructor binds the model and sets the inherited f_114477_ to 0.5F, as the other train
 * renderers do.
 */
package com.lanravel.transportmod.client.render.transport.train.b;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.b.BTrainVCModel;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVC;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BTrainVCRender extends GeoEntityRenderer<BTrainVC> {

    public BTrainVCRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BTrainVCModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * Passes every argument straight to the superclass, so unlike BTrainERender no line or stop
     * text is written on this car.
     */
    @Override
    public void m_7392_(BTrainVC animatable, float entityYaw, float partialTick, PoseStack stack,
                        MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
