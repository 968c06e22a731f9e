/*
 * A directional traffic block that is one step of a speed cycle. Using it swaps it in place for
 * the SPEED3 block and plays the switch sound. Placing it hands its position and the TRACK_SPEED2
 * block to TrafficblockEvents.isTrack, and breaking it writes a fixed vanilla block where it
 * stood. It is picked and dropped as the SPEED1 block.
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

public class TrafficSpeed2 extends BBDirectional {

    public TrafficSpeed2() {
        // Built from a fixed vanilla material and sound type, the same pair every block in this
        // package passes to BBDirectional.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity
            player){
        // Pick-block yields SPEED1 rather than this block, so copying a SPEED2 block gives the
        // first step of the cycle.
        return new ItemStack(ModBlocks.SPEED1.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        // Drops exactly one SPEED1 item, whatever the state or loot context.
        return Collections.singletonList(new ItemStack(ModBlocks.SPEED1.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Runs before the parent's placement logic, passing TRACK_SPEED2 together with the placed
        // position.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_SPEED2.get(), world, pos);
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Overwrites the broken position with a fixed vanilla block before the parent hook runs;
        // BlockEvents takes separate int coordinates, hence the unpacking above.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Moves the cycle on to SPEED3 at the same coordinates; TrafficSpeed3 in turn switches to
        // SPEED1.
        BlockEvents.replaceBlock(ModBlocks.SPEED3.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // Every use returns SUCCESS, with no check on hand, held item or side.
        return ActionResultType.SUCCESS;
    }
}
