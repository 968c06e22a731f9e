/*
 * Declares a plain block with no behaviour of its own: the constructor only sets material, sound,
 * two flag settings and the shared Ref strength and resistance. Everything else is inherited from
 * BBPTMBlock.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Despawner extends BBPTMBlock
{
    public Despawner()
    {
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56742_)
                .m_60955_()
                .m_60910_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }
}
