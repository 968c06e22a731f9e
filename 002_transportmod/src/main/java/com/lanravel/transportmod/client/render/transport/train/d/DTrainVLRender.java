/*
 * Renders a DTrainVL purely through GeckoLib with DTrainVLModel and draws no text overlay. Unlike
 * the E, F and M renderers, it keeps no provider context.
 */
package com.lanravel.transportmod.client.render.transport.train.d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.d.DTrainVLModel;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVL;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DTrainVLRender extends GeoEntityRenderer<DTrainVL>
{
    public DTrainVLRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainVLModel());
        // f_114477_ gets the same 0.5 that DTrainERender and the other D-train renderers use.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(DTrainVL animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn)
    {
        // Every argument is forwarded unchanged, so the result matches the inherited render.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
