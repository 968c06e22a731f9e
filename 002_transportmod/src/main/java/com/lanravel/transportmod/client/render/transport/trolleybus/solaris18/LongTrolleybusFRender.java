/*
 * Renders the LongTrolleybusF entity through GeckoLib with a LongTrolleybusFModel, first drawing
 * vehID, line number, destination and both next-stop entries. It follows NewTrolleybusRender step
 * for step, including the long-number fold, but draws no back-side number. Some positions also
 * differ: 4.78 for the vehID and side texts, -1.04 for the front, and -3.22 for the screen.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris18;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris18.LongTrolleybusFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongTrolleybusFRender extends GeoEntityRenderer<LongTrolleybusF> {
    /**
     * Provider context kept for the EntityTextRenderer calls.
     */
    private final EntityRendererProvider.Context context;
    public LongTrolleybusFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongTrolleybusFModel());
        // Sets the inherited f_114477_ to 0.5F.
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(LongTrolleybusF longTrolleybusF, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(longTrolleybusF);
        String destination = VehicleB.lineDestination(longTrolleybusF);
        String vehID = longTrolleybusF.vehID;

        // Both entries are drawn below without checks, so lineNextStop must supply at least two
        // non-null strings.
        String[] next = VehicleB.lineNextStop(longTrolleybusF);

        float pitch = longTrolleybusF.pitch;

        // With no back-side text there is no copy of the full number. After a fold, e.g. nr "12AB"
        // and a 26-char destination, the only place the number appears is the merged destination
        // "12AB " plus 26 chars.
        if (nr.length() >= 4) {
            if (destination.length() >= 26) {
                destination = nr + " " + destination;
                nr = "";
            }
        }

        // Number
        EntityTextRenderer.drawStringC(vehID, false,  10, 1.11, 1.26, 4.78, 0, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, context);

        // Left side
        EntityTextRenderer.drawString(nr, true,  13, 1.21, 3.18, 4.78, 0, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Right side
        EntityTextRenderer.drawStringC(destination, false, 13, 0.0, 3.18, 4.78, 0, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Front side
        EntityTextRenderer.drawString(nr + " " + destination, false, 11, -1.04, 2.88, 1.51, 270, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Inside screen
        EntityTextRenderer.drawStringC(next[0], false, 8, 0.7, 2.8, -3.22, 180, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Second screen line for next[1], offset from the next[0] line by the 1.15 and 2.6
        // arguments and sharing -3.22 and 180.
        EntityTextRenderer.drawString(next[1], false, 8, 1.15, 2.6, -3.22, 180, pitch, longTrolleybusF, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // The inherited model render is called last, with the original arguments.
        super.m_7392_(longTrolleybusF, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
