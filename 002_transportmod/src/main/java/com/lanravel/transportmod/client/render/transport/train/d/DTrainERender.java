/*
 * Renders a DTrainE with DTrainEModel and, before the model, draws the line number, destination
 * and next stop as orange text through EntityTextRenderer. The text is read from VehicleB on every
 * render call, so it follows line changes without any cached state. The stored provider context
 * goes into each text call.
 */
package com.lanravel.transportmod.client.render.transport.train.d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.d.DTrainEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DTrainERender extends GeoEntityRenderer<DTrainE>
{
    /**
     * Kept from the constructor because every EntityTextRenderer call in m_7392_ needs it; it is
     * final and set only once.
     */
    private final EntityRendererProvider.Context context;
    public DTrainERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainEModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(DTrainE animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn)
    {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        float pitch = animatable.pitch;
        // When the number has 4 or more characters and the destination 26 or more, both are merged
        // into the destination slot and the number slot gets an empty string. For example, nr
        // "RE10" with a 30-character destination gives a 35-character destination and nr "". A
        // 3-character number leaves both unchanged.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }
        EntityTextRenderer.drawString(nr, true, 12, .98, 3.13, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0, 3.13, 4.5, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        // next[1] is shown when it has at least 2 characters, otherwise next[0]; an empty next[1]
        // falls back. The array must hold two non-null entries, or the indexing or length call
        // throws.
        String[] next = VehicleB.lineNextStop(animatable);
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 3.26, -4.3, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }else{
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 2.94, -3.14, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 3.26, -4.3, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        // The model is drawn last, after all text, with the same pose stack and buffers.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
