/*
 * Draws next-stop text onto a CTrainM entity, then lets the GeckoLib renderer draw the
 * CTrainMModel. Unlike CTrainERender and CTrainFRender, it shows no line number or destination,
 * only one next-stop string drawn twice.
 */
package com.lanravel.transportmod.client.render.transport.train.c;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.c.CTrainMModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CTrainMRender extends GeoEntityRenderer<CTrainM> {
    /**
     * Held from the constructor for the EntityTextRenderer calls.
     */
    private final EntityRendererProvider.Context context;
    public CTrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CTrainMModel());
        // 0.5f for the inherited f_114477_, matching the sibling renderers.
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(CTrainM animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        float pitch = animatable.pitch;

        String[] next = VehicleB.lineNextStop(animatable);
        // next must have at least two entries. A next[1] of two or more characters is used;
        // otherwise next[0] is shown, so a next[1] of "X" falls back.
        if (next[1].length() >= 2) {
            // Both calls in each branch share the offsets 3.26 and -4.3 and differ only in the
            // angle: 180 in the first call and 0 in the second.
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 3.26, -4.3 , 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 3.26, -4.3 , 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 3.26, -4.3 , 180, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 3.26, -4.3 , 0, pitch, animatable, stack, renderTypeBuffer, m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        // The text is queued before this superclass call, which receives the same stack and
        // buffer.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
