/*
 * A directional block whose setup puts Blocks.field_196579_bG at its own position with
 * field_150348_b beneath it. Its func_220082_b instead sets Blocks.field_150451_bX beneath it.
 * Pick and drop both give one STOP item, like TrafficStop and TrafficStopManager.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrafficStopPdt extends BBDirectional {

    public TrafficStopPdt() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.STOP.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.STOP.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        //Create
        PTMBlock.setBlock(Blocks.field_196579_bG.getBlock(), world, x, y, z);
        // field_196579_bG at pos is the block TrafficStop looks for two levels below a newly
        // placed stop before choosing STOP_PDT there.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The same lower block TrafficStop sets and TrafficStopManager alternates. It overwrites
        // the field_150348_b written by func_176206_d when both run.
        PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, x, y - 1, z);

    }
}
