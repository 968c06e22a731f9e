/*
 * Renders a DTrainM with DTrainMModel and, before the model, draws only the next-stop text from
 * VehicleB, with no line number or destination. The stored context is handed to each
 * EntityTextRenderer call.
 */
package com.lanravel.transportmod.client.render.transport.train.d;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.train.d.DTrainMModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DTrainMRender extends GeoEntityRenderer<DTrainM>
{
    /**
     * Kept for the text calls in m_7392_; it is final and set once in the constructor.
     */
    private final EntityRendererProvider.Context context;
    public DTrainMRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DTrainMModel());
        this.f_114477_ = 0.5f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(DTrainM animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn)
    {
        float pitch = animatable.pitch;
        
        String[] next = VehicleB.lineNextStop(animatable);
        // next[1] is used when it has 2 or more characters, else next[0]; a one-character or empty
        // next[1] falls back. Both calls share the same position arguments and differ only in 180
        // versus 0, so the chosen text is drawn twice at that spot. next needs two non-null
        // entries or this throws.
        if (next[1].length() >= 2) {
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 3.26, -4.3, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[1], false, 8, 0, 3.26, -4.3, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }else{
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 3.26, -4.3, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
            EntityTextRenderer.drawStringC(next[0], false, 8, 0, 3.26, -4.3, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }
        // The model is drawn after the text, using the same pose stack and buffers.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
