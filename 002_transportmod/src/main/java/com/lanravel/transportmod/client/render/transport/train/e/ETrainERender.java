/*
 * Draws the line number, destination and next-stop text onto an ETrainE, then lets the GeckoLib
 * superclass draw the ETrainEModel geometry. The constructor keeps the provider context because
 * every EntityTextRenderer call needs it. The overridden method reads its strings from VehicleB
 * and may fold the number into the destination. It then picks one of two next-stop strings and
 * draws that string twice with different arguments.
 */
package com.lanravel.transportmod.client.render.transport.train.e;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.e.ETrainEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ETrainERender extends GeoEntityRenderer<ETrainE> {

    /**
     * Kept from the constructor because each EntityTextRenderer call in the override takes it as
     * its final argument.
     */
    private final EntityRendererProvider.Context context;

    public ETrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ETrainEModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ETrainE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        float pitch = animatable.pitch;

        // When both strings are long, the number is prefixed onto the destination and then
        // cleared, so only one string carries text. For example, a 4-character number and a
        // 30-character destination give a 35-character destination and an empty number, and
        // drawString then draws an empty string. Shorter pairs are drawn as two separate strings.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        EntityTextRenderer.drawString(nr, true, 12, 0.98D, 3.38D, 4.5D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0.0D, 3.38D, 4.5D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);

        String next[] = VehicleB.lineNextStop(animatable);
        // next needs at least two non-null elements. Element 1 is drawn when it has two or more
        // characters; otherwise element 0 is drawn. The chosen string goes to two calls that
        // differ in their double arguments and in 0 versus 180.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.19D, -3.14D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.51D, -4.3D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.19D, -3.14D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.51D, -4.3D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        }

        // The model is drawn last, through the superclass, using the same pose stack and buffer
        // source the text calls wrote to.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
