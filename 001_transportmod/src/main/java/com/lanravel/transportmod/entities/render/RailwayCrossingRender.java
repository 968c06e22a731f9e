/*
 * Draws RailwayCrossing entities through GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animations from the RailwayCrossingModel passed to super.
 */
package com.lanravel.transportmod.entities.render;

import com.lanravel.transportmod.entities.model.RailwayCrossingModel;
import com.lanravel.transportmod.objects.entities.RailwayCrossing;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RailwayCrossingRender extends GeoEntityRenderer<RailwayCrossing>
{
    public RailwayCrossingRender(EntityRendererManager renderManager)
    {
        super(renderManager, new RailwayCrossingModel());
        // Assigned after super, so it replaces whatever value the parent constructor left;
        // TrafficBoxSystemRender uses the same 0.5F.
        this.field_76989_e = 0.5F;
    }

    public ResourceLocation func_110775_a(RailwayCrossing entity)
    {
        return null;
    }
}
