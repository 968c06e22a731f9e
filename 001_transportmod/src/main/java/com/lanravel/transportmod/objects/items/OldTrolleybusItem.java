/*
 * Lets a player use this item on a block to request a trolleybus spawn one block above it, and
 * adds a dark blue translated hint to the tooltip. On use, the block at the context position is
 * read. Nothing happens if that block is an ATM, ticket machine, fuel machine or factory block.
 * Otherwise, on the client only, an OldTrolleybusMessage with the ctrl key state and the raised
 * position goes to the server, and OldTrolleybusMessage.spawnAction is also called locally with
 * the same values.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.OldTrolleybusMessage;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class OldTrolleybusItem extends net.minecraft.world.item.Item {
    public OldTrolleybusItem(Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        // The hint uses the same trolleybus translation key as NewTrolleybusItem. It is added to
        // the list before the superclass call.
        tooltip.add(new StringTextComponent(ColorCodes.DarkBlue + Translation.get("item.transportmod.tbus.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        // The target is the context position with the second coordinate increased by one, so (-4,
        // 50, 9) becomes (-4, 51, 9).
        BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o() + 1, context.func_195995_a().func_177952_p());
        PlayerEntity entity = context.func_195999_j();
        // The block check uses the original, unraised coordinates.
        Block b = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get())
        {
            // The spawn request is made only where PTMWorld.isServer returns false. The ctrl state
            // is read once for the message and again for the local call.
            if (!PTMWorld.isServer(world))
            {
                ModNetwork.INSTANCE.sendToServer(new OldTrolleybusMessage(ModKeys.KeyEventListener.ctrl(), pos));
                OldTrolleybusMessage.spawnAction(entity, pos, ModKeys.KeyEventListener.ctrl());
            }
        }
        // The superclass result is passed back as is, whichever branch ran.
        return retval;
    }
}
