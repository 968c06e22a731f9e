/*
 * Writes a skyway car's line number and destination as orange text, then lets GeckoLib draw the
 * SkywayModel. Both strings are read from VehicleB for the entity being rendered, merged into one
 * string when both are long, and each is drawn twice: once with 0 and once with 180 in the same
 * argument slot. All four text calls share the renderer context, the pitch, the light value and
 * the buffers that are later passed to super.
 */
package com.lanravel.transportmod.client.render.transport.skyway;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.skyway.SkywayModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SkywayRender extends GeoEntityRenderer<Skyway> {
    /**
     * Kept from the constructor so that it can be passed to every EntityTextRenderer call during
     * rendering.
     */
    private final EntityRendererProvider.Context context;
    public SkywayRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SkywayModel());
        this.f_114477_ = 0f;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(Skyway animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(animatable), destination = VehicleB.lineDestination(animatable);
        // Read once per frame so that all four text calls receive the same pitch value.
        float pitch = animatable.pitch;
        // Long line number and destination: show them together in the destination field
        if (nr.length() >= 4 && destination.length() >= 26) {
            // For example, with nr "1234" and a 26-character destination, both limits are met and
            // destination becomes "1234 " followed by the original text, 31 characters in all.
            destination = nr + " " + destination;
            // Clearing nr means the two line-number calls below draw an empty string, so the
            // number appears only inside the destination text.
            nr = "";
        }
        // The line number uses drawString with true, while the destination uses drawStringC with
        // false. Both use the same 13, 3.88 and 2.66 values and differ in the 1.0 versus 0.0
        // argument.
        EntityTextRenderer.drawString(nr, true, 13, 1.0, 3.88, 2.66, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 13, 0.0, 3.88, 2.66, 0, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        // This pair repeats the two calls above with 180 in place of 0, so the same text is
        // written a second time.
        EntityTextRenderer.drawString(nr, true, 13, 1.0, 3.88, 2.66, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        EntityTextRenderer.drawStringC(destination, false, 13, 0.0, 3.88, 2.66, 180, pitch, animatable, stack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // The text calls run before the model is handed to GeckoLib, and both use the same pose
        // stack and buffer source.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
