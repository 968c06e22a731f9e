/*
 * Renders ETrainF entities with GeckoLib, using a single ETrainFModel created in the constructor
 * for geometry and animation.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainFModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainFRender extends GeoEntityRenderer<ETrainF> {
    public ETrainFRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainFModel());
        // Casts a shadow with a radius of half a block.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(final ETrainF entity) {
        // The vanilla texture lookup returns null; no texture path is supplied here.
        return null;
    }
}
