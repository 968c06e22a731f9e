/*
 * Slab built on the standard SlabBlock, giving only its own material and sound type and inheriting
 * all slab placement and shape behaviour.
 */
package com.lanravel.transportmod.objects.blocks;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class WoolSlab extends SlabBlock
{
	public WoolSlab() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76272_).m_60918_(SoundType.f_56745_));
	}	
}
