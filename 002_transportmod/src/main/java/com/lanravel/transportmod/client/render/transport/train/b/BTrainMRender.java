/*
 * Draws a BTrainM entity with its BTrainMModel and writes only the next-stop text from VehicleB
 * onto it, with no line number or destination. Unlike BTrainERender and BTrainFRender, it passes
 * 0.0F where those pass the entity's pitch, and it uses -4.33 where they use -3.14.
 */
package com.lanravel.transportmod.client.render.transport.train.b;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.b.BTrainMModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BTrainMRender extends GeoEntityRenderer<BTrainM> {
    /**
     * Held from construction because the EntityTextRenderer calls need it every frame.
     */
    private final EntityRendererProvider.Context context;

    public BTrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BTrainMModel());
        this.f_114477_ = 0.5F;
        context = renderManager;
    }

    @Override
    public void m_7392_(BTrainM animatable, float entityYaw, float partialTick, PoseStack stack,
                        MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String[] next = VehicleB.lineNextStop(animatable);
        // Prefers next[1] once it has two or more characters, else draws next[0]; the array must
        // hold at least two entries.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8,  0.0, 2.94, -4.33, 180, 0.0F, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8,  0.0, 2.94, -4.33, 180, 0.0F, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
