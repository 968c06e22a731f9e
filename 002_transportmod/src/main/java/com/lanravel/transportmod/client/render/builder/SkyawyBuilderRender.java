/*
 * Renders SkywayLineBuilder entities through GeckoLib's GeoEntityRenderer. A SkywayBuilderModel
 * supplies the geometry, texture and animation files.
 */
package com.lanravel.transportmod.client.render.builder;

import com.lanravel.transportmod.client.model.builder.SkywayBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SkyawyBuilderRender extends GeoEntityRenderer<SkywayLineBuilder>
{
	public SkyawyBuilderRender(EntityRendererProvider.Context manager)
	{
		// Each renderer builds its own SkywayBuilderModel, and GeckoLib asks that model for the
		// resource paths.
		super(manager, new SkywayBuilderModel());
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(SkywayLineBuilder entity)
	{
		return null;
	}
}
