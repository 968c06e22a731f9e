/*
 * Draws text onto a CTrainF entity, then lets the GeckoLib renderer draw the CTrainFModel. It
 * follows the same steps as CTrainERender, but also draws the entity's vehID. Its angle arguments
 * are swapped: it passes 0 where that renderer passes 180, and 180 where it passes 0.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainFRender extends GeoEntityRenderer<CTrainF> {
    /**
     * Stored only so each EntityTextRenderer call can receive it.
     */
    private final EntityRendererProvider.Context context;

    public CTrainFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainFModel());
        // Same 0.5f value for the inherited f_114477_ as the other renderers here.
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(CTrainF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr =VehicleB.lineNumber(animatable);
        String destination =VehicleB.lineDestination(animatable);
        // Read straight from the entity's public field, unlike the other strings, which come from
        // VehicleB.
        String vehID=animatable.vehID;

        float pitch = animatable.pitch;

        // With an nr of four or more characters and a destination of 26 or more, nr moves to the
        // front of the destination. For example, "A100" and a 26-character name become one
        // 31-character string, and nr is drawn empty.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr="";
        }
        // Unlike the other text calls, this one passes Ref.GRAY, 7 as the third argument and false
        // as the last boolean.
        EntityTextRenderer.drawStringC(vehID, false, 7, 1.08, 1.89, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.GRAY, packedLightIn, false, context);
        EntityTextRenderer.drawString(nr, true, 12, 0.98, 3.13, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0.00, 3.13, 4.5 , 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        String[] next = VehicleB.lineNextStop(animatable);
        // Requires at least two entries in next. next[0] is used whenever next[1] is under two
        // characters, including when it is empty.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 3.26, -4.3 , 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 3.26, -4.3 , 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
