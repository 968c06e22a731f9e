/*
 * Draws the VM part with its own model through MobRenderer, with a 0.5 shadow, and gives it one
 * fixed texture whatever the entity's state.
 */
package com.lanravel.transportmod.entities.render.undergroundtrain;

import com.lanravel.transportmod.entities.model.undergroundtrain.UndergroundTrainVMModel;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainVM;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class UndergroundTrainVMRender extends MobRenderer<UndergroundTrainVM, UndergroundTrainVMModel<UndergroundTrainVM>> {

    /**
     * Built once and shared by all instances; the VB, VC, VE, VF and VL renderers point at the
     * same miniholder.png.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");

    public UndergroundTrainVMRender(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new UndergroundTrainVMModel<>(), 0.5f);
    }

    @Override
    public ResourceLocation func_110775_a(UndergroundTrainVM entity) {
        // The entity argument is not consulted.
        return TEXTURE;
    }
}
