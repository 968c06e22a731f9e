package com.lanravel.transportmod.objects.blocks;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

/**
 * Slab of track ballast. Only material and sound are set here; all slab behaviour comes from
 * SlabBlock.
 */
public class BallastSlab extends SlabBlock
{
	public BallastSlab()
	{
		super(Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_));
	}
}
