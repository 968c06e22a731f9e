/*
 * Picks the GeckoLib files for a railway barrier. The geometry depends on three checks of the
 * block state: SILENT, REDSTONE and PTMBlock.isDiagonal. The texture and the animations are fixed.
 */
package com.lanravel.transportmod.objects.blockentities.railway_barrier;

import com.lanravel.transportmod.core.base.PTMBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.GeoModel;

public class RailwayBarrierModel extends GeoModel<RailwayBarrierBlockEntity> {

    /**
     * Each of the eight flag combinations has its own file: _r for redstone mode, _s for silent,
     * _r_s for both, and a 45 suffix when diagonal. Example: silent, not redstone and diagonal
     * gives railway_barrier_s45. The case with neither flag set and diagonal matches none of the
     * seven branches and falls to the final return, railway_barrier45.
     */
    @Override
    public ResourceLocation getModelResource(RailwayBarrierBlockEntity object) {
        BlockState state = object.m_58900_();

        boolean silent = state.m_61143_(RailwayBarrier.SILENT);
        boolean redstone = state.m_61143_(RailwayBarrier.REDSTONE);
        boolean diag = PTMBlock.isDiagonal(state);

        if(silent && !redstone && !diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_s.geo.json");
        } else if(!silent && redstone && !diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_r.geo.json");
        } else if(silent && redstone && !diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_r_s.geo.json");
        } else if(!silent && !redstone && !diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier.geo.json");
        } else if(silent && !redstone && diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_s45.geo.json");
        } else if(!silent && redstone && diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_r45.geo.json");
        } else if(silent && redstone && diag) {
            return new ResourceLocation("transportmod", "geo/block/railway_barrier_r_s45.geo.json");
        }

        return new ResourceLocation("transportmod", "geo/block/railway_barrier45.geo.json");
    }

    /**
     * One texture serves all eight geometry variants.
     */
    @Override
    public ResourceLocation getTextureResource(RailwayBarrierBlockEntity object) {
        return new ResourceLocation("transportmod", "textures/block/railway_barrier.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RailwayBarrierBlockEntity animatable) {
        return new ResourceLocation("transportmod", "animations/block/railway_barrier.animations.json");
    }
}
