/*
 * Draws line text onto a CTrainE entity, then lets the GeckoLib renderer draw the CTrainEModel.
 * Each frame it reads the line number, destination and next-stop strings from VehicleB, may merge
 * the number into the destination, and hands every string with its offsets to EntityTextRenderer
 * in Ref.ORANGE before calling the superclass.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainERender extends GeoEntityRenderer<CTrainE> {
    /**
     * Kept only so it can be handed to each EntityTextRenderer call.
     */
    private final EntityRendererProvider.Context context;
    public CTrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainEModel());
        // Sets the inherited f_114477_ to 0.5f, as every renderer in this package does.
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(CTrainE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr =VehicleB.lineNumber(animatable);
        String destination =VehicleB.lineDestination(animatable);

        float pitch = animatable.pitch;

        // Merges only when both strings are long. For example, nr "S12X" and a 30-character
        // destination give "S12X " plus the destination, and nr becomes empty. A 3-character nr
        // leaves both strings as they are.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr="";
        }

        EntityTextRenderer.drawString(nr, true, 12, 0.98, 3.13, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0.00, 3.13, 4.5 , 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        String[] next = VehicleB.lineNextStop(animatable);
        // Needs next to have at least two entries and a non-null next[1]. An empty or
        // one-character next[1] falls back to next[0].
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 3.26, -4.3 , 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 3.26, -4.3 , 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
