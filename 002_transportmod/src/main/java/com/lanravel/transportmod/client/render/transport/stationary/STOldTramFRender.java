/*
 * Renders an STOldTramF through GeckoLib with an STOldTramFModel, first writing the entity's vehID
 * in Ref.GRAY through EntityTextRenderer.drawStringC. The constructor keeps the renderer context
 * for that call on every frame. Once the text is drawn, the superclass draws the model with the
 * same pose stack, buffer source and light.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STOldTramFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STOldTramFRender extends GeoEntityRenderer<STOldTramF> {
    /**
     * Written once in the constructor; drawStringC reads it on each frame.
     */
    private final EntityRendererProvider.Context context;

    public STOldTramFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STOldTramFModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STOldTramF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Read from the entity each call, so the text follows the current vehID.
        String vehID = animatable.vehID;
        // Uses -0.01, 1.68 and 4.53; only the first of these matches STModernTramFRender.
        EntityTextRenderer.drawStringC(vehID, false, 10, -0.01, 1.68, 4.53, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // The model is drawn after the text, with the pose stack as drawStringC leaves it.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
