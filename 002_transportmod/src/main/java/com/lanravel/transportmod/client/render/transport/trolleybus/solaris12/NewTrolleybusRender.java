/*
 * Renders the NewTrolleybus entity through GeckoLib with a NewTrolleybusModel, after drawing its
 * sign text via EntityTextRenderer. The render override gathers the line number, destination and
 * next-stop pair from VehicleB, plus vehID and pitch from the entity. It applies the same
 * long-number fold as OldTrolleybusRender. Unlike that renderer, it draws both next-stop entries
 * rather than choosing one.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris12;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris12.NewTrolleybusModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NewTrolleybusRender extends GeoEntityRenderer<NewTrolleybus> {
    /**
     * Stored so each EntityTextRenderer call can receive the provider context.
     */
    private final EntityRendererProvider.Context context;
    public NewTrolleybusRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new NewTrolleybusModel());
        // Inherited f_114477_ is set to 0.5F, as in every renderer here.
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(NewTrolleybus newTrolleybus, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(newTrolleybus);

        // Taken before the fold can set nr to "", so the back side keeps the full number.
        String b_nr = nr; // full number

        String destination = VehicleB.lineDestination(newTrolleybus);
        String vehID = newTrolleybus.vehID;

        // Both next[0] and next[1] are drawn unconditionally, so the returned array needs at least
        // two non-null entries.
        String[] next = VehicleB.lineNextStop(newTrolleybus);

        float pitch = newTrolleybus.pitch;

        // Fold example: nr "101A" (4 chars) with a 30-char destination yields "101A " plus the 30
        // chars as destination and an empty nr. A 3-char nr or a destination under 26 chars leaves
        // both as they are.
        if (nr.length() >= 4) {
            if (destination.length() >= 26) {
                destination = nr + " " + destination;
                nr = "";
            }
        }

        // Number
        EntityTextRenderer.drawStringC(vehID, false,  10, 1.11, 1.26, 6.41, 0, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, context);

        // Left side
        EntityTextRenderer.drawString(nr, true,  13, 1.21, 3.18, 6.43, 0, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Right side
        EntityTextRenderer.drawStringC(destination, false, 13, 0.0, 3.18, 6.43, 0, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Front side
        EntityTextRenderer.drawString(nr + " " + destination, false, 11, -2.67, 2.88, 1.51, 270, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Back side
        EntityTextRenderer.drawStringC(b_nr, true, 16, 0.0, 3.18, 6.18, 180, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Inside screen
        EntityTextRenderer.drawStringC(next[0], false, 8, 0.7, 2.8, -4.82, 180, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Second screen line: next[1] is drawn even when empty. It shares the -4.82 and 180
        // arguments with next[0] but uses 1.15 and 2.6 in place of 0.7 and 2.8.
        EntityTextRenderer.drawString(next[1], false, 8, 1.15, 2.6, -4.82, 180, pitch, newTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Model rendering is delegated last, with the caller's arguments unchanged.
        super.m_7392_(newTrolleybus, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
