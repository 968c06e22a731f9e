/*
 * Renders the old elevator door block entity through GeckoLib. Each renderer builds its own
 * OldElevatorDoorModel, and the provider context is not passed on.
 */
package com.lanravel.transportmod.objects.blockentities.old_elevator_door;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class OldElevatorDoorRender extends GeoBlockRenderer<OldElevatorDoorBlockEntity>{
    public OldElevatorDoorRender(BlockEntityRendererProvider.Context renderManager) {
        super(new OldElevatorDoorModel());
    }
}
