/*
 * Draws Hatchback entities via GeckoLib. A HatchbackModel is handed to the base renderer once, and
 * for each draw getRenderType picks the render type. That method takes the entity's texture and
 * passes it to RenderType.m_110473_, so two Hatchbacks with different textures get different
 * render types.
 */
package com.lanravel.transportmod.client.render.traffic.traffic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.client.model.traffic.traffic.HatchbackModel;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class HatchbackRender extends GeoEntityRenderer<Hatchback> {

    public HatchbackRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HatchbackModel());
        // Set after the superclass constructor so this 0.5 is the value held in the inherited
        // f_114477_ field from here on.
        this.f_114477_ = 0.5f;
    }

    /**
     * The textureLocation argument is not used; the texture is resolved again from animatable.
     */
    @Override
    public RenderType getRenderType(Hatchback animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
