/*
 * Draws a bus entity's vehicle ID, line number, destination and next-stop text as labels at fixed
 * offsets and rotations, then lets GeoEntityRenderer draw the ElectricBusModel. Each m_7392_ call
 * reads the line data from VehicleB and the entity's fields again, so the labels follow the
 * entity's current values. The constructor stores the provider context, and every
 * EntityTextRenderer call receives it.
 */
package com.lanravel.transportmod.client.render.transport.bus.electric;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.bus.electric.ElectricBusModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ElectricBusRender extends GeoEntityRenderer<ElectricBus> {

    /**
     * Kept from the constructor because every EntityTextRenderer call takes it as its last
     * argument.
     */
    private final EntityRendererProvider.Context context;

    public ElectricBusRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ElectricBusModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ElectricBus animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        // Holds the line number before the merge below can clear nr, so the rotation-180 label
        // still shows the number.
        String b_nr = nr;
        String destination = VehicleB.lineDestination(animatable);
        String vehID = animatable.vehID;
        // Two entries are read from this array, next[0] and next[1], so it needs a length of at
        // least two.
        String[] next = VehicleB.lineNextStop(animatable);
        float pitch = animatable.pitch;

        // A long number and a long destination are merged into one string. For a nr of "1234" and
        // a 26-character destination, destination becomes "1234 " plus that text, and nr becomes
        // empty. The number label then gets an empty string, and the centred destination label
        // carries both.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        // The vehicle ID is drawn in gray and passes false where every orange label passes true.
        EntityTextRenderer.drawStringC(vehID, false, 10, 1.11, 1.29, 6.41, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.GRAY, packedLightIn, false, context);

        EntityTextRenderer.drawString(nr, true, 13, 1.21,3.18,6.43, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 13, 0,3.18,6.43, 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        // This string is built after the merge, so it uses the possibly emptied nr and the
        // possibly prefixed destination.
        EntityTextRenderer.drawString(nr + " " + destination, false, 11, -2.67,2.88,1.51, 270, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        EntityTextRenderer.drawStringC(b_nr, true, 16, 0,3.18,6.18, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        EntityTextRenderer.drawStringC(next[0], false, 8, 0.7,2.8,-4.82, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawString(next[1], false, 8, 1.15,2.6,-4.82, 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // The model is drawn last, with the same arguments the labels used.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
