/*
 * Defines a wall-mounted yellow caution light block that turns itself into a green caution light
 * after a fixed delay. When a living entity places it, the block may be replaced by its left-hand
 * variant, depending on which side neighbours are solid. The outline shape picks one of two
 * mirrored box sets from that variant and the facing. Adding the block schedules a tick, and that
 * tick swaps in the green block of the matching hand and plays the switch sound. Picking and
 * breaking always yield the plain yellow caution item, whichever hand the block is.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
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

public class UndergroundTrafficCautionY extends BBDirectionalOp {
    /**
     * Delay, in game ticks, handed to the scheduler when the block is added. 1000 ticks is 50
     * seconds at the normal 20 ticks per second. Being static, it is shared by every instance.
     */
    private static int tickRate = 1000;
    public UndergroundTrafficCautionY() {
        // Glass material and sound, and light level 15 for every state, since the lambda ignores
        // its argument.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f)
                .func_235838_a_(value -> 15)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Per-position offset of this state, added to the chosen box at the end so the outline
        // follows any model offset.
        final Vector3d offset = state.func_191059_e(world, pos);

        // Left-hand variants are registered with an "_l" suffix and use mirrored shapes
        boolean is_left = state.func_177230_c().toString().toLowerCase().contains("_l");

        // Boxes are in sixteenths of a block and stand 11 high. Each left-hand facing reuses the
        // right-hand box of the opposite facing, e.g. left SOUTH gets the same box as right NORTH.
        if (is_left) {
            switch (state.func_177229_b(FACING)) {
                case SOUTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0D, 0D, 3D, 6D, 11D, 11D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(3D,0D,10D,11D, 11D,16D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(5D,0D,0D,13D, 11D,6D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
            // Left-hand NORTH, and any facing not listed above, falls through to this box.
            return VoxelShapes.func_216384_a(
                    func_208617_a(10D,0D,5D,16D, 11D,13D)
            ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        } else {
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(0D, 0D, 3D, 6D, 11D, 11D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(5D,0D,0D,13D, 11D,6D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(
                            func_208617_a(3D,0D,10D,11D, 11D,16D)
                    ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
            // Right-hand SOUTH, and any facing not listed above, lands here.
            return VoxelShapes.func_216384_a(
                    func_208617_a(10D,0D,5D,16D, 11D, 13D)
            ).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }

    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Switch to the left-hand variant when only the right-hand neighbour is solid
        boolean is_split = false;
        // Example: facing NORTH at x=10, with no solid block at x=9 but a solid one at x=11, sets
        // is_split. SOUTH reverses the x test, and WEST and EAST make the same pair of checks
        // along z.
        if(PTMBlock.getDirection(world, x, y, z) == Direction.NORTH
                && !PTMBlock.isSolid(world, x - 1, y, z)
                && PTMBlock.isSolid(world, x + 1, y, z)) {
            is_split = true;
        } else if(PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH
                && PTMBlock.isSolid(world, x - 1, y, z)
                && !PTMBlock.isSolid(world, x + 1, y, z)) {
            is_split = true;
        } else if(PTMBlock.getDirection(world, x, y, z) == Direction.WEST
                && !PTMBlock.isSolid(world, x, y, z + 1)
                && PTMBlock.isSolid(world, x, y, z - 1)) {
            is_split = true;
        } else if(PTMBlock.getDirection(world, x, y, z) == Direction.EAST
                && PTMBlock.isSolid(world, x, y, z + 1)
                && !PTMBlock.isSolid(world, x, y, z - 1)) {
            is_split = true;
        }

        // The identity check means the swap only happens when the block at this spot is the plain
        // yellow one. Any other block, such as the left-hand variant, is left untouched.
        if (is_split && PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get()) {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y_L.get(), world, x, y, z);
        }
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state, letting skylight pass down through the block.
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Gives the plain yellow item for every state, so picking a left-hand block yields the
        // right-hand item, which placement may turn back into the left-hand one.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get(), 1));
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState state1, boolean isMoving) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        // Schedules this block's tick tickRate ticks after it is added; the position is rebuilt
        // from the same coordinates.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, this.tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        // Only the plain yellow block becomes the plain green one. Anything else at the position,
        // such as the left-hand yellow, becomes the left-hand green block.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_Y.get()) {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G.get(), world, x, y, z);
        } else {
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_CAUTION_G_L.get(), world, x, y, z);
        }
        // The switch sound plays after the swap, on the server world passed to the tick.
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }
}
