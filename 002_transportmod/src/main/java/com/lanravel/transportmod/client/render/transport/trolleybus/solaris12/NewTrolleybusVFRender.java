/*
 * Renders the NewTrolleybusVF entity with GeckoLib's GeoEntityRenderer and a NewTrolleybusVFModel,
 * drawing no text.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris12;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris12.NewTrolleybusVFModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NewTrolleybusVFRender extends GeoEntityRenderer<NewTrolleybusVF> {
    public NewTrolleybusVFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NewTrolleybusVFModel());
        // Inherited f_114477_ gets 0.5F here too, in line with the other renderers in this
        // package.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(NewTrolleybusVF newTrolleybusVF, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Only delegates to the inherited render with the same arguments, so no provider context
        // field is kept.
        super.m_7392_(newTrolleybusVF, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
