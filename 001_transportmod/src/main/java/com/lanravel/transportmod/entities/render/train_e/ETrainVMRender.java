/*
 * Draws ETrainVM entities with GeckoLib, which reads geometry and animation from one ETrainVMModel
 * owned by this renderer.
 */
package com.lanravel.transportmod.entities.render.train_e;

import com.lanravel.transportmod.entities.model.train_e.ETrainVMModel;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVM;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ETrainVMRender extends GeoEntityRenderer<ETrainVM> {
    public ETrainVMRender(EntityRendererManager renderManager) {
        super(renderManager, new ETrainVMModel());
        // Casts a shadow half a block in radius.
        this.field_76989_e = 0.5f;
    }

    @Override
    public ResourceLocation func_110775_a(ETrainVM entity) {
        // Returns null and supplies no texture path for the vanilla lookup.
        return null;
    }
}
