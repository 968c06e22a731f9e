/*
 * Draws ETrainVF entities with GeckoLib, which reads geometry and animation from an ETrainVFModel
 * built in the constructor.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVFModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVFRender extends GeoEntityRenderer<ETrainVF> {
    public ETrainVFRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVFModel());
        // Sets a half-block shadow radius under the entity.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVF entity) {
        // Supplies no texture path; the lookup returns null.
        return null;
    }
}
