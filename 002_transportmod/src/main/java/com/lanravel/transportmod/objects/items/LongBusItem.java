/*
 * Item that, used on any block except four machine blocks from ModBlocks, starts a spawn through
 * LongBusMessage at the spot one block above that block and then calls PTMEntity.consume on the
 * user. On the client side m_6225_ sends the message to the server through ModNetwork and also
 * runs LongBusMessage.spawnAction locally, both with the current ctrl key state and the same
 * position. m_7373_ adds one aqua line to the list it is given.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.LongBusMessage;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class LongBusItem extends Item{

	public LongBusItem(Properties properties) {
		super(properties);
	}
	
	/**
	 * Adds one line, the translated item.transportmod.tram.tip text prefixed with the aqua color
	 * code, before the superclass adds its own entries.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		list.add(Component.m_237113_(ColorCodes.Aqua + Translation.get("item.transportmod.tram.tip")));
		super.m_7373_(itemstack, world, list, flag);
	}
	   
	/**
	 * The superclass result is fetched first and returned unchanged, so the spawn and consume
	 * steps below never alter the reported outcome.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		InteractionResult retval = super.m_6225_(context);
		
        Level world = context.m_43725_();
		Entity entity = context.m_43723_();
       	// Spawn position is the context position with the second coordinate raised by one; a block
       	// at (10, 64, 20) gives (10, 65, 20).
       	BlockPos pos = new BlockPos(context.m_8083_().m_123341_(),context.m_8083_().m_123342_()+1,context.m_8083_().m_123343_());
       	
       	Block b = PTMBlock.getBlock(world, context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
		// On an ATM, ticket machine, fuel machine or factory block nothing happens: no message, no
		// spawn, and nothing is consumed.
		if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
        	// Only the client side sends and runs the spawn; on the server this branch is skipped,
        	// but consume below still runs.
        	if(!PTMWorld.isServer(world)) {
        	   ModNetwork.INSTANCE.sendToServer(new LongBusMessage(ModKeys.KeyEventListener.ctrl(), pos)); 
               LongBusMessage.spawnAction((Player) entity, pos, ModKeys.KeyEventListener.ctrl());
		    }
        	PTMEntity.consume(entity);
		}
		return retval;	
	}
}
