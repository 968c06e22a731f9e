/*
 * Points GeckoLib at the truck geometry, a per-entity truck texture and the shared car animation
 * file for drawing a Truck.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Truck;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TruckModel extends AnimatedGeoModel<Truck> {

    @Override
    public ResourceLocation getModelLocation(Truck object) { return new ResourceLocation("transportmod", "geo/traffic/truck.geo.json");
    }

    /**
     * Only the texture path depends on the entity: its carTexture value is placed after truck_, so
     * a value of 4 selects truck_4.png.
     */
    @Override
    public ResourceLocation getTextureLocation(Truck object) {return new ResourceLocation("transportmod", "textures/entity/car/truck_"+ AttributesSetter.carTexture(object) +".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Truck object) { return new ResourceLocation("transportmod", "animations/car.animations.json");}
}
