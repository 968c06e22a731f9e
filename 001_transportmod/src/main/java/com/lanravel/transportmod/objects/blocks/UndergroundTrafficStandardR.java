/*
 * Acts as a placed block that turns itself into another block after a fixed delay. Placing it
 * schedules a block tick tickRate game ticks ahead, and when that tick runs it swaps itself for
 * UNDERGROUND_TRAFFIC_STANDARD_G or G_L and plays a switch sound. Its shape follows the FACING
 * property and uses a mirrored table when the block's text contains "_l", so one class can serve
 * both hands. Picking it or breaking it yields the G block, never this block.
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

public class UndergroundTrafficStandardR extends BBDirectionalOp {

    /**
     * Delay in game ticks, shared by every instance: 900 ticks is 45 seconds at the standard 20
     * ticks per second. It is static and not final, so changing it affects every block scheduled
     * after the change.
     */
    private static int tickRate = 900;

    public UndergroundTrafficStandardR() {
        // The properties lambda returns 15 for every block state, whatever the facing or variant.
        super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((p_235436_0_) -> {
            return 15;
        }));
    }

    /**
     * Picks one box per facing, with coordinates in sixteenths of a block, then shifts it by the
     * state's position offset. The left-hand table reuses the right-hand boxes in swapped pairs.
     * Left SOUTH equals right NORTH (x 0–6, y 0–11, z 3–11), left EAST equals right WEST, left
     * WEST equals right EAST, and left NORTH equals right SOUTH.
     */
    public VoxelShape func_220053_a(BlockState stateIn, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        Vector3d vector3d = stateIn.func_191059_e(worldIn, pos);
        // The variant is told apart by the lower-cased toString text of the block, so any block
        // whose text holds "_l" anywhere takes the left-hand table.
        Block currentb = stateIn.func_177230_c();
        // Left-hand variants use mirrored shapes
        boolean l = currentb.toString().toLowerCase().contains("_l");
        if(l) {
            switch ((Direction)stateIn.func_177229_b(FACING)) {
                case SOUTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0D, 0D, 3D, 6D, 11D, 11D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(3D, 0D, 10D, 11D, 11D, 16D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(5D, 0D, 0D, 13D, 11D, 6D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case NORTH:
                // Any facing value not listed takes the NORTH box here.
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10D, 0D, 5D, 16D, 11D, 13D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else {
            switch ((Direction)stateIn.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0D, 0D, 3D, 6D, 11D, 11D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(5D, 0D, 0D, 13D, 11D, 6D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(3D, 0D, 10D, 11D, 11D, 16D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                // Any facing value not listed takes the SOUTH box here.
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10D, 0D, 5D, 16D, 11D, 13D)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
    }

    /**
     * Answers true for every state and position without reading the world.
     */
    public boolean func_200123_i(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return true;
    }

    /**
     * Pick-block gives one G block rather than this block, so a copied block is the state it
     * switches to.
     */
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(),1);
    }

    /**
     * Drops a single G block whatever the loot context, so a left-hand block sharing this class
     * also drops the plain G item.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> result = Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(),1));
        return result;
    }

    /**
     * Runs when the block is placed and schedules this block's tick after tickRate ticks; without
     * it, the swap in the tick method never happens.
     */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState fromstate, boolean p_220082_5_) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The position is rebuilt from its coordinates and names the same location as pos.
        world.func_205220_G_().func_205360_a(new BlockPos(x,y,z), this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Reads the block now at the position to choose the replacement: the R block becomes G,
        // and any other block sharing this class becomes G_L.
        Block currentB = PTMBlock.getBlock(world, x, y, z);
        if(currentB == ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(), world, x, y, z);
        } else {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G_L.get(), world, x, y, z);
        }
        // The switch sound plays after the swap, at the same coordinates.
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }
}
