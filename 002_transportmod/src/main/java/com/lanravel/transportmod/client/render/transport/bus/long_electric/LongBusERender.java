/*
 * Draws a LongBusE entity's line number and one next-stop string as orange labels, then lets
 * GeoEntityRenderer draw the LongBusEModel. Both values come from VehicleB on every m_7392_ call.
 * The stored context is handed to each EntityTextRenderer call.
 */
package com.lanravel.transportmod.client.render.transport.bus.long_electric;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.bus.long_electric.LongBusEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongBusERender extends GeoEntityRenderer<LongBusE> {

    /**
     * Kept from the constructor because EntityTextRenderer takes it on every call.
     */
    private final EntityRendererProvider.Context context;

    public LongBusERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongBusEModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(LongBusE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String[] next = VehicleB.lineNextStop(animatable);
        float pitch = animatable.pitch;

        // Centred line number at rotation 180.
        EntityTextRenderer.drawStringC(nr, true, 16, 0,3.18,4.53, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Shows next[1] when it has two or more characters, and otherwise falls back to next[0].
        // For next = {"A", "B"}, the one-character "B" fails the check, so "A" is drawn. Both
        // branches use the same position, so only one string appears. next must hold at least two
        // entries.
        if (next[1].length() >= 2)
            EntityTextRenderer.drawStringC(next[1], false, 8, 0,3.1,-4.45, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        else
            EntityTextRenderer.drawStringC(next[0], false, 8, 0,3.1,-4.45, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // The model is drawn after the labels.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
