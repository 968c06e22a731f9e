/*
 * Models a directional barrier door whose boxes and click behaviour depend on which of four
 * ModBlocks entries (PLATFORM_BARRIER_R, _L, _R_OPEN or _L_OPEN) sits at its position, together
 * with the FACING property of its state. Two shape methods look that entry up and return one thin
 * panel box each; the two methods match except that one uses 21 as the fifth box argument and the
 * other uses 32. Placement inspects the two neighbours across the facing and may swap in the L
 * entry. A click then swaps between the closed and open entries of the same letter and plays a
 * gate sound. Pick and drop results are always a single R item. No state lives in fields: every
 * method re-reads the world at pos, so the block written by one call is what the next call sees.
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

/**
 * Holds no fields of its own. Every method below recomputes its answer from the block found at pos
 * and the FACING value of the state, so the four barrier entries differ in behaviour only through
 * those lookups.
 */
public class PlatformBarrierDoor extends BBDirectionalOp {

    /**
     * Passes fixed material and sound settings to BBDirectionalOp; nothing here depends on which
     * of the four entries is being built.
     */
    public PlatformBarrierDoor () {
        super(AbstractBlock.Properties
                .func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e));
    }

    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
        return 0;
    }

    /**
     * Picks one box per pair of entry and facing. Closed entries give a panel one unit deep across
     * the middle (7.5 to 8.5) and 15 units wide, leaving a one-unit gap at one end. Facing NORTH,
     * R spans 0 to 15 and L spans 1 to 16, so L reuses R's boxes with NORTH/SOUTH and EAST/WEST
     * swapped.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The offset vector is read from the state once and applied to whichever box is chosen, so
        // every return path is shifted by the same amount.
        Vector3d vector3d = state.func_191059_e(world, pos);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The entry is looked up through PTMBlock.getBlock rather than read from state. Each of
        // the four branches compares it with one ModBlocks entry, and every switch inside returns
        // on all paths, so only the first match is ever used.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R.get()) {
            // In each switch the default label shares a case with one named facing (SOUTH here),
            // so any FACING value outside the four named cases gets that facing's box.
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 15, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(1, 1, 7.5D, 16, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 1, 8.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 8.5D, 21, 15), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(1, 1, 7.5D, 16, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 15, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 8.5D, 21, 15), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 1, 8.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R_OPEN.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                // Open entries turn the panel side-on: one unit wide (0 to 1) and 15 long, running
                // from 7.5 to 22.5. That is 6.5 units past the 16 edge. Facing SOUTH or EAST, the
                // run goes the other way, down to -6.5.
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 1, 21, 22.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(15, 1, -6.5D, 16, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 15, 22.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.5D, 1, 0, 8.5D, 21, 1), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L_OPEN.get()) {
            // The L open boxes sit at the opposite end of the same run: facing NORTH it occupies
            // 15 to 16 where R_OPEN occupies 0 to 1, both spanning 7.5 to 22.5. The cases are
            // listed in a different order here, which changes nothing because each one returns.
            switch((Direction)state.func_177229_b(FACING)) {
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.5D, 1, 15, 8.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(15, 1, 7.5D, 16, 21, 22.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 22.5D, 21, 1), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, -6.5D, 1, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
        // Reached only when the block at pos is none of the four entries. The paired arguments
        // along the facing axis are equal (8.5 and 8.5). NORTH matches SOUTH and WEST matches
        // EAST, so the facing only selects the axis.
        switch((Direction)state.func_177229_b(FACING)) {
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(0, 1, 8.5D, 16, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case SOUTH:
                return VoxelShapes.func_216384_a(func_208617_a(0, 1, 8.5D, 16, 21, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(8.5D, 1, 0, 8.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(8.5D, 1, 0, 8.5D, 21, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
        }
    }

    /**
     * Mirrors the method above case for case, with the same offset, branch order and footprints;
     * only the fifth box argument differs, 32 here against 21 there. A footprint change in one has
     * to be repeated in the other to keep the two matching.
     */
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Vector3d vector3d = state.func_191059_e(world, pos);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 15, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(1, 1, 7.5D, 16, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 1, 8.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 8.5D, 32, 15), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(1, 1, 7.5D, 16, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 15, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 8.5D, 32, 15), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 1, 8.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R_OPEN.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, 7.5D, 1, 32, 22.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(15, 1, -6.5D, 16, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 15, 22.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.5D, 1, 0, 8.5D, 32, 1), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        } else if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L_OPEN.get()) {
            switch((Direction)state.func_177229_b(FACING)) {
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(-6.5D, 1, 15, 8.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(15, 1, 7.5D, 16, 32, 22.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(7.5D, 1, 0, 22.5D, 32, 1), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 1, -6.5D, 1, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
        switch((Direction)state.func_177229_b(FACING)) {
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(0, 1, 8.5D, 16, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case SOUTH:
                return VoxelShapes.func_216384_a(func_208617_a(0, 1, 8.5D, 16, 32, 8.5D), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(8.5D, 1, 0, 8.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(8.5D, 1, 0, 8.5D, 32, 16), new VoxelShape[0]).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
        }
    }

    /**
     * Returns one R item whichever of the four entries is actually at pos; target, world and
     * player are not consulted.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.PLATFORM_BARRIER_R.get(), 1);
    }

    /**
     * Likewise yields a one-element list holding a single R item for every state, without reading
     * the builder, so all four entries give the same result.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.PLATFORM_BARRIER_R.get(), 1));
    }

    /**
     * Answers true for every state, reader and position.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Runs with the block already at pos. It reads the facing through PTMBlock.getDirection, then
     * checks the two neighbours along the axis across that facing: x for NORTH/SOUTH and z for
     * EAST/WEST.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Coordinates are kept as doubles because that is how the PTMBlock helpers below receive
        // them, including the plus and minus one neighbour offsets.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        // Example: facing NORTH at x = 10, if x = 9 is not solid and x = 11 is solid, the block
        // becomes the L entry. Both solid, both not solid, or the reverse pattern leave it as
        // placed. SOUTH and WEST need solid on the lower coordinate only; EAST uses NORTH's
        // pattern on z.
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH && !PTMBlock.isSolid(world, x -  1, y, z) && PTMBlock.isSolid(world, x + 1, y, z)) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L.get(), world, x, y, z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH && PTMBlock.isSolid(world, x - 1, y, z) && !PTMBlock.isSolid(world, x + 1, y, z)) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L.get(), world, x, y, z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST && !PTMBlock.isSolid(world, x, y, z - 1) && PTMBlock.isSolid(world, x, y, z + 1)) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L.get(), world, x, y, z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST && PTMBlock.isSolid(world, x, y, z - 1) && !PTMBlock.isSolid(world, x, y, z + 1)) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L.get(), world, x, y, z);
        }

        // super runs after any replacement but still receives the state passed in, not the L state
        // written just above.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The else-if chain is needed because each branch writes the very block a later test looks
        // for. With separate ifs, one call would open L or R and then immediately close it again.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L.get()) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L_OPEN.get(), world, x, y, z);
            // The replacement runs whatever PTMWorld.isServer says, but the sound plays only where
            // it reports false. GATE_OPEN accompanies each move to an open entry and GATE_CLOSE
            // each move back.
            if (!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_L_OPEN.get()) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_L.get(), world, x, y, z);
            if (!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R.get()) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_R_OPEN.get(), world, x, y, z);
            if (!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.PLATFORM_BARRIER_R_OPEN.get()) {
            PTMBlock.replaceBlock(ModBlocks.PLATFORM_BARRIER_R.get(), world, x, y, z);
            if (!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
        }

        return ActionResultType.SUCCESS;
    }

}
