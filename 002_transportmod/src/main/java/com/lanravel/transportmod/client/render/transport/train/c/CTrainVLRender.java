/*
 * Renders a CTrainVL entity only through the GeckoLib renderer with a CTrainVLModel. It draws no
 * text, so no context is stored.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainVLModel;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVL;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainVLRender extends GeoEntityRenderer<CTrainVL> {
    public CTrainVLRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainVLModel());
        // Sets the inherited f_114477_ to the 0.5f used throughout this package.
        this.f_114477_ = 0.5f;
    }

    /**
     * Passes each argument unchanged to the superclass, adding no drawing of its own.
     */
    @Override
    public void m_7392_(CTrainVL animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
