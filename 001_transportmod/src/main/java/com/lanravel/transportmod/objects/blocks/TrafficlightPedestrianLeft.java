/*
 * Gives a left-side pedestrian signal a hitbox for each facing, and switches it to another block
 * when its neighbours call for it. It also places a marker below that matches its light, and
 * cycles the light when used. Each colour and mounting is a separate ModBlocks entry (the LW_ and
 * LP_ families, with R, G, GB and O endings), so every change is a block replacement through
 * PTMBlock rather than a property change. The shape, neighbour and use methods all start by
 * reading which block sits at the position, and that block picks the branch taken.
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

public class TrafficlightPedestrianLeft extends BBDirectionalOp {
    public TrafficlightPedestrianLeft() {
        // Material, sound type and a per-state function returning 15 for every state are fixed
        // here and shared by every instance.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_((s) -> {return 15;}));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Every returned box is moved by this offset through func_197751_a, so the hitbox follows
        // whatever offset the state reports.
        Vector3d offset = state.func_191059_e(worldIn, pos);
        Block b = PTMBlock.getBlock(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // The three LW_ blocks get a box inside the cell. Any other block reaching here, such as
        // an LP_ one, gets the same slab pushed 6 units past the cell edge: for NORTH, x runs 0 to
        // 6 here but -6 to 0 below.
        if (b == ModBlocks.TRAFFIC_PDT_LW_G.get() || b == ModBlocks.TRAFFIC_PDT_LW_GB.get() || b == ModBlocks.TRAFFIC_PDT_LW_R.get()) {
            // Boxes are in 0 to 16 units: a slab 6 wide, 10 tall (y 6 to 16) and 8 deep, set
            // against the side chosen by FACING. Any value reaching default shares SOUTH's box.
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0f, 6f, 4f, 6f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 10f, 12f, 16f, 16f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 0f, 12f, 16f, 6f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10f, 6f, 4f, 16f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        } else switch((Direction)state.func_177229_b(FACING)) {
            case NORTH:
                return VoxelShapes.func_216384_a(func_208617_a(-6f, 6f, 4f, 0f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, 16f, 12f, 16f, 22f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(4f, 6f, -6f, 12f, 16f, 0f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case SOUTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(16f, 6f, 4f, 22f, 16f, 12f)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState state2, boolean b) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        boolean pole = false;
        boolean sidewalk = false;
        // The direction comes from PTMBlock.getDirection on the world at pos, not from the state
        // arguments, so the block at pos must already be in place.
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        Block b2 = PTMBlock.getBlock(world, x, y, z);

        // A street post on the left side switches to the post-mounted variant
        if (dir == Direction.NORTH && PTMBlock.getBlock(world, x - 1, y, z) == ModBlocks.STREETPOST1.get())  pole = true;
        else if (dir == Direction.SOUTH && PTMBlock.getBlock(world, x + 1, y, z) == ModBlocks.STREETPOST1.get()) pole = true;
        else if (dir == Direction.EAST && PTMBlock.getBlock(world, x, y, z - 1) == ModBlocks.STREETPOST1.get()) pole = true;
        else if (dir == Direction.WEST && PTMBlock.getBlock(world, x, y, z + 1) == ModBlocks.STREETPOST1.get()) pole = true;

        // Only R, G and GB have LP_ counterparts; an O block or one already in the LP_ family is
        // left as it is.
        if (pole) {
            if (b2 == ModBlocks.TRAFFIC_PDT_LW_R.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_R.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_LW_G.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_G.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_LW_GB.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_GB.get(), world, x, y, z);
            }
        }

        // A solid block on the right side switches to the right-hand variant
        if (dir == Direction.NORTH && PTMBlock.isSolid(world, x + 1, y, z)) 
            sidewalk = true;
        else if (dir == Direction.SOUTH && PTMBlock.isSolid(world, x - 1, y, z)) 
            sidewalk = true;
        else if (dir == Direction.EAST && PTMBlock.isSolid(world, x, y, z + 1)) 
            sidewalk = true;
        else if (dir == Direction.WEST && PTMBlock.isSolid(world, x, y, z - 1)) 
            sidewalk = true;

        // Maps the same three colours to the RW_ family. The side tested is opposite the post
        // check, e.g. NORTH looks at x + 1 where the post check looked at x - 1.
        if (sidewalk)
            if (b2 == ModBlocks.TRAFFIC_PDT_LW_R.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_R.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_LW_G.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_G.get(), world, x, y, z);
            } else if (b2 == ModBlocks.TRAFFIC_PDT_LW_GB.get()) {
                PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_RW_GB.get(), world, x, y, z);
            }

        // Still tests the b2 read before any replacement, but each swap keeps the colour (R to R,
        // G to G, GB to GB), so the branch matches the new block. Green, GB and O pass one vanilla
        // block to findAndSetBelowInCube and red passes another, each with STOP_PDT, 8 and a start
        // six blocks down (y - 6).
        if (b2 == ModBlocks.TRAFFIC_PDT_LW_GB.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_LW_G.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_LP_GB.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_LP_G.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_LW_O.get() ||
            b2 == ModBlocks.TRAFFIC_PDT_LP_O.get()) {
            PTMBlock.findAndSetBelowInCube(ModBlocks.STOP_PDT.get(), Blocks.field_196557_aM.getBlock(), 8, world, x, y - 6, z);
        } else if (b2 == ModBlocks.TRAFFIC_PDT_LW_R.get() ||
                    b2 == ModBlocks.TRAFFIC_PDT_LP_R.get()) {
            PTMBlock.findAndSetBelowInCube(ModBlocks.STOP_PDT.get(), Blocks.field_150451_bX.getBlock(), 8, world, x, y - 6, z);
        }
    }

    /**
     * Returns true for every state and position, whatever the colour or mounting.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Every variant picks as the red LW_ block, so picking never yields a lit or LP_ form.
     */
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TRAFFIC_PDT_LW_R.get(), 1);
    }

    /**
     * Drops exactly one red LW_ item whatever the state, so a green or LP_ signal also gives back
     * that single item.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_PDT_LW_R.get(), 1));
    }

    /**
     * Cycles R to G to GB and back to R within whichever family, LW_ or LP_, the block belongs to.
     * O blocks match no branch and stay unchanged, but the sound step and SUCCESS still follow.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockpos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();

        // Each test re-reads the block, but the chain stops at the first match, so one use
        // advances exactly one step: R becomes G, not GB.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LW_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LW_G.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LW_G.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LW_GB.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LW_GB.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LW_R.get(), world, x, y, z);
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LP_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_G.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LP_G.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_GB.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_PDT_LP_GB.get()) {
            PTMBlock.replaceBlock(ModBlocks.TRAFFIC_PDT_LP_R.get(), world, x, y, z);
        } 

        // The switch sound plays only when field_72995_K is true, while the replacement above runs
        // either way.
        if (world.field_72995_K)
            PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
