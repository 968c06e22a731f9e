/*
 * Renders a LongBusVL entity with a LongBusVLModel through GeoEntityRenderer and draws no text
 * labels. The constructor sets the inherited f_114477_ to 0.5f. The m_7392_ override only forwards
 * its arguments, unchanged, to the superclass.
 */
package com.lanravel.transportmod.client.render.transport.bus.long_electric;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.bus.long_electric.LongBusVLModel;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongBusVLRender extends GeoEntityRenderer<LongBusVL> {

    public LongBusVLRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongBusVLModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(LongBusVL animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Arguments pass through unchanged, so the result matches the inherited method.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
