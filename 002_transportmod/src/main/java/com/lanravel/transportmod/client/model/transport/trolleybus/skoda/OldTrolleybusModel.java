/*
 * Supplies fixed geometry and animations for the old trolleybus body. The texture is chosen on
 * each call from a line id that VehicleB derives from the entity, so one model can show different
 * textures per vehicle.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.skoda;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OldTrolleybusModel extends AnimatedGeoModel<OldTrolleybus> {

    @Override
    public ResourceLocation getModelLocation(OldTrolleybus object) {
        return new ResourceLocation("transportmod", "geo/transport/old_trolleybus.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(OldTrolleybus object) {
        // The returned id goes between "trolleybus_" and ".png", so an id "12" resolves to
        // textures/entity/trolleybus/trolleybus_12.png; a matching image must exist for each id
        // that can be returned.
        String line = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + line + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(OldTrolleybus object) {
        return new ResourceLocation("transportmod", "animations/transport/old_trolleybus.animations.json");
    }
}
