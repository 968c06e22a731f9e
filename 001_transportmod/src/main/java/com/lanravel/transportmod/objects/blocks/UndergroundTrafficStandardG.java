/*
 * Defines a directional block with a box outline 11 units tall, placed by facing and by left/right
 * variant. After an entity places it, it reads its facing back from the world and checks whether
 * the two neighbours across that facing are solid. If the pattern matches, it swaps itself for
 * STANDARD_G_L. A right-click replaces it with STANDARD_R, or STANDARD_R_L when it is not exactly
 * STANDARD_G, and plays the switch sound on the non-server side. It picks and drops as STANDARD_G
 * whatever its variant.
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

public class UndergroundTrafficStandardG extends BBDirectionalOp {

    /**
     * The property chain ends in a lambda returning 15 for every state.
     */
    public UndergroundTrafficStandardG(){
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f).func_226896_b_().func_235838_a_((lightState) -> {
                    return 15;
                }));    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        Vector3d vector3d = state.func_191059_e(world, pos);
        // Left-hand variants carry "_l" in their block name
        boolean leftSide = state.func_177230_c().toString().toLowerCase().contains("_l");

        // Boxes span y 0 to 11, and facings pair up across the two tables. For example, left WEST
        // and right EAST both give x 5–13, z 0–6.
        if (leftSide) {
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, 0, 5, 16, 11, 13)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case SOUTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0, 3, 6, 11, 11)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, 0, 10, 11, 11, 16)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, 0, 0, 13, 11, 6)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }

        } else {
            switch (state.func_177229_b(FACING)) {
                case SOUTH:
                // Facings with no case here share the first box.
                default:
                    return VoxelShapes.func_216384_a(func_208617_a(10, 0, 5, 16, 11, 13)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case NORTH:
                    return VoxelShapes.func_216384_a(func_208617_a(0, 0, 3, 6, 11, 11)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case WEST:
                    return VoxelShapes.func_216384_a(func_208617_a(3, 0, 10, 11, 11, 16)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
                case EAST:
                    return VoxelShapes.func_216384_a(func_208617_a(5, 0, 0, 13, 11, 6)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
            }
        }
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Both pick and drop return plain STANDARD_G, never the left-hand block.
        return new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get(),1));
    }

    /**
     * Runs after placement by an entity. The facing comes from the world through PTMBlock rather
     * than from the state argument.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Stays false for a facing with no branch below, or when the neighbour pattern does not
        // match, so the block keeps its right-hand form.
        boolean leftSide = false;

        // Switch to the left-hand variant when only the right-hand neighbour is solid
        if(PTMBlock.getDirection(worldIn, x, y, z) == Direction.NORTH){
            if(!PTMBlock.isSolid(worldIn, x -1, y, z) && PTMBlock.isSolid(worldIn, x + 1, y, z)) leftSide = true;
        }else if (PTMBlock.getDirection(worldIn, x, y, z) == Direction.SOUTH){
            if(PTMBlock.isSolid(worldIn, x -1, y, z) && !PTMBlock.isSolid(worldIn, x + 1, y, z)) leftSide = true;
        }else if (PTMBlock.getDirection(worldIn, x, y, z) == Direction.WEST){
            // WEST and EAST test the cells at z + 1 and z - 1 instead. For WEST, z + 1 must be
            // open and z - 1 solid.
            if(!PTMBlock.isSolid(worldIn, x, y, z + 1) && PTMBlock.isSolid(worldIn, x, y, z - 1)) leftSide = true;
        }else if (PTMBlock.getDirection(worldIn, x, y, z) == Direction.EAST){
            if(PTMBlock.isSolid(worldIn, x, y, z + 1) && !PTMBlock.isSolid(worldIn, x, y, z - 1)) leftSide = true;
        }

        // The swap needs the block at the position to still be exactly STANDARD_G. If it is
        // STANDARD_G_L or any other block, it is left as it is.
        if(leftSide && PTMBlock.getBlock(worldIn, x ,y ,z) == ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get())
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G_L.get(), worldIn, x, y, z);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // A click maps STANDARD_G to STANDARD_R, and any other block at the position to
        // STANDARD_R_L.
        if(PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_G.get())
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R.get(), world, x, y, z);
        else
            PTMBlock.replaceBlock(ModBlocks.UNDERGROUND_TRAFFIC_STANDARD_R_L.get(), world, x, y, z);

        // The sound plays only when the world is not the server side, and the method reports
        // SUCCESS on both sides.
        if(!PTMWorld.isServer(world))
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
