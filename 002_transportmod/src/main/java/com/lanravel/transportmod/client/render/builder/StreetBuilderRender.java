/*
 * Draws StreetBuilder entities through GeckoLib's GeoEntityRenderer, taking geometry, texture and
 * animations from the StreetBuilderModel passed to super. The constructor takes an
 * EntityRendererProvider.Context, not an EntityRendererManager.
 */
package com.lanravel.transportmod.client.render.builder;

import com.lanravel.transportmod.client.model.builder.StreetBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class StreetBuilderRender extends GeoEntityRenderer<StreetBuilder>
{
	public StreetBuilderRender(EntityRendererProvider.Context manager)
	{
		super(manager, new StreetBuilderModel());
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(StreetBuilder entity)
	{
		// Returns null whatever entity is passed.
		return null;
	}
}
