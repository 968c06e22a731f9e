/*
 * Defines a directional block that swaps itself for other registered blocks at its own position.
 * When it is added to a world, it schedules a tick tickRate units ahead. That tick turns it into
 * FULL_G, or FULL_G_L, and plays the switch sound. A right-click turns it at once into FULL_YY or
 * FULL_YY_L. Its outline is one box chosen by FACING and by whether it is a left-hand variant, and
 * it always picks and drops as FULL_R.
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
import net.minecraft.world.server.ServerWorld;

public class UndergroundTrafficFullY extends BBDirectionalOp {

    /**
     * Delay handed to the tick scheduler when the block is added. It is static and not final, so
     * every instance of this class shares the one value.
     */
    private static int tickRate = 500;
    /**
     * The lambda at the end of the property chain ignores its state argument and returns 15, so
     * every state gets the same value.
     */
    public UndergroundTrafficFullY(){
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f).func_235838_a_((lightState) -> {
                    return 15;
                }));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Offset vector for this state at this position. Each returned box is moved by its x, y
        // and z components.
        Vector3d vector3d = state.func_191059_e(world, pos);
        // Left-hand variants carry "_l" in their block name
        boolean leftSide = state.func_177230_c().toString().toLowerCase().contains("_l");

        // The left and right tables hold the same four boxes, with facings swapped in pairs. Left
        // NORTH and right SOUTH both give x 10–16, z 5–13, and left EAST and right WEST both give
        // x 3–11, z 10–16. Every box spans y from -5 to 16.
        if (leftSide) {
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                // Any facing without its own case shares the first box.
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, -5, 5, 16, 16, 13)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, -5, 3, 6, 16, 11)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, -5, 10, 11, 16, 16)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, -5, 0, 13, 16, 6)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }

        } else {
            switch (state.func_177229_b(FACING)) {
                case SOUTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, -5, 5, 16, 16, 13)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, -5, 3, 6, 16, 11)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, -5, 10, 11, 16, 16)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, -5, 0, 13, 16, 6)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Whatever the variant, this returns the FULL_R item, and so does the drop list below.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(),1));
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving){
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Rebuilds the position from its coordinates and schedules this block for a tick tickRate
        // (500) units later. The tick handler below performs the switch.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Only an exact FULL_Y block becomes FULL_G. A left-hand variant, or any other block found
        // at the position, becomes FULL_G_L.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y.get())
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G.get(), world, x, y, z);
        else
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_G_L.get(), world, x, y, z);

        // The tick plays the sound with no side check, unlike the click handler.
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A click applies the same equality test as the tick, but maps to FULL_YY or FULL_YY_L
        // instead of the G blocks.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_FULL_Y.get())
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY.get(), world, x, y, z);
        else
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY_L.get(), world, x, y, z);

        // The sound plays only when the world is not the server side, and the click returns
        // SUCCESS either way.
        if(!PTMWorld.isServer(world))
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
