/*
 * Renders the LongTrolleybusVE entity with GeckoLib's GeoEntityRenderer and a
 * LongTrolleybusVEModel, with no sign text.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris18;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris18.LongTrolleybusVEModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongTrolleybusVERender extends GeoEntityRenderer<LongTrolleybusVE> {
    public LongTrolleybusVERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongTrolleybusVEModel());
        // The inherited f_114477_ is set to 0.5F, the same as every other renderer in this
        // package.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(LongTrolleybusVE longTrolleybusVE, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Delegates unchanged to the inherited render. No provider context field is needed because
        // nothing is drawn through EntityTextRenderer.
        super.m_7392_(longTrolleybusVE, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
