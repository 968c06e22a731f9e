/*
 * Renders the NewTrolleybusVB entity with GeckoLib's GeoEntityRenderer and a NewTrolleybusVBModel,
 * adding no sign text.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris12;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris12.NewTrolleybusVBModel;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NewTrolleybusVBRender extends GeoEntityRenderer<NewTrolleybusVB> {
    public NewTrolleybusVBRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NewTrolleybusVBModel());
        // Assigns 0.5F to the inherited f_114477_, as NewTrolleybusRender does.
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(NewTrolleybusVB newTrolleybusVB, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Forwards all six arguments to the inherited render without change; nothing is drawn
        // before or after it.
        super.m_7392_(newTrolleybusVB, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
