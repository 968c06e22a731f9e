/*
 * Draws a BTrainF entity with its BTrainFModel after writing text onto it. The entity's vehID is
 * drawn in gray, then the line number, destination and next stop in orange, taken from VehicleB.
 * The calls match BTrainERender except for the extra vehID line and the 0 and 180 arguments, which
 * are swapped between the front text and the next-stop text.
 */
package com.lanravel.transportmod.client.render.transport.train.b;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.b.BTrainFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BTrainFRender extends GeoEntityRenderer<BTrainF> {
    /**
     * Stored so the per-frame text calls can pass the renderer context they require.
     */
    private final EntityRendererProvider.Context context;

    public BTrainFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BTrainFModel());
        this.f_114477_ = 0.5F;
        context = renderManager;
    }

    @Override
    public void m_7392_(BTrainF animatable, float entityYaw, float partialTick, PoseStack stack,
                        MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        String vehID = animatable.vehID;
        float pitch = animatable.pitch;

        // Same merge as in BTrainERender: a number of at least 4 characters with a destination of
        // at least 26 is drawn as one string. For example, 5 + 1 + 26 = 32 characters, which
        // leaves nr empty.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        EntityTextRenderer.drawStringC(vehID, false, 7, 1.08, 1.89, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(),Ref.GRAY, packedLightIn, false, context);
        EntityTextRenderer.drawString(nr, true, 12, 0.98, 3.13, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(),Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12,  0.0, 3.13, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        String[] next = VehicleB.lineNextStop(animatable);
        // next[1] is used when it is at least two characters long; otherwise next[0] is drawn in
        // the same place, so the array needs two entries.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8,  0.0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8,  0.0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
