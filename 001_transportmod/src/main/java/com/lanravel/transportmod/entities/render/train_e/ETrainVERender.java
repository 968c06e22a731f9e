/*
 * Renders the ETrainVE entity through GeckoLib, which uses one ETrainVEModel per renderer for
 * geometry and animation.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVEModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVERender extends GeoEntityRenderer<ETrainVE> {
    public ETrainVERender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVEModel());
        // Sets the shadow to half a block in radius.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVE entity) {
        // This vanilla texture lookup gives null and provides no path.
        return null;
    }
}
