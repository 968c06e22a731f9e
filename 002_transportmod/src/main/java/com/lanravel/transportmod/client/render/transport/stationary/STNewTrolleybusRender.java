/*
 * Renders an STNewTrolleybus through GeckoLib with an STNewTrolleybusModel, first drawing the
 * entity's vehID in Ref.GRAY with EntityTextRenderer.drawStringC. The constructor keeps the
 * renderer context because the text call needs it on every frame. The overridden m_7392_ then
 * hands the same stack, buffers and packed light to the superclass, which draws the model.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STNewTrolleybusModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STNewTrolleybusRender extends GeoEntityRenderer<STNewTrolleybus> {
    /**
     * Stored once at construction and passed as the last argument of drawStringC on each frame.
     */
    private final EntityRendererProvider.Context context;

    public STNewTrolleybusRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STNewTrolleybusModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STNewTrolleybus animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Fetched from the entity each call, so a new vehID shows up on the next frame.
        String vehID = animatable.vehID;
        // The numbers 1.11, 1.26 and 6.41 are the ones STElectricBusRender and
        // STOldTrolleybusRender pass too.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11,1.26,6.41, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // Called after the text so both draw into the same buffer source for this frame.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
