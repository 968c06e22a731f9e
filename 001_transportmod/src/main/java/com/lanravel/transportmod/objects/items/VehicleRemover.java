/*
 * Removes tagged transport entities and certain blocks around a centre point, and adds a cyan
 * tooltip line. func_77659_a centres the removal on the player's own block position.
 * onItemUseFirst centres it on the clicked block, unless that block is one of four machine blocks.
 * Both paths feed the static playerClicked, which plays a sound on the non-server side, runs
 * tag-based kill commands through PTMWorld and then clears blocks through PTMBlock.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class VehicleRemover extends net.minecraft.world.item.Item {
    public VehicleRemover(Properties properties) {
        super(properties);

    }
    @Override
    public void func_77624_a(ItemStack stack,World worldIn,List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The cyan tip is added before the superclass call, so it precedes any lines the
        // superclass adds.
        tooltip.add(new StringTextComponent(ColorCodes.Cyan+Translation.get("item.transportmod.vehicle_remover.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // The centre here is the player's own block position, not a targeted block, and the
        // removal runs before the superclass result is returned.
        BlockPos pos = playerIn.func_233580_cy_();
        playerClicked(worldIn, pos.func_177958_n(),
                pos.func_177956_o(), pos.func_177952_p());
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
    @Override
    public ActionResultType onItemUseFirst(ItemStack itemStack, ItemUseContext context) {
        // this executes when the item is used on a block
        ActionResultType retval = super.onItemUseFirst(itemStack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        // The clicked block is looked up only to decide whether it is one of the excluded machine
        // blocks.
        Block b = PTMBlock.getBlock(world, pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p());
        // On an ATM, ticket machine, fuel machine or factory block, nothing is removed; any other
        // clicked block becomes the centre.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
            playerClicked(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // The superclass result is returned whether or not removal ran.
        return retval;
    }

    /**
     * The centre is taken as doubles, so both callers' integer block coordinates widen without
     * loss; block (10, 64, -5) becomes (10.0, 64.0, -5.0).
     */
    private static void playerClicked(World world, double x, double y, double z) {
        // The sound plays only when PTMWorld reports the world is not a server world, while the
        // commands and block changes below run on either side.
        if (!PTMWorld.isServer(world)) {
            PTMWorld.playSoundA(ModSounds.RUMBLE_SWITCH.get(), world, x, y, z);
        }
        //Vehicles
        PTMWorld.executeCommand("kill @e[tag=traffic,distance=..20]", world, x, y, z);
        // Each command kills every entity carrying one tag within the selector's distance=..N
        // bound of the centre. Most tags use 20 blocks, but ridable entities use only 10.
        PTMWorld.executeCommand("kill @e[tag=ridable,distance=..10]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=crashed,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=emergency,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=old_tram,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=modern_tram,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=train_a,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=train_b,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=train_c,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=train_d,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=train_e,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=new_trolleybus,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=old_trolleybus,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=long_trolleybus,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=electric_bus,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=long_bus,distance=..20]", world, x, y, z);
        PTMWorld.executeCommand("kill @e[tag=skyway,distance=..20]", world, x, y, z);
        // Stationary entities share the shorter 10-block bound with ridable ones.
        PTMWorld.executeCommand("kill @e[tag=stationary,distance=..10]", world, x, y, z);
        // Pedestrians use the tightest bound of 5, so a pedestrian 8 blocks away survives while a
        // tagged train 8 blocks away is removed.
        PTMWorld.executeCommand("kill @e[tag=pedestrian,distance=..5]", world, x, y, z);
        //Blocks
        PTMBlock.setBlockInCube(Blocks.field_150480_ab, Blocks.field_150350_a, 20, world, x, y, z);
        // Each setBlockInCube call replaces one block type with Blocks.field_150350_a around the
        // same centre. The two mod blocks pass a size of 24, where the first call passes 20.
        PTMBlock.setBlockInCube(ModBlocks.RAINSTOPPER.get(), Blocks.field_150350_a, 24, world, x, y, z);
        PTMBlock.setBlockInCube(ModBlocks.CARLIGHT.get(), Blocks.field_150350_a, 24, world, x, y, z);
    }
}
