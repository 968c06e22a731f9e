/*
 * Draws only the next-stop text of an ETrainM, twice, then hands off to the superclass to draw the
 * ETrainMModel geometry. Unlike ETrainERender and ETrainFRender, it reads no line number,
 * destination or vehID. Both of its draws share the same three double arguments and differ only in
 * 0 versus 180.
 */
package com.lanravel.transportmod.client.render.transport.train.e;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.e.ETrainMModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ETrainMRender extends GeoEntityRenderer<ETrainM> {
    /**
     * The provider context from the constructor, passed as the last argument of each
     * EntityTextRenderer call.
     */
    private final EntityRendererProvider.Context context;

    public ETrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ETrainMModel());
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ETrainM animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        float pitch = animatable.pitch;

        String[] next = VehicleB.lineNextStop(animatable);
        // next must have at least two non-null elements. Element 1 is chosen when it is two or
        // more characters long, and element 0 otherwise. The chosen string is used in both draws.
        if(next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.51D, -4.3D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0D, 3.51D, -4.3D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.51D, -4.3D, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0D, 3.51D, -4.3D, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, this.context);
        }

        // The model is drawn after the text, through the superclass, with the same stack, buffer
        // source and light value.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
