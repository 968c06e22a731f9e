/*
 * Gives GeckoLib the geometry, texture and animation paths for a RidableVan, using the same
 * geometry and texture files as VanModel.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableVanModel extends AnimatedGeoModel<RidableVan> {

    @Override
    public ResourceLocation getModelLocation(RidableVan object) { return new ResourceLocation("transportmod", "geo/traffic/van.geo.json");
    }

    /**
     * The texture varies per entity: the result of AttributesSetter.carTexture goes between van_
     * and .png, so a result of 2 loads van_2.png.
     */
    @Override
    public ResourceLocation getTextureLocation(RidableVan object) { return new ResourceLocation("transportmod", "textures/entity/car/van_"+ AttributesSetter.carTexture(object) +".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RidableVan object) {return new ResourceLocation("transportmod", "animations/car.animations.json");}
}
