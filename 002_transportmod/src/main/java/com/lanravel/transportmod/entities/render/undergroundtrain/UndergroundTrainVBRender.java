/*
 * Draws the VB part with its own model through MobRenderer, with a 0.5 shadow, and gives it one
 * fixed texture whatever the entity's state.
 */
package com.lanravel.transportmod.entities.render.undergroundtrain;

import com.lanravel.transportmod.entities.model.undergroundtrain.UndergroundTrainVBModel;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVB;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class UndergroundTrainVBRender extends MobRenderer<UndergroundTrainVB, UndergroundTrainVBModel<UndergroundTrainVB>> {

    /**
     * Built once and shared by all instances; the VC, VE, VF, VL and VM renderers point at the
     * same miniholder.png.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");

    public UndergroundTrainVBRender(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new UndergroundTrainVBModel<>(), 0.5f);
    }

    @Override
    public ResourceLocation func_110775_a(UndergroundTrainVB entity) {
        // The entity argument is not consulted.
        return TEXTURE;
    }
}
