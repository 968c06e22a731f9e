/*
 * Makes a traffic block that, when placed, calls TrafficblockEvents.isTrack with TRACK_SPEED1 and
 * its position before the inherited placement logic. Using it turns it into SPEED2 and plays
 * LIGHT_SWITCH. This class does not override pick-block or drops, so those come from BBDirectional
 * or its ancestors.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.TrafficblockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrafficSpeed1 extends BBDirectional {


    public TrafficSpeed1() {
        // Same material and sound type as the other traffic blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // TRACK_SPEED1 is passed with the world and position; this call comes first, before super
        // sees the placer and the stack.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_SPEED1.get(), world, pos);

        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Blocks.field_196563_aS replaces this position before the inherited handling, which still
        // receives the original state.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Hand and hit are not read, so each use swaps in SPEED2, plays the sound at those
        // coordinates and returns SUCCESS.
        BlockEvents.replaceBlock(ModBlocks.SPEED2.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }

}
