/*
 * Right-hand counterpart of the left pedestrian signal. It mirrors the hitbox sides and the post
 * check, turns RW_ blocks into RP_ ones beside a post, places a marker below that matches the
 * colour, and cycles the light on use. As in the left signal, each colour and mounting is its own
 * ModBlocks entry, and every change is a PTMBlock replacement chosen by the block read at the
 * position. There is no solid-neighbour check here, so the only family change is RW_ to RP_.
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
import net.minecraft.block.Blocks;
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

public class TrafficlightPedestrianRight extends BBDirectionalOp {
    public TrafficlightPedestrianRight() {
        // Same material, sound type and constant 15 per-state function as the left signal.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((s) -> {return 15;}));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The state's offset is added to every box below, so the hitbox shifts with it.
        Vector3d offset = state.func_191059_e(worldIn, pos);
        Block b = PTMBlock.getBlock(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // RW_ blocks get a box inside the cell, and anything else, such as an RP_ block, gets it 6
        // units beyond the edge. Facings are mirrored from the left signal: SOUTH here uses the x
        // 0 to 6 box that NORTH uses there.
        if (b == ModBlocks.TRAFFIC_PDT_RW_G.get() || b == ModBlocks.TRAFFIC_PDT_RW_GB.get() || b == ModBlocks.TRAFFIC_PDT_RW_R.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case SOUTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0f, 6f, 4f, 6f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 10f, 12f, 16f, 16f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 0f, 12f, 16f, 6f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case NORTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10f, 6f, 4f, 16f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        } else switch((Direction)state.func_177229_b(FACING)) {
            case SOUTH:
                return VoxelShapes.func_216384_a(func_208617_a(-6f, 6f, 4f, 0f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 16f, 12f, 16f, 22f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, -6f, 12f, 16f, 0f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(16f, 6f, 4f, 22f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState state2, boolean b) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        boolean pole = false;
        // Direction and block are both read from the world at pos, so every check below describes
        // the block already placed there.
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        Block b2 = PTMBlock.getBlock(world, x, y, z);

        // A street post on the right side switches to the post-mounted variant
        if (dir == Direction.NORTH && PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.STREETPOST1.get())  pole = true;
        else if (dir == Direction.SOUTH && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.STREETPOST1.get()) pole = true;
        else if (dir == Direction.EAST && PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.STREETPOST1.get()) pole = true;
        else if (dir == Direction.WEST && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.STREETPOST1.get()) pole = true;

        // The post side is mirrored: NORTH checks x + 1 here and x - 1 in the left signal. Only
        // the R, G and GB RW_ blocks are swapped, and O stays as it is.
        if (pole) {
            if (b2 == ModBlocks.TRAFFIC_PDT_RW_R.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_R.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_RW_G.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_G.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_RW_GB.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_GB.get(), world, x, y, z);
            }
        }

        // b2 comes from before the swap, but the swap keeps the colour, so the marker is the same.
        // Green, GB and O pass one vanilla block, red passes another, each with STOP_PDT, 8 and a
        // start at y - 6.
        if (b2 == ModBlocks.TRAFFIC_PDT_RW_GB.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_RW_G.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_RP_GB.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_RP_G.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_RW_O.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_RP_O.get()) {
            PTMBlock.findAndSetBelowInCube(ModBlocks.STOP_PDT.get(), Blocks.field_196557_aM.getBlock(), 8, world, x, y - 6, z);
        } else if (b2 == ModBlocks.TRAFFIC_PDT_RW_R.get() ||
                    b2 == ModBlocks.TRAFFIC_PDT_RP_R.get()) {
            PTMBlock.findAndSetBelowInCube(ModBlocks.STOP_PDT.get(), Blocks.field_150451_bX.getBlock(), 8, world, x, y - 6, z);
        }
    }

    /**
     * True for every state and position.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TRAFFIC_PDT_LW_R.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_PDT_LW_R.get(), 1));
    }

    /**
     * Cycles R, G, GB and back to R within the RW_ or RP_ family. O blocks are left unchanged, but
     * the sound step and SUCCESS still run.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockpos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();

        // The chain stops at the first match, so one use moves exactly one step even though each
        // test re-reads the block.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RW_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_G.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RW_G.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_GB.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RW_GB.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_R.get(), world, x, y, z);
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RP_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_G.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RP_G.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_GB.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_RP_GB.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RP_R.get(), world, x, y, z);
        } 

        // Sound only when field_72995_K is true; the replacement above does not depend on it.
        if (world.field_72995_K)
            PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
