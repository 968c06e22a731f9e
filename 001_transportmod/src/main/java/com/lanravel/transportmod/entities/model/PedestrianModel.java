/*
 * Geckolib model for Pedestrian entities, which share one geometry and animation file but pick a
 * texture per entity from text in the entity's display name.
 */
package com.lanravel.transportmod.entities.model;

import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PedestrianModel extends AnimatedGeoModel<Pedestrian> {

    @Override
    public ResourceLocation getModelLocation(Pedestrian object) {
        return new ResourceLocation("transportmod","geo/pedestrian.geo.json"); }

    @Override
    public ResourceLocation getTextureLocation(Pedestrian object) {
        // The texture id is cut out of the display name's string form
        String ent = object.m_5446_().toString();
        // Skips the 12 characters of ".pedestrian_" and stops before "', args="; a missing end
        // marker makes indexOf return -1 and substring throw.
        String id = ent.substring(ent.indexOf(".pedestrian_") + 12,ent.indexOf("', args="));
        return new ResourceLocation("transportmod","textures/entity/pedestrian/" + id + ".png"); }

    @Override
    public ResourceLocation getAnimationFileLocation(Pedestrian object) {
        return new ResourceLocation("transportmod","animations/pedestrian.animations.json"); }
}
