/*
 * A directional block that, unlike the detectors, makes no repeating requests and reacts only to
 * placement, to func_176206_d and to right-clicks. A right-click swaps it for ModBlocks.SOUND with
 * the LIGHT_SWITCH sound, and picking or dropping it gives one SCREENS item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.TrafficblockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;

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

public class Screens extends BBDirectional {

    public Screens() {
        // Built with the same material and sound type as the detector blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Pick-block and the drop list below both give one SCREENS item, so they agree.
        return new ItemStack(ModBlocks.SCREENS.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.SCREENS.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos blockPos, BlockState state, LivingEntity entity, ItemStack stack) {
        // Passes TRACK_SCREENS to the track check before the parent's handling runs.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_SCREENS.get(), world, blockPos);
        super.func_180633_a(world, blockPos, state, entity, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos blockPos, BlockState state) {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Only the position itself is set here, with no cube and nothing below, unlike DetectorT.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, blockPos, state);
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult bblock) {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Swaps to SOUND before the sound plays at the same coordinates; success is returned for
        // every click.
        BlockEvents.replaceBlock(ModBlocks.SOUND.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
}
