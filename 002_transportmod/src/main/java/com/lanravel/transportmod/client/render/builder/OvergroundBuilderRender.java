/*
 * Draws OvergroundLineBuilder entities through GeckoLib's GeoEntityRenderer. It hands the renderer
 * one OvergroundBuilderModel, which is made in the constructor and kept for every entity this
 * renderer draws. The constructor also sets one inherited field, and the draw override adds no
 * steps of its own.
 */
package com.lanravel.transportmod.client.render.builder;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.builder.OvergroundBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.OvergroundLineBuilder;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders OvergroundLineBuilder with OvergroundBuilderModel, which holds the texture paths.
 */
public class OvergroundBuilderRender extends GeoEntityRenderer<OvergroundLineBuilder> {
    public OvergroundBuilderRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OvergroundBuilderModel());
        // Assigned after super(), so 0.5f replaces whatever the superclass constructor left in
        // f_114477_.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(OvergroundLineBuilder animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // All six arguments pass through unchanged, so the output is exactly the GeoEntityRenderer
        // result.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
