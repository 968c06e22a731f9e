package com.lanravel.transportmod.entities.render.builders;

import com.lanravel.transportmod.entities.model.builders.SkywayBuilderModel;
import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SkywayBuilderRender extends GeoEntityRenderer<SkywayLineBuilder>
{
	public SkywayBuilderRender(EntityRendererManager manager)
	{
		super(manager, new SkywayBuilderModel());
		// Assigned after super(), so this 0.5F is the value that stays.
		this.field_76989_e = 0.5F;
	}

	public ResourceLocation func_110775_a(SkywayLineBuilder entity)
	{
		// Null for any entity; the texture paths are in SkywayBuilderModel.
		return null;
	}
}
