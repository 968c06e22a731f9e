/*
 * Item that spawns a long trolleybus one block above the clicked block. The whole path runs on the
 * client only. It checks the clicked block against four machine blocks, then sends a
 * LongTrolleybusMessage with the Ctrl key state and target position to the server, and runs
 * LongTrolleybusMessage.spawnAction locally with identical inputs. The superclass result is
 * returned unchanged in every case.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.LongTrolleybusMessage;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.block.Block;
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

public class LongTrolleybusItem extends Item {
    public LongTrolleybusItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The hint is coloured dark blue and placed ahead of any tooltip lines the superclass
        // adds.
        tooltip.add(new StringTextComponent(ColorCodes.DarkBlue + Translation.get("item.transportmod.tram.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();

        // The target is raised one block, so clicking (5, 70, -3) aims the spawn at (5, 71, -3).
        BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(),
                context.func_195995_a().func_177956_o() + 1, context.func_195995_a().func_177952_p());

        // This is taken directly as a PlayerEntity, so unlike the long bus item no cast is needed
        // before spawnAction.
        PlayerEntity entity = context.func_195999_j();

        Block b = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(),
                context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());

        // Nothing happens on the server, or when the clicked block is an ATM, ticket machine, fuel
        // machine or factory. The check is on the clicked block, not the target above it.
        if ((!(b == ModBlocks.ATM.get() || b == ModBlocks.TICKET_MACHINE.get() || b == ModBlocks.FUEL_MACHINE.get() || b == ModBlocks.FACTORY.get())) && !PTMWorld.isServer(world)) {
            ModNetwork.INSTANCE.sendToServer(new LongTrolleybusMessage(ModKeys.KeyEventListener.ctrl(), pos));
            // Local spawn with the same position and Ctrl state that the message carries to the
            // server.
            LongTrolleybusMessage.spawnAction(entity, pos, ModKeys.KeyEventListener.ctrl());
        }

        return retval;
    }
}
