package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * Road marker block under which a passing vehicle rings its bell. Like Despawner it adds no
 * behaviour to BBPTMBlock (FACING and SHAPE from placement); vehicles look for the block itself.
 */
public class Bell extends BBPTMBlock
{
    public Bell()
    {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }
}
