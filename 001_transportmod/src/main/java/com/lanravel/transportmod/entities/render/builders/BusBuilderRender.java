package com.lanravel.transportmod.entities.render.builders;

import com.lanravel.transportmod.entities.model.builders.BusBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BusBuilderRender extends GeoEntityRenderer<BusLineBuilder>
{
	public BusBuilderRender(EntityRendererManager manager)
	{
		super(manager, new BusBuilderModel());
		// Set after super() so that this 0.5F overrides the parent default.
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(BusLineBuilder entity)
	{
		// Null for every entity; the texture paths are in BusBuilderModel.
		return null;
	}
}
