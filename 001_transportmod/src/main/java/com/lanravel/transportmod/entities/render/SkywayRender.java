/*
 * Draws Skyway entities through GeckoLib, taking geometry, texture and animations from a
 * SkywayModel that each renderer creates once in its constructor.
 */
package com.lanravel.transportmod.entities.render;

import com.lanravel.transportmod.entities.model.SkywayModel;
import com.lanravel.transportmod.objects.entities.Skyway;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SkywayRender extends GeoEntityRenderer<Skyway>
{
    public SkywayRender(EntityRendererManager renderManager)
    {
        super(renderManager, new SkywayModel());
        // Zero here, unlike the 0.5F the other renderers assign after super.
        this.field_76989_e = 0.0F;
    }

    public ResourceLocation func_110775_a(Skyway entity)
    {
        return null;
    }
}
