/*
 * Renders an STLongTrolleybusF through GeckoLib with an STLongTrolleybusFModel, first writing the
 * entity's vehID in Ref.GRAY through EntityTextRenderer.drawStringC. The constructor stores the
 * renderer context so the text call can use it on every frame. The overridden m_7392_ draws the
 * text, then lets the superclass draw the model with the same stack, buffers and packed light.
 */
package com.lanravel.transportmod.client.render.transport.stationary;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.stationary.STLongTrolleybusFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class STLongTrolleybusFRender extends GeoEntityRenderer<STLongTrolleybusF> {
    /**
     * Assigned once from the constructor argument; drawStringC is the only reader.
     */
    private final EntityRendererProvider.Context context;

    public STLongTrolleybusFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new STLongTrolleybusFModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(STLongTrolleybusF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Read fresh from the entity each call, so an updated vehID appears on the next frame.
        String vehID = animatable.vehID;
        // The numbers 1.11, 1.26 and 4.78 match those in STLongBusFRender, so both place their
        // text alike.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11,1.26,4.78, 0, 0.0F, animatable,stack, renderTypeBuffer, m_114481_(), Ref.GRAY,packedLightIn,false, this.context);
        // The model is drawn after the text; the superclass gets the pose stack as drawStringC
        // leaves it.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
