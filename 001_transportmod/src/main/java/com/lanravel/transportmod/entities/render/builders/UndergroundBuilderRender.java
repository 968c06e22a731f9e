package com.lanravel.transportmod.entities.render.builders;

import com.lanravel.transportmod.entities.model.builders.UndergroundBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.RailwayLineBuilder;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class UndergroundBuilderRender extends GeoEntityRenderer<RailwayLineBuilder>
{
	public UndergroundBuilderRender(EntityRendererManager manager)
	{
		super(manager, new UndergroundBuilderModel());
		// Assigned after super(), so this 0.5F is the value that stays.
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(RailwayLineBuilder entity)
	{
		// Null for any entity; the paths are in UndergroundBuilderModel, despite the
		// RailwayLineBuilder type.
		return null;
	}
}
