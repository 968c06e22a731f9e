/*
 * Renders platform door block entities with GeckoLib, using a new PlatformDoorModel to look up
 * files; the provider context is not used.
 */
package com.lanravel.transportmod.objects.blockentities.platform_door;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class PlatformDoorRender extends GeoBlockRenderer<PlatformDoorBlockEntity> {
    public PlatformDoorRender(BlockEntityRendererProvider.Context renderManager) {
        super(new PlatformDoorModel());
    }
}
