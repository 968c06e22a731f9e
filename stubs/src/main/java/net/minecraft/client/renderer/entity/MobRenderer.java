// Stand-in for the host (Minecraft): MobRenderer (1.16), as the mod calls it; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;

public abstract class MobRenderer<T, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M field_77045_g;

    public MobRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }
}
