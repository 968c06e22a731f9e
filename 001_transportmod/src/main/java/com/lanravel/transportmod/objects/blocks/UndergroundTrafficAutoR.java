/*
 * Defines the switched-over form of the AUTO signal, which reverts on its own after a delay. When
 * it is added to the world it queues a tick for itself tickRate ticks ahead. That tick swaps it
 * back to AUTO_B, or to AUTO_B_L for any other block at the spot, and plays the switch sound. It
 * shares the AUTO_B outline table, and picking or breaking it gives an AUTO_B item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class UndergroundTrafficAutoR extends BBDirectionalOp
{
    /**
     * The delay in game ticks before reverting; 600 ticks is 30 seconds at the normal 20 ticks per
     * second. The field is static and non-final, so every instance shares one value.
     */
    private static int tickRate = 600;

    public UndergroundTrafficAutoR()
    {
        super(Block.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((lightLevel) -> {return 15;}));
    }
    
    /**
     * Uses the same box table as AUTO_B: the left hand takes the box the right hand uses for the
     * opposite facing, moved by the state's offset.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Vector3d offset = state.func_191059_e(world, pos);
        // Left-hand variants carry "_l" in their block name
        boolean isLeft = state.func_177230_c().toString().toLowerCase().contains("_l");

        if (isLeft) {
            switch ((Direction)state.func_177229_b(FACING))
            {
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
     * True for every state, as in AUTO_B.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos)
    {
       return true;
    }
    
    /**
     * Picking gives an AUTO_B item rather than this block, so picking never yields an AUTO_R item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), 1);
    }
    
    /**
     * Breaking drops one AUTO_B item, the same as breaking the other form, and the loot context
     * builder is not read.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), 1));
    }

    /**
     * Runs when this block is added to the world. It queues a tick for this block tickRate ticks
     * later. The BlockPos is rebuilt from x, y and z, so it equals pos.
     */
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }

    /**
     * The delayed tick. The plain AUTO_R block becomes AUTO_B, and any other block found here
     * becomes AUTO_B_L, so a left-hand light returns to its left-hand form. For example, a block
     * added at tick 1000 switches back at tick 1600.
     */
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_AUTO_R.get())
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B.get(), world, x, y, z);}
        else
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_AUTO_B_L.get(), world, x, y, z);}

        // No side check is made here, unlike the use handler in AUTO_B. This method receives a
        // ServerWorld, so the sound call is made from the server.
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }
}
