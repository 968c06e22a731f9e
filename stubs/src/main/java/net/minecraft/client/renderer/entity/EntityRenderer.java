// Stand-in for the host (Minecraft): EntityRenderer (1.16 and 1.17+ share this name), as the mod calls it; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public abstract class EntityRenderer<T> {
    protected EntityRendererProvider.Context context;
    protected EntityRendererManager field_76990_c;
    public float f_114477_;
    public float field_76989_e;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.context = context;
    }

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.field_76990_c = renderManager;
    }

    /** Texture of an entity: the 1.17+ name reads the 1.16 one unless overridden. */
    public ResourceLocation m_5478_(T entity) {
        return func_110775_a(entity);
    }

    public ResourceLocation func_110775_a(T entity) {
        return null;
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }

    public Font m_114481_() {
        return this.context != null ? this.context.m_174028_() : Minecraft.m_91087_().f_91062_;
    }
}
