/*
 * Renders the modern elevator door block entity through GeckoLib, using a ModernElevatorDoorModel
 * built for each renderer.
 */
package com.lanravel.transportmod.objects.blockentities.modern_elevator_door;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ModernElevatorDoorRender extends GeoBlockRenderer<ModernElevatorDoorBlockEntity> {

    /**
     * Связываем все вместе
     */
    public ModernElevatorDoorRender(BlockEntityRendererProvider.Context renderManager) {
        // The renderer context is not used here; only the model is passed to the GeckoLib base
        // renderer.
        super(new ModernElevatorDoorModel());
    }
}
