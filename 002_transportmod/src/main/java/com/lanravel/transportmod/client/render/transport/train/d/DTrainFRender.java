/*
 * Renders a DTrainF the same way as DTrainERender, but also draws the vehicle's vehID in gray. It
 * passes 0 where DTrainERender passes 180 for the number and destination, and reverses the 0/180
 * pair for the next-stop text. Line data is read from VehicleB on every call, and the superclass
 * draws the model after all the text.
 */
package com.lanravel.transportmod.client.render.transport.train.d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.d.DTrainFModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DTrainFRender extends GeoEntityRenderer<DTrainF>
{
    /**
     * Passed to each EntityTextRenderer call; it is set once in the constructor.
     */
    private final EntityRendererProvider.Context context;
    public DTrainFRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainFModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(DTrainF animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn)
    {
        String nr = VehicleB.lineNumber(animatable);
        String destination = VehicleB.lineDestination(animatable);
        String vehID = animatable.vehID;
        float pitch = animatable.pitch;
        // Both 4+ characters for the number and 26+ for the destination are needed to merge them.
        // For example, nr "RE10" and a 26-character destination give a 31-character destination
        // and an empty number slot. If either is shorter, both texts stay as VehicleB returned
        // them.
        if (nr.length() >= 4 && destination.length() >= 26) {
            destination = nr + " " + destination;
            nr = "";
        }
        // Unlike the line texts, vehID comes straight from the entity field and is drawn in
        // Ref.GRAY, with the last flag false where every other call here passes true.
        EntityTextRenderer.drawStringC(vehID, false, 7, 0, 1.58, 4.63, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, context);
        EntityTextRenderer.drawString(nr, true, 12, .98, 3.13, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 12, 0, 3.13, 4.5, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        String[] next = VehicleB.lineNextStop(animatable);
        // next[1] wins when it has 2 or more characters, otherwise next[0] is used. For example, a
        // one-character next[1] falls back. Each branch draws the chosen text twice, at two
        // positions with opposite 0/180 arguments.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 3.26, -4.3, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }else{
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 2.94, -3.14, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 3.26, -4.3, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        // The superclass renders the model only after all four text calls have been issued.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
