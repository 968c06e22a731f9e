/*
 * Renders railway barrier block entities with GeckoLib, using a new RailwayBarrierModel to pick
 * files for each state; the provider context is not used.
 */
package com.lanravel.transportmod.objects.blockentities.railway_barrier;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RailwayBarrierRender extends GeoBlockRenderer<RailwayBarrierBlockEntity> {
    public RailwayBarrierRender(BlockEntityRendererProvider.Context renderManager) {
        super(new RailwayBarrierModel());
    }
}
