/*
 * Provides GeckoLib resources for the Skyway vehicle. Geometry and animation are fixed files under
 * transport, while the texture is built per entity from the id returned by VehicleB.lineTextureId.
 * This lets each skyway show the skin matching its line.
 */
package com.lanravel.transportmod.client.model.transport.skyway;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkywayModel extends AnimatedGeoModel<Skyway> {
    @Override
    public ResourceLocation getModelLocation(Skyway object) {
        return new ResourceLocation("transportmod","geo/transport/skyway.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Skyway object) {
        // The id is looked up each time the texture is requested, so a change in the id VehicleB
        // reports is picked up on the next render.
        String line = VehicleB.lineTextureId(object);
        // An id of "2" would resolve to textures/entity/skyway/sw_2.png. Any id returned must
        // therefore form a valid resource path and have a matching file.
        return new ResourceLocation("transportmod","textures/entity/skyway/sw_"+line+".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Skyway object ) {
        return new ResourceLocation("transportmod","animations/transport/skyway.animations.json");
    }
}
