/*
 * Spawns a train entity from the ETrainF type when the item is used on a block, and adds a gold
 * tooltip line. The spawn goes one block above the context position, unless the context block is
 * one of four machine blocks. TransportSpawning.CanSpawnAtPoint must accept a point whose X and Z
 * come from PTMCoords with -32 and the entity. The item is consumed only once a spawn happens. The
 * parent's result is always returned unchanged.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class TrainEItem extends Item
{
	public TrainEItem(Properties properties)
	{
		super(properties);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag)
    {
		// The gold line precedes any lines the parent adds.
		list.add(Component.m_237113_(ColorCodes.Gold + Translation.get("item.transportmod.metro.tip")));
		super.m_7373_(itemstack, world, list, flag);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		InteractionResult retval = super.m_6225_(context);

		Level world = context.m_43725_();
		Entity entity = context.m_43723_();
		// Spawning happens one block above the context block. The block lookup below uses the
		// original position.
		BlockPos pos = new BlockPos(context.m_8083_().m_123341_(), context.m_8083_().m_123342_() + 1, context.m_8083_().m_123343_());	
		Block block = PTMBlock.getBlock(world, context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());

		// These four machine blocks stop the spawn, and the item is left as it was.
		if (block != ModBlocks.ATM.get()	&& 
			block != ModBlocks.TICKET_MACHINE.get()	&& 
			block != ModBlocks.FUEL_MACHINE.get()	&&
			block != ModBlocks.FACTORY.get())
		{
			// The height comes from pos, while X and Z come from the entity through PTMCoords with
			// -32. The check and the spawn may therefore look at different spots.
			if (TransportSpawning.CanSpawnAtPoint(world, PTMCoords.getX(-32, entity), pos.m_123342_(), PTMCoords.getZ(-32, entity)))
			{
				ETrainF.spawn("0", world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), PTMEntity.getDirection(entity), false);

				// The item is consumed only when the check allows the spawn.
				PTMEntity.consume(entity);
			}
		}

		// This is returned unchanged whether or not a train appeared.
		return retval;
	}
}
