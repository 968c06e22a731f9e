/*
 * Draws TrafficBoxSystem entities through GeckoLib's GeoEntityRenderer, using the
 * TrafficBoxSystemModel handed to super for geometry, texture and animations.
 */
package com.lanravel.transportmod.entities.render;

import com.lanravel.transportmod.entities.model.TrafficBoxSystemModel;
import com.lanravel.transportmod.objects.entities.TrafficBoxSystem;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TrafficBoxSystemRender extends GeoEntityRenderer<TrafficBoxSystem>
{
    public TrafficBoxSystemRender(EntityRendererManager manager)
    {
        super(manager, new TrafficBoxSystemModel());
        this.field_76989_e = 0.5F;
    }

    /**
     * Returns null for every entity; the argument is never read.
     */
    public ResourceLocation func_110775_a(TrafficBoxSystem entity)
    {
        return null;
    }
}
