/*
 * Renders the M car through GeckoLib, with UndergroundTrainMModel giving its geometry, borrowed
 * F-car texture and animation.
 */
package com.lanravel.transportmod.entities.render.undergroundtrain;

import com.lanravel.transportmod.entities.model.undergroundtrain.UndergroundTrainMModel;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainM;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class UndergroundTrainMRender extends GeoEntityRenderer<UndergroundTrainM> {
    public UndergroundTrainMRender(EntityRendererManager renderManager) {
        super(renderManager, new UndergroundTrainMModel());
        // Sets a shadow radius of 0.5, matching what the seat renderers pass to MobRenderer.
        this.field_76989_e = 0.5f;
    }
    @Override
    public ResourceLocation func_110775_a(UndergroundTrainM entity) {
        // Returns null instead of a path; the texture path is built in UndergroundTrainMModel.
        return null;
    }
}
