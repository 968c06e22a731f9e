/*
 * Renders an STElectricBus through GeckoLib with an STElectricBusModel, after first writing the
 * entity's vehID string onto it in Ref.GRAY through EntityTextRenderer.drawStringC. The
 * constructor keeps the renderer context because the text call needs it on every frame. The
 * overridden m_7392_ then passes the same pose stack, buffer source and packed light to the
 * superclass, which draws the model.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STElectricBusModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STElectricBusRender extends GeoEntityRenderer<STElectricBus> {
    /**
     * Set once in the constructor and passed as the last argument of drawStringC on every render
     * call.
     */
    private final EntityRendererProvider.Context context;

    public STElectricBusRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STElectricBusModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STElectricBus animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // vehID is read from the entity on each call rather than cached, so a changed ID shows on
        // the next frame drawn.
        String vehID = animatable.vehID;
        // The numbers 1.11, 1.26 and 6.41 are the same ones STNewTrolleybusRender and
        // STOldTrolleybusRender pass.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11,1.26,6.41, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // Runs after the text, so the superclass receives the pose stack in whatever state
        // drawStringC leaves it.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
