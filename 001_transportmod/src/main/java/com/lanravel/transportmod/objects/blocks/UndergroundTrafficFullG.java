/*
 * Defines a full-height green traffic light block that changes only when a player right-clicks it,
 * becoming the YY light of the same hand. Its outline mirrors between right- and left-hand
 * variants by checking the block's name. Both pick and drop give the red light item, so a broken
 * green light comes back as red. Nothing here schedules a tick, so the green state lasts until
 * clicked.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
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

public class UndergroundTrafficFullG extends BBDirectionalOp {
    public UndergroundTrafficFullG() {
        // Same glass material and sound, and a fixed light level of 15 regardless of state.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f)
                .func_235838_a_(value -> 15)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Offset for this position, applied to whichever box is chosen below.
        final Vector3d offset = state.func_191059_e(world, pos);

        // Left-hand variants are registered with an "_l" suffix and use mirrored shapes
        boolean is_left = state.func_177230_c().toString().toLowerCase().contains("_l");

        // Boxes run from y=-5 to 16 in sixteenths, so the outline reaches five pixels below the
        // block's floor. Each left-hand facing reuses the right-hand box of the opposite facing,
        // e.g. left EAST matches right WEST.
        if (is_left) {
            switch (state.func_177229_b(FACING)) {
                case SOUTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0D,-5D, 3D, 6D, 16D, 11D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(3D,-5D, 10D,11D, 16D,16D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(5D,-5D, 0D,13D, 16D,6D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
            // Left-hand NORTH, and any facing not listed above, falls through to this box.
            return VoxelShapes.func_216384_a(
                    func_208617_a(10D,-5D, 5D,16D, 16D, 13D)
            ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        } else {
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0D,-5D, 3D, 6D, 16D, 11D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(5D,-5D, 0D,13D, 16D,6D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(3D,-5D, 10D,11D, 16D,16D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
            // Right-hand SOUTH, and any facing not listed above, lands here.
            return VoxelShapes.func_216384_a(
                    func_208617_a(10D,-5D, 5D,16D, 16D, 13D)
            ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }

    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state, so skylight passes down through the block.
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // The red item, not a green one: picking a green light gives the red light's item,
        // matching the drop below.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 1));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult result) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The plain green block becomes the plain YY block. Any other block found here, such as a
        // left-hand green, becomes the left-hand YY block.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_FULL_G.get()) {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY.get(), world, x, y, z);
        } else {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY_L.get(), world, x, y, z);
        }

        // The sound plays only where PTMWorld.isServer reports false, while the block replacement
        // above runs on both sides.
        if(!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
        }

        // SUCCESS is returned on every click, so the interaction always counts as handled.
        return ActionResultType.SUCCESS;
    }
}
