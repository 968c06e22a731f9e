/*
 * Makes a traffic block that, when placed, calls TrafficblockEvents.isTrack with TRACK_DOWN and
 * its position before the inherited placement logic. Using it turns it into UP and plays
 * LIGHT_SWITCH. UP is also what picking and breaking give, so the item a player holds afterwards
 * matches the block that a use produces. In func_176206_d it writes Blocks.field_196563_aS, which
 * is not the vanilla block the track classes write.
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

public class TrafficDown extends BBDirectional {

    public TrafficDown() {
        // Same material and sound type as the track blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Returns one UP item regardless of the hit result or the player.
        return new ItemStack(ModBlocks.UP.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The drop ignores the state and loot builder and is always exactly one UP item.
        return Collections.singletonList(new ItemStack(ModBlocks.UP.get(), 1));
    }
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // TRACK_DOWN is passed together with the world and position; this call runs first, before
        // super handles the placer and the stack.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DOWN.get(), world, pos);

        super.func_180633_a(world, pos, state, placer, stack);
    }
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Blocks.field_196563_aS is written at this position before the inherited handling runs
        // with the original state.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Hand and hit are not read, so every use replaces this block with UP and returns SUCCESS.
        BlockEvents.replaceBlock(ModBlocks.UP.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;

    }
}
