/*
 * Draws UndergroundLineBuilder entities through GeckoLib's GeoEntityRenderer, taking geometry,
 * texture and animations from the UndergroundBuilderModel that the constructor hands to super,
 * built from an EntityRendererProvider.Context.
 */
package com.lanravel.transportmod.client.render.builder;

import com.lanravel.transportmod.client.model.builder.UndergroundBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.UndergroundLineBuilder;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class UndergroundBuilderRender extends GeoEntityRenderer<UndergroundLineBuilder>
{
	public UndergroundBuilderRender(EntityRendererProvider.Context manager)
	{
		super(manager, new UndergroundBuilderModel());
		// Same 0.5F as the other builder renderers; set after super so it takes effect.
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(UndergroundLineBuilder entity)
	{
		// Null for any entity; the paths are in UndergroundBuilderModel.
		return null;
	}
}
