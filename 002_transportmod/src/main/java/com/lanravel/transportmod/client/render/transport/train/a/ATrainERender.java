/*
 * Draws the ATrainE entity with ATrainEModel and adds text read from the entity through
 * EntityTextRenderer: its vehID in gray, and its line number, destination and next stop in orange.
 * The m_7392_ override gets these strings from VehicleB and queues each text draw with the
 * entity's pitch. It then passes its unchanged arguments to the GeoEntityRenderer superclass. The
 * renderer context is kept from the constructor because every text call needs it.
 */
package com.lanravel.transportmod.client.render.transport.train.a;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.a.ATrainEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ATrainERender extends GeoEntityRenderer<ATrainE> {
    private final EntityRendererProvider.Context context;

    public ATrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ATrainEModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ATrainE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        String vehID = animatable.vehID;
        float pitch = animatable.pitch;
        // When both the number and the destination are long, they merge into one string. For
        // example, nr "S100" (4 characters) and a 26-character destination give the destination
        // "S100 " plus the name (31 characters), and nr becomes empty. That row at y 3.09 then
        // shows only the string drawn at x 0.00.
        if(nr.length() >= 4) {
            if (destination.length() >= 26) {
                destination = nr + " " + destination;
                nr = "";
            }
        }
        EntityTextRenderer.drawStringC(vehID, false, 7, 1.08, 1.89, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, context);
        EntityTextRenderer.drawString(nr, true, 12, 0.98, 3.09, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0.00, 3.09, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        // lineNextStop must return at least two non-null entries or the length checks throw. Index
        // 1 is drawn when it has two or more characters; otherwise index 0 is drawn. This call
        // sits at z -3.14, at the other end from the front texts at z 4.5.
        String[] next = VehicleB.lineNextStop(animatable);
        if(next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.00, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }else{
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.00, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
