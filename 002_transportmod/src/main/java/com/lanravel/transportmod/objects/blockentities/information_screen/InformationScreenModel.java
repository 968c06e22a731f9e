/*
 * Picks the GeckoLib model, texture and animation files for an information screen from the block
 * state at its position. When the left property is true it uses the screen model, with an on or
 * off texture chosen by the on property; otherwise it uses the miniholder model and texture. Both
 * cases share one animation file.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import com.lanravel.transportmod.core.base.PTMBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.GeoModel;

public class InformationScreenModel extends GeoModel<InformationScreenBlockEntity> {
    @Override
    public ResourceLocation getModelResource(InformationScreenBlockEntity object) {
        BlockPos pos = object.m_58899_();
        BlockState state = PTMBlock.getBlockState(object.m_58904_(),pos.m_123341_(),pos.m_123342_(),pos.m_123343_());

        // The block state is looked up again through PTMBlock on every call rather than taken from
        // the block entity's fields.
        boolean left = PTMBlock.getBProperty("left", state);
        if (left)
            return new ResourceLocation("transportmod", "geo/block/information_screen.geo.json");
        else
            return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

	@Override
    public ResourceLocation getTextureResource(InformationScreenBlockEntity object) {
        BlockPos pos = object.m_58899_();
        BlockState state = PTMBlock.getBlockState(object.m_58904_(),pos.m_123341_(),pos.m_123342_(),pos.m_123343_());

        boolean left = PTMBlock.getBProperty("left", state);
        // This uses the on block state property, not the block entity's isOn field, so texture and
        // animation can follow different sources.
        boolean isOn = PTMBlock.getBProperty("on", state);
        if (left) {
            if (isOn)
                return new ResourceLocation("transportmod", "textures/block/information_screen_on.png");
            else
                return new ResourceLocation("transportmod", "textures/block/information_screen_off.png");
        }
        else return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(InformationScreenBlockEntity object) {
        return new ResourceLocation("transportmod", "animations/block/information_screen.animations.json");
    }
}
