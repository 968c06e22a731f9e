/*
 * Renders the OldTrolleybusVF entity with GeckoLib's GeoEntityRenderer and an
 * OldTrolleybusVFModel, with no text drawing of its own.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.skoda;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.skoda.OldTrolleybusVFModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OldTrolleybusVFRender extends GeoEntityRenderer<OldTrolleybusVF> {
    public OldTrolleybusVFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OldTrolleybusVFModel());
        // Gives the inherited f_114477_ the same 0.5F used by the other renderers in this package.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(OldTrolleybusVF oldTrolleybusVF, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Pure pass-through to the inherited render: every argument goes on as received, and no
        // context is stored because no text is drawn.
        super.m_7392_(oldTrolleybusVF, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
