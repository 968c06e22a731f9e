/*
 * Draws the same number, destination and next-stop text as ETrainERender, for an ETrainF, before
 * the superclass draws the ETrainFModel. It also draws a gray vehID string first. Relative to
 * ETrainERender, the number and destination calls use 0 instead of 180, and the two next-stop
 * calls swap 0 and 180. Every other argument is unchanged.
 */
package com.lanravel.transportmod.client.render.transport.train.e;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.e.ETrainFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ETrainFRender extends GeoEntityRenderer<ETrainF> {
    /**
     * Stored so that every EntityTextRenderer call below can receive the provider context that was
     * given to the constructor.
     */
    private final EntityRendererProvider.Context context;

    public ETrainFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ETrainFModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ETrainF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        // vehID is read straight from the entity field and drawn in Ref.GRAY. That call is the
        // only one in this class whose last boolean is false, and it uses 7 where the others use
        // 12 or 8.
        String vehID = animatable.vehID;
        float pitch = animatable.pitch;

        // This is the same merge rule as ETrainERender. A number of four or more characters
        // combined with a destination of 26 or more becomes one string, "number destination", and
        // nr is left empty.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }

        EntityTextRenderer.drawStringC(vehID, false, 7, 0.94D, 1.18D, 4.47D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, this.context);
        EntityTextRenderer.drawString(nr, true, 12, 0.98D, 3.38D, 4.5D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0.0D, 3.38D, 4.5D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);

        String[] next = VehicleB.lineNextStop(animatable);
        // At least two elements are required in next. Element 1 is used when it holds two or more
        // characters, and element 0 otherwise. Both draws then show the same chosen text.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.19D, -3.14D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.51D, -4.3D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.19D, -3.14D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.51D, -4.3D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        }

        // The superclass runs after all the text calls, so the model geometry is drawn last, with
        // the same stack and buffers.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
