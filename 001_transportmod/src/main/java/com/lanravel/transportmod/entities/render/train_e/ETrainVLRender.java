/*
 * Renders the ETrainVL entity through GeckoLib, which takes geometry and animation from the single
 * ETrainVLModel it is given.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVLModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVL;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVLRender extends GeoEntityRenderer<ETrainVL> {
    public ETrainVLRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVLModel());
        // Sets the shadow radius to 0.5 blocks.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVL entity) {
        // The vanilla texture lookup gets null from this method.
        return null;
    }
}
