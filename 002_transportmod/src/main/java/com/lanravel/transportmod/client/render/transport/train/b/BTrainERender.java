/*
 * Draws a BTrainE entity with GeckoLib's model renderer and writes route text onto it before the
 * model is drawn. Each call reads the line number, destination and next stop from VehicleB for the
 * entity. It passes them, with the entity's pitch and the stored renderer context, to
 * EntityTextRenderer. It then hands off to the superclass with the BTrainEModel.
 */
package com.lanravel.transportmod.client.render.transport.train.b;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.b.BTrainEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BTrainERender extends GeoEntityRenderer<BTrainE> {
    /**
     * Kept from the constructor because every EntityTextRenderer call in the override needs it,
     * and it is not passed in per frame.
     */
    private final EntityRendererProvider.Context context;

    public BTrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BTrainEModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(BTrainE animatable, float entityYaw, float partialTick, PoseStack stack,
                        MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        float pitch = animatable.pitch;

        // A long pair is merged into one string. With a 4-character nr and a 30-character
        // destination, destination becomes 4 + 1 + 30 = 35 characters and nr is emptied, so the
        // drawString call below draws an empty string.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        EntityTextRenderer.drawString(nr, true, 12, 0.98, 3.13, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(),Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12,  0.0, 3.13, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        
        String[] next = VehicleB.lineNextStop(animatable);
        // Shows next[1] when it has two or more characters and falls back to next[0] otherwise, so
        // the returned array needs at least two entries.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8,  0.0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8,  0.0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
