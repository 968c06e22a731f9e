package com.lanravel.transportmod.objects.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

/**
 * Track ballast, a plain full block; "ballast_old" and "ballast_new" differ only by ID and
 * resources.
 */
public class Ballast extends Block
{
	public Ballast()
	{
		super(Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_));
	}
}
