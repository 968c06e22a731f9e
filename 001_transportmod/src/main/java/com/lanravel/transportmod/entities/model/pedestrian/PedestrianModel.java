/*
 * Gives GeckoLib the shared pedestrian geometry and animations for every Pedestrian, and picks a
 * separate texture for each entity by cutting an id out of the entity's own text.
 */
package com.lanravel.transportmod.entities.model.pedestrian;

import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PedestrianModel extends AnimatedGeoModel<Pedestrian> {

    @Override
    public ResourceLocation getModelLocation(Pedestrian object) {
        return new ResourceLocation("transportmod", "geo/pedestrian.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Pedestrian object) {
        String ent = object.func_145748_c_().toString();
        // Skips the 12 characters of ".pedestrian_" and keeps the text up to "', args="; for text
        // ending in "pedestrian_7', args=[]" the id is "7" and the texture becomes
        // pedestrian/7.png. Both markers must be present, or substring throws.
        String id = ent.substring(ent.indexOf(".pedestrian_") + 12, ent.indexOf("', args="));
        return new ResourceLocation("transportmod", "textures/entity/pedestrian/" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Pedestrian object) {
        return new ResourceLocation("transportmod", "animations/pedestrian.animations.json");
    }
}
