/*
 * Maps a Van to its GeckoLib geometry, texture and animation files; RidableVanModel returns
 * identical paths for the ridable variant.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Van;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VanModel extends AnimatedGeoModel<Van> {

    @Override
    public ResourceLocation getModelLocation(Van object) { return new ResourceLocation("transportmod", "geo/traffic/van.geo.json");
    }

    /**
     * AttributesSetter.carTexture decides which van skin is used, its result inserted after van_,
     * so a value of 3 resolves to van_3.png.
     */
    @Override
    public ResourceLocation getTextureLocation(Van object) { return new ResourceLocation("transportmod", "textures/entity/car/van_"+ AttributesSetter.carTexture(object) +".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Van object) {return new ResourceLocation("transportmod", "animations/car.animations.json");}
}
