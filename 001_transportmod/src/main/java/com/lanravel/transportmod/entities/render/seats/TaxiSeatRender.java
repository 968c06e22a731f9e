/*
 * Draws TaxiSeat entities on the client through GeckoLib. The renderer gets a TaxiSeatModel once,
 * at construction, and on each draw GeckoLib asks getRenderType how to draw the geometry; here
 * that choice depends only on the entity's texture.
 */
package com.lanravel.transportmod.entities.render.seats;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanravel.transportmod.entities.model.seats.TaxiSeatModel;
import com.lanravel.transportmod.objects.entities.seats.TaxiSeat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TaxiSeatRender extends GeoEntityRenderer<TaxiSeat> {

    public TaxiSeatRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TaxiSeatModel());
        // The inherited field f_114477_ is assigned after super(...) returns, so 0.5 replaces any
        // value the base constructor set.
        this.f_114477_ = 0.5f;
    }

    /**
     * All arguments but animatable are ignored, including the textureLocation GeckoLib supplies;
     * the texture is looked up again for the entity.
     */
    @Override
    public RenderType getRenderType(TaxiSeat animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
