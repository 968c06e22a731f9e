/*
 * Draws Driver entities with GeckoLib. The constructor gives the superclass a single DriverModel,
 * kept for the renderer's lifetime, and sets f_114477_. The m_7392_ override only forwards to the
 * superclass.
 */
package com.lanravel.transportmod.client.render.pedestrian;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.pedestrian.DriverModel;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the NPC driver with DriverModel.
 */
public class DriverRender extends GeoEntityRenderer<Driver> {
    public DriverRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DriverModel());
        // Written after super() returns, so this 0.5f is the value that stays.
        this.f_114477_ = 0.5f;
    }

    @Override
    public void m_7392_(Driver animatable, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        // Adds nothing before or after the call. Any Driver-specific drawing step would go around
        // this line.
        super.m_7392_(animatable, entityYaw, partialTick, stack, renderTypeBuffer, packedLightIn);
    }
}
