/*
 * A speed-limit sign that either hangs on a streetpost or mounts flat against another block, and
 * steps through limits when used. There are two parallel block families, plain and _W, each with
 * eight limits from 5 to 120. placementCheck runs on placement and on every neighbour change. It
 * drops the sign when the block behind it is not solid, and turns a plain sign into its _W form
 * when that block is not one of the listed streetposts. The outline shape uses the same split,
 * reading the family from the block's name and the side from FACING. Activation moves to the next
 * limit within the current family, wrapping from 120 back to 5.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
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

public class TrafficSpeed extends BBDirectionalOp {

    public TrafficSpeed() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e));
    }

    /**
     * Every limit and either family gives the plain 5 sign when picked, so picking never yields a
     * higher limit or the _W form.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TRAFFIC_SPEED_5.get(), 1);
    }

    /**
     * Drops also collapse to one plain 5 sign, so breaking a 90 _W sign returns the same item as
     * breaking a fresh sign. The limit is set again by clicking.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_SPEED_5.get(), 1));
    }


    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The state's offset for this position is applied to every box below, so the outline moves
        // with any per-position offset.
        Vector3d vector3d = state.func_191059_e(worldIn, pos);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The family comes from the block at pos in the world, not from state, and is tested
        // through its string form. A name containing "_w" selects the flat boxes.
        Block block = PTMBlock.getBlock(worldIn, x, y, z);
        // wall-mounted
        if (block.toString().contains("_w")) {
            // Each box is one unit thick and sits on the side the sign is attached to. NORTH uses
            // z 15–16, which matches the z+1 neighbour that placementCheck requires to be solid
            // for a north-facing sign.
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0.5, 1, 15, 15.5, 16, 16))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(15, 1, 0.5, 16, 16, 15.5))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0, 1, 0.5, 1, 16, 15.5))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                default:
                    // default covers SOUTH and any other FACING value. It puts the slab at z 0–1,
                    // against the z-1 neighbour that placementCheck checks for SOUTH.
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0.5, 1, 0, 15.5, 16, 1))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
        // normal
        else {
            // The post boxes are the flat boxes moved six units further toward the supporting
            // side. NORTH goes from z 15–16 to 21–22, and WEST from x 15–16 to 21–22, beyond the
            // 16 edge where the flat boxes stop.
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0.5, 1, 21, 15.5, 16, 22))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(21, 1, 0.5, 22, 16, 15.5))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    // EAST and the default mirror this toward negative coordinates, using −6 to −5
                    // instead of 0 to 1.
                    return VoxelShapes.func_216384_a(
                            func_208617_a(-6, 1, 0.5, -5, 16, 15.5))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                default:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0.5, 1, -6, 15.5, 16, -5))
                            .func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }

    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Placement runs the same support and streetpost check that every neighbour change runs.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        placementCheck(world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving){
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        placementCheck(world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
            Hand handIn, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The current limit is read from the block at pos. Each branch maps one block to the next,
        // so a block in neither family passes through unchanged but still plays the sound and
        // returns SUCCESS.
        Block block = PTMBlock.getBlock(worldIn, x, y, z);

        // Plain chain: 5 → 10 → 20 → 30 → 50 → 70 → 90 → 120.
        if (block == ModBlocks.TRAFFIC_SPEED_5.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_10.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_10.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_20.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_20.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_30.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_30.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_50.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_50.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_70.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_70.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_90.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_90.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_120.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_120.get()) {
            // 120 wraps back to 5, which closes the cycle at eight values.
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_5.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_5_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_10_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_10_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_20_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_20_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_30_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_30_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_50_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_50_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_70_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_70_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_90_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_90_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_120_W.get(), worldIn, x, y, z);
        }
        else if (block == ModBlocks.TRAFFIC_SPEED_120_W.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_5_W.get(), worldIn, x, y, z);
        }

        // The sound plays only when PTMWorld.isServer reports false.
        if (!PTMWorld.isServer(worldIn)) {
            PTMWorld.playSoundB(ModSounds.CAR_HIT.get(), worldIn, x, y, z);
        }

        return ActionResultType.SUCCESS;
    }

    /**
     * The supporting neighbour is the one opposite FACING: z+1 for NORTH, z-1 for SOUTH, x+1 for
     * WEST and x-1 for EAST. That one neighbour is checked twice, first for solidity and then for
     * being a streetpost.
     */
    private void placementCheck(World world, double x, double y, double z) {
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x, y, z + 1)) {
            // A sign without solid support is broken and dropped, which by the drop list gives a
            // plain 5 sign.
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !PTMBlock.isSolid(world, x, y, z - 1)) {
            PTMBlock.destroyAndDrop(world, x, y, z);

        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !PTMBlock.isSolid(world, x + 1, y, z)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !PTMBlock.isSolid(world, x - 1, y, z)) {
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
        else {
            // Reached only when the support is solid. If getDirection returns anything other than
            // the four horizontal sides, no branch below matches and replace stays false.
            boolean replace = false;

            if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !isStreetpost(world, x, y, z + 1)) {
                replace = true;
            }
            else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && !isStreetpost(world, x, y, z - 1)) {
                replace = true;
            }
            else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && !isStreetpost(world, x + 1, y, z)) {
                replace = true;
            }
            else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !isStreetpost(world, x - 1, y, z)) {
                replace = true;
            }

            // Only plain blocks are mapped to their _W counterparts. A sign already in _W form
            // matches no branch and keeps that form, even if a streetpost is later placed behind
            // it.
            if (replace) {
                Block block = PTMBlock.getBlock(world, x, y, z);

                if (block == ModBlocks.TRAFFIC_SPEED_5.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_5_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_10.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_10_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_20.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_20_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_30.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_30_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_50.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_50_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_70.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_70_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_90.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_90_W.get(), world, x, y, z);
                }
                else if (block == ModBlocks.TRAFFIC_SPEED_120.get()) {
                    PTMBlock.replaceBlock(ModBlocks.TRAFFIC_SPEED_120_W.get(), world, x, y, z);
                }
            }
        }
    }

    private boolean isStreetpost(World world, double x, double y, double z) {
        Block block = PTMBlock.getBlock(world, x, y, z);
        // Only these six streetpost blocks count as a post. Any other block, even a solid one,
        // makes a plain sign switch to its _W form.
        if (block == ModBlocks.STREETPOST1.get() || block == ModBlocks.STREETPOST2.get() || block == ModBlocks.STREETPOST6.get() || block == ModBlocks.STREETPOST10.get() || block == ModBlocks.STREETPOST7.get() || block == ModBlocks.STREETPOST11.get()) {
            return true;
        }
        return false;
    }

}
