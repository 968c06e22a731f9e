/*
 * Draws the ETrainE entity through GeckoLib, which takes geometry and animation from an
 * ETrainEModel built once per renderer.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainEModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainERender extends GeoEntityRenderer<ETrainE> {
    public ETrainERender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainEModel());
        // Sets the vanilla shadow radius to half a block.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(final ETrainE entity) {
        // Gives no texture for this vanilla lookup; nothing here supplies a texture path.
        return null;
    }
}
