/*
 * Renders a CTrainVM entity solely through the GeckoLib renderer using a CTrainVMModel. There is
 * no text drawing, so it stores no context.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainVMModel;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVM;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainVMRender extends GeoEntityRenderer<CTrainVM> {
    public CTrainVMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainVMModel());
        // Sets the inherited f_114477_ to 0.5f, like every other renderer here.
        this.f_114477_ = 0.5f;
    }

    /**
     * Simply delegates, handing all arguments unchanged to the superclass method.
     */
    @Override
    public void m_7392_(CTrainVM animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
