/*
 * Renders a CTrainVF entity purely via the GeckoLib renderer and a CTrainVFModel. It draws no
 * text, so no context is kept.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainVFModel;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainVFRender extends GeoEntityRenderer<CTrainVF> {
    public CTrainVFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainVFModel());
        // Same 0.5f for the inherited f_114477_ that each sibling renderer sets.
        this.f_114477_ = 0.5f;
    }

    /**
     * Only delegates, passing all arguments as received to the superclass.
     */
    @Override
    public void m_7392_(CTrainVF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
