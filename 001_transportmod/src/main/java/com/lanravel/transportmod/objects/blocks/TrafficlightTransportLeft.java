/*
 * Models a two-state light for transport that toggles between LEFT and LEFT_STRAIGHT on each
 * interaction. On every switch it writes the same vanilla block over four kinds of block below
 * (TRACK_TURN, TURN, TRACK_STRAIGHT, STRAIGHT), at a point nine blocks beneath the light.
 * func_220082_b repeats those writes from whichever variant is present, using the same pairing as
 * the interaction. The shape covers only the upper half of the block space, and picking or
 * breaking always gives the LEFT variant.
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

public class TrafficlightTransportLeft extends BBDirectionalOp{

    public TrafficlightTransportLeft() {
        // The function passed to func_235838_a_ returns 15 for every state and ignores its
        // argument.
        super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f)
               .func_235838_a_((val) -> {
                    return 15;
                }));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Boxes cover only the upper half, from 0.5 to 1.0. The long side, 0.062 to 0.938, runs
        // along x for NORTH and the default case and along z for WEST and EAST. The short side
        // runs 0.187 to 0.813. The box is shifted by the offset that state.func_191059_e returns.
        Vector3d vector3d = state.func_191059_e(world, pos);
        switch (state.func_177229_b(FACING)) {
            case NORTH:
                return VoxelShapes.func_197873_a(0.062, 0.5, 0.187, 0.938, 1.0, 0.813).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case WEST:
                return VoxelShapes.func_197873_a(0.187, 0.5, 0.938, 0.813, 1.0, 0.062).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case EAST:
                return VoxelShapes.func_197873_a(0.813, 0.5, 0.062, 0.187, 1.0, 0.938).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            // Covers SOUTH and any facing not listed above.
            default:
                return VoxelShapes.func_197873_a(0.938, 0.5, 0.813, 0.062, 1.0, 0.187).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
        }
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state and position.
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Both variants pick as one TRAFFIC_TRANSPORT_LEFT item.
        return new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Breaking either variant drops a single TRAFFIC_TRANSPORT_LEFT item, including when
        // LEFT_STRAIGHT is showing.
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), 1));
    }

    /* Interaction */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand,
            BlockRayTraceResult hit) {

                // The branch is chosen from the block read at pos through PTMBlock.getBlock, not
                // from state.
                int x = pos.func_177958_n();
                int y = pos.func_177956_o();
                int z = pos.func_177952_p();

                // LEFT becomes LEFT_STRAIGHT, and all four kinds of block below get
                // Blocks.field_196557_aM at y - 9, so a light at y = 72 targets y = 63. The block
                // is swapped first, then the four calls run in a fixed order, each with the same 4
                // and the same point.
                if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_LEFT.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get(), world, x, y, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
                }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get()){
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_LEFT.get(), world, x, y, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
                    PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
                }

                // Unlike the other lights, the switch sound here has no world.field_72995_K check
                // and plays on every interaction, even when no branch matched.
                PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
                // SUCCESS is returned whether or not anything was toggled.
                return ActionResultType.SUCCESS;
    }

    /* Sets the turn and straight blocks below according to the current light */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Uses the same pairing as the interaction: LEFT_STRAIGHT maps to Blocks.field_196557_aM
        // and LEFT maps to Blocks.field_150451_bX. So running this right after a switch writes the
        // same values again at y - 9.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_LEFT_STRAIGHT.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4, world, x, y-9, z);
        }else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_LEFT.get()){
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
            PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4, world, x, y-9, z);
        }
        
        // This method also plays the switch sound, but only when world.field_72995_K is set, and
        // the writes above do not depend on it.
        if(world.field_72995_K){
            PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
        }
    }
}
