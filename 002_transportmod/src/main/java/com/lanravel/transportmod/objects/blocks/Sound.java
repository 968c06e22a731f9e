/*
 * A directional block that, once placed, copies whatever block and direction sit at its own
 * position one step down and then destroys the block at that position. A right-click swaps it for
 * ModBlocks.SCREENS with the LIGHT_SWITCH sound, and picking or dropping it yields one SCREENS
 * item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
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

public class Sound extends BBDirectional
{

    public Sound()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Gives SCREENS rather than SOUND, matching the drop list below.
        return new ItemStack(ModBlocks.SCREENS.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        return Collections.singletonList(new ItemStack(ModBlocks.SCREENS.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos blockPos, BlockState state, LivingEntity entity, ItemStack stack)
    {
        // Doubles here, unlike the other handlers, so the BlockEvents overloads taking double
        // coordinates are the ones called.
        double x = blockPos.func_177958_n();
        double y = blockPos.func_177956_o();
        double z = blockPos.func_177952_p();
        // Block and direction are read at y and written at y - 1 before anything is destroyed;
        // reversing the order would read the position after the destroy.
        BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
        BlockEvents.destroyBlock(world, x, y, z);
        // The parent runs after the destroy, still with the same blockPos and the original state.
        super.func_180633_a(world, blockPos, state, entity, stack);
    }

    public void func_176206_d(IWorld world, BlockPos blockPos, BlockState state)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Sets a single block at the position, the same call Screens makes.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, blockPos, state);
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult bblock)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Swaps to SCREENS, then plays the sound there; success is returned for every click.
        BlockEvents.replaceBlock(ModBlocks.SCREENS.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
}
