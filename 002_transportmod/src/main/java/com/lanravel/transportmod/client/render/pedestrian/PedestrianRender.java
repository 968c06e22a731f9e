/*
 * Draws Pedestrian entities through GeoEntityRenderer with one PedestrianModel, created here and
 * reused for every entity this renderer instance draws. Apart from setting f_114477_ in the
 * constructor, all drawing work is left to the superclass.
 */
package com.lanravel.transportmod.client.render.pedestrian;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.pedestrian.PedestrianModel;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders every pedestrian type with PedestrianModel, which picks the texture from the entity type.
 */
public class PedestrianRender extends GeoEntityRenderer<Pedestrian> {
    public PedestrianRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PedestrianModel());
        // Placed after super(), so it overrides any value the superclass constructor set for
        // f_114477_.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(Pedestrian animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Forwards every argument unchanged. Texture choice happens inside PedestrianModel, not
        // here.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
