/*
 * Renders the LongTrolleybusVF entity with GeckoLib's GeoEntityRenderer and a
 * LongTrolleybusVFModel, drawing no text of its own.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris18;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris18.LongTrolleybusVFModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongTrolleybusVFRender extends GeoEntityRenderer<LongTrolleybusVF> {
    public LongTrolleybusVFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongTrolleybusVFModel());
        // Assigns 0.5F to the inherited f_114477_, as the sibling renderers do.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(LongTrolleybusVF longTrolleybusVF, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Override adds nothing: every argument goes straight to the inherited render, with no
        // work before or after the call.
        super.m_7392_(longTrolleybusVF, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
