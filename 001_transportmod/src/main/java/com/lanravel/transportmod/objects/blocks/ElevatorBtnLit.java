/*
 * Defines the lit form of the elevator call button, which ElevatorBtn puts in its own place after
 * finding a door. It has the same facing-based boxes and HouseNumbers.placementCheck calls as the
 * unlit button. Its func_225533_a_ only plays the button sound and does nothing to any door.
 * Picking the block or taking its item list gives ELEVATOR_BTN, so neither method hands out the
 * lit form as an item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.HouseNumbers;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ElevatorBtnLit extends BBDirectionalWaterloggable {
    public ElevatorBtnLit() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns the unlit button's item, so picking the lit block gives the same stack as
        // picking the normal button.
        return new ItemStack((IItemProvider)ModBlocks.ELEVATOR_BTN.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The list always holds a single ELEVATOR_BTN stack, whatever the state or builder.
        return Collections.singletonList(new ItemStack((IItemProvider)ModBlocks.ELEVATOR_BTN.get(), 1));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext selectionContext) {
        Vector3d vec3d = state.func_191059_e(world, pos);
        // These boxes match ElevatorBtn's exactly, so the shape stays the same when the unlit
        // button swaps itself for this block. For example, WEST gives x 15.6 to 16.6, y 5 to 10
        // and z 6 to 11 in both classes.
        switch (state.func_177229_b(FACING)) {
            case NORTH:
                return VoxelShapes.func_216384_a(func_208617_a(5, 5, 15.6, 10, 10, 16.6), new VoxelShape[0]).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(15.6, 5, 6, 16.6, 10, 11), new VoxelShape[0]).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(-0.6, 5, 5, 0.4, 10, 10), new VoxelShape[0]).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
            case SOUTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(6, 5, -0.6, 11, 10, 0.4), new VoxelShape[0]).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
        }
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemStack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        HouseNumbers.placementCheck(world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean moving) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // As in ElevatorBtn, no parent handling runs before the check, and placement runs the same
        // call.
        HouseNumbers.placementCheck(world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult trace) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Unlike ElevatorBtn, there is no door search and no OpenWait change here. Only the client
        // side plays the sound, and SUCCESS is returned either way.
        if (!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BUTTON.get(), world, x, y, z);
        }
        return ActionResultType.SUCCESS;
    }
}
