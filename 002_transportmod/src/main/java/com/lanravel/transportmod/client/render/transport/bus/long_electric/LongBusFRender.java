/*
 * Draws a LongBusF entity's vehicle ID, line number, destination and next-stop text as labels,
 * then lets GeoEntityRenderer draw the LongBusFModel. The steps follow the same order as the short
 * electric bus: read the values from VehicleB and the entity, merge long values, draw the labels,
 * then draw the model. Unlike the short electric bus, it draws no separate rear number label.
 */
package com.lanravel.transportmod.client.render.transport.bus.long_electric;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.bus.long_electric.LongBusFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongBusFRender extends GeoEntityRenderer<LongBusF> {

    /**
     * Kept from the constructor because every EntityTextRenderer call takes it.
     */
    private final EntityRendererProvider.Context context;

    public LongBusFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongBusFModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(LongBusF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        String vehID = animatable.vehID;
        // next[0] and next[1] are both read below, so the array must have at least two entries.
        String[] next = VehicleB.lineNextStop(animatable);
        float pitch = animatable.pitch;

        // When nr has at least 4 characters and destination has at least 26, the number is
        // prefixed onto the destination and nr is emptied. For nr "1234", the destination becomes
        // "1234 " plus its text, and the number label receives an empty string.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        // Gray vehicle ID label, the only one passing false as the last boolean before the
        // context.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11, 1.26, 4.78, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.GRAY, packedLightIn, false, context);
        
        EntityTextRenderer.drawString(nr, true, 13, 1.21,3.18,4.78, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 13, 0,3.18,4.78, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        // This string is built after the merge, so a merged case combines an empty nr with the
        // already prefixed destination.
        EntityTextRenderer.drawString(nr + " " + destination, false, 11, -1.04,2.88,1.51, 270, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        
        // The two next-stop strings sit at the same depth, with offset positions: next[0] is
        // centred and next[1] is drawn uncentred beside and below it.
        EntityTextRenderer.drawStringC(next[0], false, 8, 0.7,2.8,-3.22, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawString(next[1], false, 8, 1.15,2.6,-3.22, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);


        // The model is drawn after all labels, with the same arguments.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
