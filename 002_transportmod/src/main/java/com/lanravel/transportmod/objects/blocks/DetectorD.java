/*
 * Works like the other detector blocks but calls DetectorEvents.vehicleToDepot on each
 * func_225534_a_ run and uses a tickRate of 1600 instead of 10. func_220082_b makes the first
 * func_205360_a call, and func_225534_a_ repeats it after the depot call. A player's use swaps it
 * for DETECTOR_L with the light-switch sound. On placement it passes TRACK_DETECTOR_D to
 * TrafficblockEvents.isTrack. On func_176206_d it sets blocks at and below its position and also
 * calls BlockEvents.setBlockInCube. Picking and the func_220076_a list both give DETECTOR_C.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.events.TrafficblockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

//Отправляет транспорт в депо
public class DetectorD extends BBDirectional {

    public DetectorD() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    /**
     * 1600 here against 10 in the sibling detectors. Because it is static, every DetectorD shares
     * it, and it is the third argument to both func_205360_a calls.
     */
    private static int tickRate = 1600;

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns DETECTOR_C for any input, the same item as the other detector variants, not a
        // DetectorD-specific one.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Holds one DETECTOR_C stack regardless of state or loot context, matching getPickBlock.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Unlike the DetectorC variants, which pass TRACK_DETECTOR_T, this passes
        // TRACK_DETECTOR_D. It runs before the base placement handler.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DETECTOR_D.get(), world, pos);
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Sets field_196563_aS at the block's own coordinates first, then calls setBlockInCube,
        // and sets the block below last.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        // Gets field_196570_aZ, field_150451_bX and the number 4 along with the coordinates. Of
        // the detector blocks shown, only DetectorD makes this call.
        BlockEvents.setBlockInCube(Blocks.field_196570_aZ.getBlock(), Blocks.field_150451_bX.getBlock(), 4, world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y-1, z);

        // super runs after all three BlockEvents calls, with the original pos and state.
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Becomes DETECTOR_L at the same coordinates, outside the DetectorCO, DetectorCC and
        // DetectorCCT chain.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_L.get(), world, x, y, z);

        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // SUCCESS is returned without checking the hand, the player or the world side.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // The first func_205360_a call for this position uses 1600 where the siblings use 10.
        // func_225534_a_ keeps issuing it afterwards.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Hands the coordinates to vehicleToDepot instead of one of the car or lorrie detector
        // calls the siblings use.
        DetectorEvents.vehicleToDepot(world, x, y, z);

        // Rebuilds a BlockPos equal to pos and repeats the 1600-argument call, so it follows each
        // vehicleToDepot run.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
