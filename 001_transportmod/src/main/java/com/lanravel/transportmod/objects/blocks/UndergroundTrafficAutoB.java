/*
 * Defines a signal block that emits light and comes in a right-hand and a left-hand form. When
 * placed, it compares its side neighbours against its facing and may swap itself for AUTO_B_L.
 * When used, it swaps itself for the matching AUTO_R block and plays a switch sound on the client.
 * Its outline depends on both facing and hand, and picking or breaking it gives an AUTO_B item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class UndergroundTrafficAutoB extends BBDirectionalOp
{
    public UndergroundTrafficAutoB()
    {
        // The light lambda ignores the state it is given, so every state of this block gives light
        // level 15.
        super(Block.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((lightLevel) -> {return 15;}));
    }
    /**
     * Chooses one of four boxes from the facing and the hand, then moves it by the offset from
     * func_191059_e. Both hands use the same four boxes, with facings swapped end for end. For
     * example, a left block facing NORTH gets (10,0,5,16,11,13), the box a right block gets facing
     * SOUTH, and left EAST matches right WEST.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Vector3d offset = state.func_191059_e(world, pos);
        // Left-hand variants carry "_l" in their block name
        boolean isLeft = state.func_177230_c().toString().toLowerCase().contains("_l");

        if (isLeft) {
            switch ((Direction)state.func_177229_b(FACING))
            {
                // A facing other than the four horizontal ones falls to the same box in both
                // branches, because the left default shares the NORTH case and the right default
                // shares the SOUTH case.
                case NORTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, 0, 5, 16, 11, 13)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, 0, 10, 11, 11, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0, 3, 6, 11, 11)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, 0, 0, 13, 11, 6)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        } else {
            switch ((Direction)state.func_177229_b(FACING))
            {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0, 3, 6, 11, 11)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, 0, 0, 13, 11, 6)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, 0, 5, 16, 11, 13)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, 0, 10, 11, 11, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }
    }
    
    /**
     * Returns true for every state and position.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos)
    {
       return true;
    }
    
    /**
     * Always gives one AUTO_B item, whatever the facing or hand of the picked block, so the hand
     * is not carried over to the item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), 1);
    }
    
    /**
     * Drops are fixed at one AUTO_B item, and the loot context builder is never read.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), 1));
    }

    /**
     * Runs after a living entity places the block. It reads the facing back from the world and
     * marks the block left-hand when the neighbour on one side is not solid and the neighbour on
     * the other side is. Which sides are checked turns with the facing. For example, facing NORTH
     * at x=10, with a non-solid block at x=9 and a solid one at x=11, gives isLeft.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        boolean isLeft = false;

        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH)
        {
            if (!PTMBlock.isSolid(world, x - 1, y, z) && PTMBlock.isSolid(world, x + 1, y, z))
            {
                isLeft = true;
            }
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH)
        {
            if (PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z))
            {
                isLeft = true;
            }
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST)
        {
            if (!PTMBlock.isSolid(world, x, y, z + 1) && PTMBlock.isSolid(world, x, y, z - 1))
            {
                isLeft = true;
            }
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST)
        {
            if (PTMBlock.isSolid(world, x, y, z + 1) && !PTMBlock.isSolid(world, x, y, z - 1))
            {
                isLeft = true;
            }
        }

        // Only the plain AUTO_B block is swapped. If the position already holds anything else,
        // placement leaves it alone even when isLeft is true.
        if (isLeft && PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get())
        {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B_L.get(), world, x, y, z);
        }
    }
    
    /**
     * The plain AUTO_B block becomes AUTO_R, and any other block found here becomes AUTO_R_L, so
     * the left hand is kept across the switch.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult pHit) 
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get())
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get(), world, x, y, z);}
        else
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R_L.get(), world, x, y, z);}
        
        // The swap above runs on both sides, but the sound is played only where PTMWorld.isServer
        // is false.
        if(!PTMWorld.isServer(world))
        {PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);}
        
        // SUCCESS is returned whichever branch ran.
        return ActionResultType.SUCCESS;
    }
}
