/*
 * Defines a signal block with light level 15 that a player switches from its G form to its Y form
 * by using it. The outline follows facing and hand with the same box table as the AUTO blocks.
 * Picking and breaking both give a CAUTION_Y item, and the switch sound plays only where
 * PTMWorld.isServer is false. No tick is queued here, so this block changes only when used.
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

public class UndergroundTrafficCautionG extends BBDirectionalOp
{
    public UndergroundTrafficCautionG()
    {
        // These are the same properties as the AUTO blocks: the light lambda ignores the state, so
        // every state gives light level 15.
        super(Block.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((lightLevel) -> {return 15;}));
    }
    
    /**
     * Picks the box from facing and hand as AUTO_B does. For a facing outside NORTH, EAST, SOUTH
     * and WEST, the default case gives (10,0,5,16,11,13) for either hand.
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
     * Returns true for every state and position.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos)
    {
       return true;
    }
    
    /**
     * Gives a CAUTION_Y item rather than this G block, so picking never yields a G item, whatever
     * the hand or facing.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 1);
    }
    
    /**
     * Drops are fixed at one CAUTION_Y item, and the loot context builder is never read.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 1));
    }
    
    /**
     * The plain CAUTION_G block becomes CAUTION_Y, and any other block found here becomes
     * CAUTION_Y_L, which keeps the left hand. The swap runs on both sides, and SUCCESS is returned
     * whichever branch ran.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult pHit) 
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G.get())
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), world, x, y, z);}
        else
        {PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y_L.get(), world, x, y, z);}
        
        // Only the side where isServer is false makes the sound call; the server makes none.
        if(!PTMWorld.isServer(world))
        {PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);}
        
        return ActionResultType.SUCCESS;
    }
}
