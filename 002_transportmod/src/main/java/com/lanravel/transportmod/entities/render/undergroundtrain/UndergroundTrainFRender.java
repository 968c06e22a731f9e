/*
 * Renders the F car through GeckoLib, with UndergroundTrainFModel giving its geometry, line-based
 * texture and animation.
 */
package com.lanravel.transportmod.entities.render.undergroundtrain;

import com.lanravel.transportmod.entities.model.undergroundtrain.UndergroundTrainFModel;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class UndergroundTrainFRender extends GeoEntityRenderer<UndergroundTrainF> {
    public UndergroundTrainFRender(EntityRendererManager renderManager) {
        super(renderManager, new UndergroundTrainFModel());
        // Sets a shadow radius of 0.5, matching what the seat renderers pass to MobRenderer.
        this.field_76989_e = 0.5f;
    }
    @Override
    public ResourceLocation func_110775_a(UndergroundTrainF entity) {
        // Returns null instead of a path; the line-based texture path is built in
        // UndergroundTrainFModel.
        return null;
    }
}
