/*
 * Defines an elevator call button whose func_225533_a_ looks for a nearby elevator door entity. If
 * it finds one, it sets that door's OpenWait logic flag and replaces itself with the lit button
 * block. Its shape is a small box on one side of the cell, chosen by FACING. Both placement and
 * func_220069_a pass the button's coordinates to HouseNumbers.placementCheck.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.HouseNumbers;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor2;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor3;
import com.lanravel.transportmod.objects.entities.doors.OldElevatorDoor2;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ElevatorBtn extends BBDirectionalWaterloggable {

    public ElevatorBtn() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext selectionContext) {
        Vector3d vec3d = state.func_191059_e(world, pos);
        // Each box is 5 by 5 by 1 in func_208617_a's units and sits against the side opposite
        // FACING, reaching 0.6 past the cell edge. For NORTH it spans z 15.6 to 16.6, and for EAST
        // it spans x -0.6 to 0.4. SOUTH and every other facing share the default box.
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
        // Placement and this hook run the same check with no parent handling first, so
        // placementCheck sees this position at placement and again on every later call here.
        HouseNumbers.placementCheck(world, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult trace) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Door types are tried in a fixed order, each with the same argument 3: OldElevatorDoor2,
        // then ModernElevatorDoor2, then ModernElevatorDoor3. The first type that exists wins even
        // when a later type is nearer. For example, with an OldElevatorDoor2 and a closer
        // ModernElevatorDoor3 both found, the old door is used.
        Entity door = null;
        if (PTMEntity.exists(OldElevatorDoor2.class, 3, world, x, y, z)) {
            door = PTMEntity.getNearest(OldElevatorDoor2.class, 3, world, x, y, z);
        }
        else if (PTMEntity.exists(ModernElevatorDoor2.class, 3, world, x, y, z)) {
            door = PTMEntity.getNearest(ModernElevatorDoor2.class, 3, world, x, y, z);
        }
        else if (PTMEntity.exists(ModernElevatorDoor3.class, 3, world, x, y, z))
        {
            door = PTMEntity.getNearest(ModernElevatorDoor3.class, 3, world, x, y, z);
        }
        if (door != null) {
            // The flag is written only while it is false, so a repeated press leaves an
            // already-set door untouched.
            if (!PTMEntity.getLogicNBT("OpenWait", door)) {
                PTMEntity.setLogicNBT("OpenWait", true, door);
            }
            // The lit block replaces this one only when a door was found; with no door the button
            // stays unlit.
            PTMBlock.replaceBlock(ModBlocks.ELEVATOR_BTN_LIT.get(), world, x, y, z);
        }
        // The sound plays only on the client side, and it plays whether or not a door was found.
        if (!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.ELEVATOR_OLD_BUTTON.get(), world, x, y, z);
        }
        // SUCCESS is returned in every case, including when none of the three door types exists.
        return ActionResultType.SUCCESS;
    }
}
