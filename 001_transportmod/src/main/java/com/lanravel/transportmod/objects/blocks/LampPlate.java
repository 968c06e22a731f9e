/*
 * A thin, fully lit plate block that keeps a ModBlocks.STREETLIGHT block lined up somewhere below
 * it. func_220082_b clears its own spot when another LAMP_PLATE sits directly above it. Otherwise
 * it places the streetlight at the height that lightYPos finds by scanning downward. func_176206_d
 * and func_196243_a set Blocks.field_150350_a at that same height before calling the superclass.
 * The height is scanned again each time, so the cleared spot matches the placed one only while the
 * blocks under the plate are unchanged.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LampPlate extends Block
{
    public LampPlate()
    {
        // The light function ignores its argument and returns 15 for every state of this block.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
            .func_200947_a(SoundType.field_185853_f)
            .func_235838_a_(s -> {return 15;})
            .func_226896_b_()
            .func_200942_a());  
    }

    @Override
    public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, BlockPos pos, ISelectionContext selection)
    {
        // The box spans the full width and depth, and from 0.875 to 1 vertically, which is the top
        // eighth of the block. It is then moved by the offset that blockstate.func_191059_e gives
        // for this world and pos.
        Vector3d offset = blockstate.func_191059_e(world, pos);
        return VoxelShapes.func_197873_a(0, 0.875, 0, 1, 1, 1).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return true;
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) 
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x, lightYPos(world, x, y, z), z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean idk) 
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x, lightYPos(world, x, y, z), z);

        super.func_196243_a(state, world, pos, newState, idk);
    }

    @Override
    public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        if(PTMBlock.getBlock(world, x, y + 1, z) == ModBlocks.LAMP_PLATE.get())
        {
            PTMBlock.setBlock(Blocks.field_150350_a.getBlock(), world, x, y, z);
        }
        else
        {
            PTMBlock.setBlock(ModBlocks.STREETLIGHT.get(), world, x, lightYPos(world, x, y, z), z);
        }
    }

    // Height just above the first solid block found below the lamp, or the bottom of the world
    // when there is none
    private static double lightYPos(IWorld world, double x, double lampYPos, double z)
    {
        double pos = lampYPos - 1.0D;
        // Example: a plate at y=70 whose first solid block below is at y=64. The loop steps pos
        // through 69, 68 and so on to 64, stops there, and the increment after the loop gives 65.
        // If 69 is already solid, the loop never runs and the result is 70, the plate's own
        // height.
        while(pos >= world.m_141937_() && !PTMBlock.isSolid(world, x, pos, z))
        {
            pos--;
        }
        pos++;
        return pos;
    }
}
