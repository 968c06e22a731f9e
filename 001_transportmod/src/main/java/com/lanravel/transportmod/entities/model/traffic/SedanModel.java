/*
 * Supplies GeckoLib with the sedan geometry, a per-entity sedan texture and the car animation file
 * that the other traffic models share.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Sedan;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SedanModel extends AnimatedGeoModel<Sedan> {

    @Override
    public ResourceLocation getModelLocation(Sedan object) { return new ResourceLocation("transportmod", "geo/traffic/sedan.geo.json");
    }

    /**
     * The text from AttributesSetter.carTexture is spliced into the file name, so each sedan can
     * show its own skin; a result of 1 gives sedan_1.png.
     */
    @Override
    public ResourceLocation getTextureLocation(Sedan object) { return new ResourceLocation("transportmod", "textures/entity/car/sedan_"+ AttributesSetter.carTexture(object) +".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Sedan object) { return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
