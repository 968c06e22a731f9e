/*
 * Tells GeckoLib where the modern elevator door's geometry, texture and animation files live in
 * the transportmod namespace. Only the texture path depends on the block state, switching on its
 * OPEN property, while the model and animation paths are fixed.
 */
package com.lanravel.transportmod.objects.blockentities.modern_elevator_door;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.GeoModel;

public class ModernElevatorDoorModel extends GeoModel<ModernElevatorDoorBlockEntity> {

    /**
     * Путь к файлу модели
     */
    @Override
    public ResourceLocation getModelResource(ModernElevatorDoorBlockEntity object) {
        return new ResourceLocation("transportmod", "geo/block/modern_elevator_door.geo.json");
    }

    /**
     * Путь к файлу текстуры
     */
    @Override
    public ResourceLocation getTextureResource(ModernElevatorDoorBlockEntity object) {
        // OPEN is read from the entity's current block state. Example: open gives
        // textures/block/modern_elevator_door_open.png, and closed keeps the empty suffix and
        // gives modern_elevator_door.png.
        BlockState state = object.m_58900_();
        boolean open = state.m_61143_(ModernElevatorDoor.OPEN);

        String suffix = "";
        if (open)
            suffix = "_open";

        return new ResourceLocation("transportmod", "textures/block/modern_elevator_door" + suffix + ".png");
    }

    /**
     * Путь к файлу анимации
     */
    @Override
    public ResourceLocation getAnimationResource(ModernElevatorDoorBlockEntity object) {
        return new ResourceLocation("transportmod", "animations/block/modern_elevator_door.animations.json");
    }
}
