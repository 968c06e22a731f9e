/*
 * Renders an ElectricBusVB entity with an ElectricBusVBModel through GeoEntityRenderer and adds no
 * text labels. The constructor sets the inherited f_114477_ to 0.5f. The m_7392_ override only
 * hands its arguments, unchanged, to the superclass.
 */
package com.lanravel.transportmod.client.render.transport.bus.electric;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.bus.electric.ElectricBusVBModel;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ElectricBusVBRender extends GeoEntityRenderer<ElectricBusVB> {

    public ElectricBusVBRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ElectricBusVBModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(ElectricBusVB animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Every argument is passed through unchanged, so drawing behaves the same as the inherited
        // method.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
