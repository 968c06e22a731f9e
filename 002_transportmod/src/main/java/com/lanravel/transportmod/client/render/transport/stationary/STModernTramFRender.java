/*
 * Renders an STModernTramF through GeckoLib with an STModernTramFModel, first writing the entity's
 * vehID in Ref.GRAY with EntityTextRenderer.drawStringC. The renderer context from the constructor
 * is kept because the text call needs it every frame. After the text, the superclass draws the
 * model with the same pose stack, buffer source and light.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STModernTramFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STModernTramFRender extends GeoEntityRenderer<STModernTramF> {
    /**
     * Set in the constructor and read only by the drawStringC call on each frame.
     */
    private final EntityRendererProvider.Context context;

    public STModernTramFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STModernTramFModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STModernTramF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Read from the entity on each call, so the text tracks the current vehID.
        String vehID = animatable.vehID;
        // These numbers, -0.01, 1.41 and 4.47, are used only here; STOldTramFRender also starts
        // with -0.01 but differs in the other two.
        EntityTextRenderer.drawStringC(vehID, false, 10, -0.01, 1.41, 4.47, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // Runs after the text, so the superclass receives the stack in whatever state drawStringC
        // leaves it.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
