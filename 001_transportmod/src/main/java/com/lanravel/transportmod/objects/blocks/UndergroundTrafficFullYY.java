/*
 * Defines a directional block that changes only when right-clicked. On a click it replaces itself
 * with FULL_R, or FULL_R_L when the block at its position is not exactly FULL_YY, and plays the
 * switch sound on the non-server side. It schedules no tick, so it keeps its state until clicked.
 * Its outline uses the same facing and left/right boxes as FULL_Y, and it picks and drops as
 * FULL_R.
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

public class UndergroundTrafficFullYY extends BBDirectionalOp {
    /**
     * The trailing lambda returns 15 for every state, whatever its argument.
     */
    public UndergroundTrafficFullYY(){
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f).func_235838_a_((lightState) -> {
                    return 15;
                }));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Offset for this state and position; the chosen box is moved by it before being returned.
        Vector3d vector3d = state.func_191059_e(world, pos);
        // Left-hand variants carry "_l" in their block name
        boolean leftSide = state.func_177230_c().toString().toLowerCase().contains("_l");

        // Mirrored tables, as an example: a left-hand block facing SOUTH and a right-hand block
        // facing NORTH both get x 0–6, z 3–11, y -5 to 16.
        if (leftSide) {
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                // Facings without a case of their own fall through to the first box.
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
        // Every variant picks as FULL_R, the same item as the drop list below.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(),1));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A left-hand block fails this equality test, so it becomes FULL_R_L. The same happens to
        // any block that is not exactly FULL_YY.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_FULL_YY.get())
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R.get(), world, x, y, z);
        else
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_FULL_R_L.get(), world, x, y, z);

        // The sound plays only on the non-server side; SUCCESS is returned on both sides.
        if(!PTMWorld.isServer(world))
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
