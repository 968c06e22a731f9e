/*
 * Places a DTrainF metro train when the item is used on a block, and adds a gold tooltip line. The
 * use handler takes the world, the clicked position and the using entity from the context. It
 * ignores four machine blocks, checks TransportSpawning, and only then calls DTrainF.spawn one
 * block above the clicked block.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class TrainDItem extends Item {
    public TrainDItem(Properties properties) {
        super(properties);
    }
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The gold metro tip is added first, so it precedes whatever the superclass appends.
        tooltip.add(new StringTextComponent(ColorCodes.Gold+Translation.get("item.transportmod.metro.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    @Override
    public ActionResultType onItemUseFirst(ItemStack itemStack, ItemUseContext context) {
        // This superclass result is what the method returns, whatever happens with spawning below.
        ActionResultType retval = super.onItemUseFirst(itemStack, context);
        World world = context.func_195991_k();
        // The spawn point is one above the clicked block on the y argument; a click at (0, 70, 3)
        // spawns at (0, 71, 3).
        BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(),
                context.func_195995_a().func_177956_o()+1, context.func_195995_a().func_177952_p());
        Entity entity = context.func_195999_j();
        Block b = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(),
                context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());
        // Clicks on an ATM, ticket machine, fuel machine or factory block fall through without
        // spawning.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
            // Spawn permission is tested at x and z that PTMCoords computes from the entity with
            // offset -32, paired with the raised height from pos, not at the spawn point itself.
            if (TransportSpawning.CanSpawnAtPoint(world, PTMCoords.getX(-32d, entity), pos.func_177956_o(), PTMCoords.getZ(-32d, entity))) {
                // The train is placed at pos, facing the direction PTMEntity reports for the user.
                DTrainF.spawn("0", world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), PTMEntity.getDirection(entity), false);
            }
        }
        return retval;
    }
}
