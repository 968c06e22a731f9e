/*
 * Draws the ATrainM entity with ATrainMModel and adds only the next-stop text in orange, with no
 * vehicle ID, line number or destination. Its text sits at z -4.33, not the -3.14 used by
 * ATrainERender and ATrainFRender. Where those two pass the entity's pitch, this class passes a
 * fixed 0.
 */
package com.lanravel.transportmod.client.render.transport.train.a;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.a.ATrainMModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ATrainMRender extends GeoEntityRenderer<ATrainM> {
    private final EntityRendererProvider.Context context;

    public ATrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ATrainMModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(ATrainM animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // The entry is chosen as elsewhere in this package: index 1 if it has two or more
        // characters, otherwise index 0. The array needs at least two non-null entries.
        String[] next = VehicleB.lineNextStop(animatable);
        if(next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.00, 2.94, -4.33, 180, 0, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }else{
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.00, 2.94, -4.33, 180, 0, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        // The superclass call comes after the text draw, with the arguments unchanged.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
