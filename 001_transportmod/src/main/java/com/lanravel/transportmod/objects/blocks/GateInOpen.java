/*
 * Models a gate in its open state that closes itself once nothing keeps it open. When placed it
 * schedules a tick 20 game ticks later. Each tick asks GateInClosed.openInGate about the same
 * coordinates: while that returns true the block re-checks every 10 ticks, and once it returns
 * false it plays the close sound and swaps itself for the closed gate. Breaking or pick-selecting
 * it always yields the closed gate item, and light passes through it.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GateInOpen extends BBDirectional {

    /**
     * Iron material with metal step and break sounds, passed to the directional base that supplies
     * the FACING property used by both shape methods.
     */
    public GateInOpen() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    /**
     * Light opacity of 0 lets light pass through the open gate unchanged.
     */
    @Override
    @SuppressWarnings("deprecation")
    public int func_200011_d(BlockState blockiingGate, IBlockReader iblockgstate, BlockPos position) {
        return 0;
    }

    /**
     * Outline shape: a 4-pixel-thick panel 15 pixels tall that lies along one edge of the block,
     * chosen by FACING.
     */
    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape func_220053_a(BlockState blockState, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Random model offset for this position; every shape below is shifted by it so the outline
        // stays on the rendered model.
        Vector3d vec = blockState.func_191059_e(worldIn, pos);
        switch (blockState.func_177229_b(FACING)) {
            // The default label falls through to SOUTH, so any facing not listed here gets the
            // SOUTH panel along the x = 0 to 4 edge.
            default:
            case SOUTH:
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 15.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 4.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            // NORTH puts the panel on the opposite edge to SOUTH (x 12 to 16), and EAST on the
            // opposite edge to WEST (z 12 to 16).
            case NORTH:
                return VoxelShapes.func_216384_a(func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 15.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
        }
    }


    /**
     * Collision shape: the same four panels as the outline, but 48 pixels high instead of 15.
     */
    @Override
    @SuppressWarnings("deprecation")
    public VoxelShape func_220071_b(BlockState blockState, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        Vector3d vec = blockState.func_191059_e(worldIn, pos);
        switch (blockState.func_177229_b(FACING)) {
            default:
            case SOUTH:
                // Cuboid units are sixteenths of a block, so a height of 48 gives 48 / 16 = 3
                // blocks of collision above the gate's base, against under one block for the
                // outline.
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 0.0D, 4.0D, 48.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 48.0D, 4.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case NORTH:
                return VoxelShapes.func_216384_a(func_208617_a(12.0D, 0.0D, 0.0D, 16.0D, 48.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(0.0D, 0.0D, 12.0D, 16.0D, 48.0D, 16.0D), new VoxelShape[0]).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
        }
    }

    /**
     * Middle-click picking gives the closed gate, since the open form is only a state the closed
     * gate turns into.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player){
        return new ItemStack(ModBlocks.GATE_IN_CLOSED.get(),1);
    }

    /**
     * Always drops exactly one closed gate, whatever the loot context, so breaking it while open
     * returns the same item as breaking it while closed.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.GATE_IN_CLOSED.get(), 1));
    }


    /**
     * Returning true lets skylight pass down through this block, matching the zero opacity above.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Runs whenever the block is placed in the world, including when the closed gate is replaced
     * by this one, and starts the close check 20 ticks (about one second) later.
     */
    @Override
    public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
        worldIn.func_205220_G_().func_205360_a(pos, this, 20);
    }

    /**
     * Scheduled tick: the only place the gate decides whether to stay open.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
            // While openInGate reports true, another tick is booked 10 ticks ahead, so the check
            // repeats every half second until it turns false.
            if (GateInClosed.openInGate(worldIn, x, y, z)) {
                worldIn.func_205220_G_().func_205360_a(pos, this, 10);
            } else {
                // No new tick is scheduled on this branch, so the sound and the replacement happen
                // once and the check loop ends with this block.
                PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(),worldIn, x, y, z);
                PTMBlock.replaceBlock(ModBlocks.GATE_IN_CLOSED.get(),worldIn, x, y, z);
            }

    }
}
