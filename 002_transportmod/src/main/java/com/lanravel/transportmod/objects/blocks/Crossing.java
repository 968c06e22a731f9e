/*
 * Makes a road crossing block grow to a width of three when it is placed alone, and tears down the
 * whole contiguous strip when a player breaks any part of it. The strip always runs across the
 * block's facing: NORTH or SOUTH spreads along x, and any other direction spreads along z.
 * Placement and destruction both read the facing from the world through PTMBlock and use the same
 * axis rule. The selection shape is a thin plate lying on the floor of the block.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Crossing extends BBDirectional
{
    public Crossing()
    {
        // Strength and resistance come from the shared Ref constants, the same values the other
        // blocks in this package use.
        super(BlockBehaviour.Properties
                .m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60910_()
                .m_60955_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    /**
     * Runs after an entity places the block; the two new neighbours get the same facing as the
     * placed block, so the whole strip agrees on its axis.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack)
    {
        // PTMBlock's helpers take separate integer coordinates, so the position is unpacked once
        // here.
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // Only a lone crossing block extends itself to both sides
        if (PTMBlock.getBlock(world, x + 1, y, z) != ModBlocks.CROSSING.get() &&
            PTMBlock.getBlock(world, x - 1, y, z) != ModBlocks.CROSSING.get() &&
            PTMBlock.getBlock(world, x, y, z + 1) != ModBlocks.CROSSING.get() &&
            PTMBlock.getBlock(world, x, y, z - 1) != ModBlocks.CROSSING.get())
        {
            // Example: a crossing facing NORTH at (10, 64, 5) with no crossing beside it adds
            // crossings at (11, 64, 5) and (9, 64, 5), giving a strip three wide along x.
            Direction dir = PTMBlock.getDirection(world, x, y, z);

            // Any facing other than NORTH or SOUTH, EAST and WEST included, takes the z branch.
            if (dir == Direction.NORTH || dir == Direction.SOUTH)
            {
                PTMBlock.setBlock(ModBlocks.CROSSING.get(), dir, world, x + 1, y, z);
                PTMBlock.setBlock(ModBlocks.CROSSING.get(), dir, world, x - 1, y, z);
            }
            else
            {
                PTMBlock.setBlock(ModBlocks.CROSSING.get(), dir, world, x, y, z + 1);
                PTMBlock.setBlock(ModBlocks.CROSSING.get(), dir, world, x, y, z - 1);
            }
        }
    }

    /**
     * Removes the neighbouring strip first and then hands over to the superclass, whose result is
     * returned unchanged.
     */
    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid)
    {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        // The facing must be read here, while this block is still in the world, because the axis
        // of the strip is derived from it.
        Direction dir = PTMBlock.getDirection(world, x, y, z);

        // Remove the neighbouring crossing blocks along the crossing's width
        boolean plus = true;
        boolean minus = true;
        for (int i = 1; i <= 4; i++)
        {
            if (dir == Direction.NORTH || dir == Direction.SOUTH)
            {
                if (plus && PTMBlock.getBlock(world, x + i, y, z) == ModBlocks.CROSSING.get())
                {
                    PTMBlock.destroy(world, x + i, y, z, false);
                }
                else
                {
                    plus = false;
                }

                if (minus && PTMBlock.getBlock(world, x - i, y, z) == ModBlocks.CROSSING.get())
                {
                    PTMBlock.destroy(world, x - i, y, z, false);
                }
                else
                {
                    minus = false;
                }
            }
            else
            {
                if (plus && PTMBlock.getBlock(world, x, y, z + i) == ModBlocks.CROSSING.get())
                {
                    PTMBlock.destroy(world, x, y, z + i, false);
                }
                else
                {
                    plus = false;
                }

                if (minus && PTMBlock.getBlock(world, x, y, z - i) == ModBlocks.CROSSING.get())
                {
                    PTMBlock.destroy(world, x, y, z - i, false);
                }
                else
                {
                    minus = false;
                }
            }
        }
        // The superclass call deals with the block that was actually hit; the loop above only
        // touched its neighbours.
        return super.onDestroyedByPlayer(state, world, pos, entity, willHarvest, fluid);
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
    {
        Vec3 offset = state.m_60824_(world, pos);
        // A full 16×16 footprint only 0.5 pixels high, shifted by the state's offset.
        return PTMBlock.box(0, 0, 0, 16, 0.5, 16, offset);
    }
}
