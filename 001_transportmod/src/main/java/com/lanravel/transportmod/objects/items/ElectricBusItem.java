/*
 * Lets a held electric bus item hand bus spawning off to the network layer. Used on a block that
 * is not an ATM, ticket machine, fuel machine or factory, the client side sends the server an
 * ElectricBusMessage with the ctrl key state and the position one block above. It also runs
 * ElectricBusMessage.spawnAction locally with the same values. On the server side the method only
 * returns the superclass result. The tooltip adds a translated hint under the tbus tip key.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.ElectricBusMessage;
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

public class ElectricBusItem extends net.minecraft.world.item.Item {

    public ElectricBusItem(Properties properties) {
        super(properties);
    }

    /**
     * Adds an aqua line with the tbus tip text, then lets the superclass append its own lines.
     */
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new StringTextComponent(ColorCodes.Aqua + Translation.get("item.transportmod.tbus.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        PlayerEntity entity = context.func_195999_j();
        // pos is the context position raised by one in y. It goes to both the message and
        // spawnAction, while the block test below uses the unraised position.
        BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o() + 1, context.func_195995_a().func_177952_p());
        // The context position is read again from the context here rather than reused from pos.
        Block b = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());
        // Only a block that is none of these four goes on to the spawn request. Otherwise the
        // method returns retval.
        if (b != ModBlocks.ATM.get()) {
            if (b != ModBlocks.TICKET_MACHINE.get()) {
                if (b != ModBlocks.FUEL_MACHINE.get()) {
                    if (b != ModBlocks.FACTORY.get()) {
                        // Client side: tell the server to spawn, passing whether ctrl is held
                        if (!PTMWorld.isServer(world)) {
                            ModNetwork.INSTANCE.sendToServer(new ElectricBusMessage(ModKeys.KeyEventListener.ctrl(), pos));
                            // The local call gets the same player, pos and ctrl flag as the
                            // message. ctrl() is read a second time here instead of being stored
                            // once.
                            ElectricBusMessage.spawnAction(entity, pos, ModKeys.KeyEventListener.ctrl());
                        }
                    }
                }
            }
        }
        // This is the superclass result, returned whether or not a message was sent.
        return retval;
    }
}
