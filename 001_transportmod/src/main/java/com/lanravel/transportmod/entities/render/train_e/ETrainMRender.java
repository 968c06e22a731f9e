/*
 * Draws ETrainM entities through GeckoLib, which takes geometry and animation from one
 * ETrainMModel held by this renderer.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainMModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainMRender extends GeoEntityRenderer<ETrainM> {
    public ETrainMRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainMModel());
        // Makes the shadow under the entity half a block in radius.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainM entity) {
        // Answers the vanilla texture query with null; this class gives no path.
        return null;
    }
}
