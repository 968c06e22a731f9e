/*
 * Draws the VE part with its own model through MobRenderer, with a 0.5 shadow, and gives it one
 * fixed texture whatever the entity's state.
 */
package com.lanravel.transportmod.entities.render.undergroundtrain;

import com.lanravel.transportmod.entities.model.undergroundtrain.UndergroundTrainVEModel;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVE;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class UndergroundTrainVERender extends MobRenderer<UndergroundTrainVE, UndergroundTrainVEModel<UndergroundTrainVE>> {

    /**
     * Built once and shared by all instances; the VB, VC, VF, VL and VM renderers point at the
     * same miniholder.png.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");

    public UndergroundTrainVERender(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new UndergroundTrainVEModel<>(), 0.5f);
    }

    @Override
    public ResourceLocation func_110775_a(UndergroundTrainVE entity) {
        // The entity argument is not consulted.
        return TEXTURE;
    }
}
