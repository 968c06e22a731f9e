/*
 * Draws Van entities on the client through GeckoLib. A VanModel is passed to the base renderer
 * once, and on each draw getRenderType returns a render type built solely from the Van's texture,
 * leaving the other arguments it is given unused.
 */
package com.lanravel.transportmod.client.render.traffic.traffic;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.client.model.traffic.traffic.VanModel;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class VanRender extends GeoEntityRenderer<Van> {

    public VanRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new VanModel());
        // Set after the base constructor so the 0.5 written to the inherited f_114477_ is not
        // replaced by it.
        this.f_114477_ = 0.5f;
    }

    /**
     * The textureLocation argument is not used; the texture comes from
     * getTextureLocation(animatable) and goes to RenderType.m_110473_ every call.
     */
    @Override
    public RenderType getRenderType(Van animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
