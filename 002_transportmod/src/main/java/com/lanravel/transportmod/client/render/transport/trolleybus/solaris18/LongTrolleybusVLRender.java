/*
 * Renders the LongTrolleybusVL entity with GeckoLib's GeoEntityRenderer and a
 * LongTrolleybusVLModel, without sign text.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris18;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris18.LongTrolleybusVLModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongTrolleybusVLRender extends GeoEntityRenderer<LongTrolleybusVL> {
    public LongTrolleybusVLRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongTrolleybusVLModel());
        // Sets the inherited f_114477_ to 0.5F, the value shared by all renderers in this
        // document.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(LongTrolleybusVL longTrolleybusVL, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Pure delegation to the inherited render with the caller's arguments, so no provider
        // context is stored here.
        super.m_7392_(longTrolleybusVL, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
