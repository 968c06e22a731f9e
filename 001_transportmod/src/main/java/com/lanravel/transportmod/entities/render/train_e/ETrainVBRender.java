/*
 * Renders the ETrainVB entity with GeckoLib, which reads geometry and animation from an
 * ETrainVBModel created once in the constructor.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVBModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVB;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVBRender extends GeoEntityRenderer<ETrainVB> {
    public ETrainVBRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVBModel());
        // Sets a shadow radius of half a block.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVB entity) {
        // No texture is supplied here; the vanilla lookup gets null.
        return null;
    }
}
