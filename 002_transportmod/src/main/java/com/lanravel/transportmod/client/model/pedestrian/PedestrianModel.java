package com.lanravel.transportmod.client.model.pedestrian;

import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PedestrianModel extends GeoModel<Pedestrian> {

    @Override
    public ResourceLocation getModelResource(Pedestrian object) {
        return new ResourceLocation("transportmod", "geo/pedestrian.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Pedestrian object) {
        // The texture id is taken from the entity type's translation key
        String ent = object.m_6095_().m_20675_();
        // The id starts just past ".pedestrian_" (12 characters) and runs to the end. For
        // "...pedestrian_7" the texture is pedestrian/7.png. The marker must be
        // present in the string.
        String id = ent.substring(ent.indexOf(".pedestrian_")+12);
        return new ResourceLocation("transportmod", "textures/entity/pedestrian/"+id+".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Pedestrian object) {
        return new ResourceLocation("transportmod", "animations/pedestrian.animations.json");
    }
}
