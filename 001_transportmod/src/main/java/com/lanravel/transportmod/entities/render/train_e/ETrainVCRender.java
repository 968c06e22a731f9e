/*
 * Draws ETrainVC entities through GeckoLib, which takes geometry and animation from the
 * ETrainVCModel passed to the superclass.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVCModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVC;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVCRender extends GeoEntityRenderer<ETrainVC> {
    public ETrainVCRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVCModel());
        // Sets the shadow radius to 0.5 blocks, the same value as the other train renderers.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVC entity) {
        // Returns null for the vanilla texture lookup.
        return null;
    }
}
