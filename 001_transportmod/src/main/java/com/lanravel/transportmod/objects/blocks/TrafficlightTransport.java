/*
 * Models a transport traffic light as four block types that an interaction rotates in place. The
 * branches on the current block decide what func_220082_b passes to
 * PTMBlock.findAndSetBelowInCube: TRACK_STOP plus one of two vanilla blocks, at a point eight
 * blocks below the light. Picking and breaking ignore the variant and always give the red block.
 * Shape and the remaining overrides match across all variants.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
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

public class TrafficlightTransport extends BBDirectionalOp{

    public TrafficlightTransport() {
        // Every state gets 15 from the function passed to func_235838_a_, and its argument is
        // never read.
        super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f)
               .func_235838_a_((val) -> {
                    return 15;
                }));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Each facing returns a full-height box spanning 0.187 to 0.813 on both horizontal axes,
        // moved by the position-dependent offset from state.func_191059_e.
        Vector3d vector3d = state.func_191059_e(world, pos);
        switch (state.func_177229_b(FACING)) {
            case NORTH:
                return VoxelShapes.func_197873_a(0.187, 0.0, 0.187, 0.813, 1.0, 0.813).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case WEST:
                return VoxelShapes.func_197873_a(0.187, 0.0, 0.813, 0.813, 1.0, 0.187).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case EAST:
                return VoxelShapes.func_197873_a(0.813, 0.0, 0.187, 0.187, 1.0, 0.813).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            // Handles SOUTH and any facing without its own case.
            default:
                return VoxelShapes.func_197873_a(0.813, 0.0, 0.813, 0.187, 1.0, 0.187).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
        }
    }

    /* Sets the track stop blocks below according to the current light */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The branches compare the block currently stored at pos, fetched through
        // PTMBlock.getBlock, rather than the state argument.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // RED and YELLOW pass Blocks.field_150451_bX, while GREEN and YELLOW_B pass
        // Blocks.field_196566_aV. All four use 4 and y - 8, so a light at y = 64 targets y = 56. A
        // block outside these four changes nothing.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RED.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-8, z);
        }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_YELLOW.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-8, z);
        }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_GREEN.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.field_196566_aV.getBlock(), 4, world, x, y-8, z);
        }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_YELLOW_B.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.field_196566_aV.getBlock(), 4, world, x, y-8, z);
        }
    }


    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Always true, independent of state and position.
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking any variant returns one TRAFFIC_TRANSPORT_RED item.
        return new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_RED.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Breaking any variant drops exactly one TRAFFIC_TRANSPORT_RED item, whatever light was
        // showing.
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_RED.get(), 1));
    }

    /* Interaction */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand,
            BlockRayTraceResult hit) {

                // Steps through the four-state cycle RED, YELLOW, YELLOW_B, GREEN and back to RED.
                // Unlike the cycle in TrafficlightRight, there is no GREEN_B step. Only the blocks
                // at pos are compared, and an unknown block stays put.
                int x = pos.func_177958_n();
                int y = pos.func_177956_o();
                int z = pos.func_177952_p();

                if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RED.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_YELLOW.get(), world, x, y, z);
                }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_YELLOW.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_YELLOW_B.get(), world, x, y, z);
                }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_YELLOW_B.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_GREEN.get(), world, x, y, z);
                }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_GREEN.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_RED.get(), world, x, y, z);
                }

                // Sound depends on world.field_72995_K, while the block swap above does not.
                if(world.field_72995_K){
                    PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
                }

                // SUCCESS comes back whether or not a branch matched.
                return ActionResultType.SUCCESS;
    }
}
