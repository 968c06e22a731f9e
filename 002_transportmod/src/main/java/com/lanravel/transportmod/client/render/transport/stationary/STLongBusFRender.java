/*
 * Renders an STLongBusF through GeckoLib with an STLongBusFModel and, before the model, writes the
 * entity's vehID in Ref.GRAY with EntityTextRenderer.drawStringC. The renderer context from the
 * constructor is kept in a field because drawStringC needs it on each frame. The model itself is
 * drawn only by the superclass call, which receives the same stack, buffers and light.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STLongBusFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STLongBusFRender extends GeoEntityRenderer<STLongBusF> {
    /**
     * Written once in the constructor and read on every render call by drawStringC.
     */
    private final EntityRendererProvider.Context context;

    public STLongBusFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STLongBusFModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STLongBusF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Taken from the entity each frame, so the text follows any change to vehID without a new
        // renderer.
        String vehID = animatable.vehID;
        // Uses 1.11, 1.26 and 4.78, the same numbers as STLongTrolleybusFRender; the other
        // text-drawing renderers here use 6.41 or different first values.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11,1.26,4.78, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // Called after the text so both share one buffer source and pose stack in the same frame.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
