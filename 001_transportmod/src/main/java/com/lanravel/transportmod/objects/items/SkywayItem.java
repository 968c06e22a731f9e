/*
 * Spawns a skyway vehicle at the clicked block, facing the player's direction, unless that block
 * is an ATM, ticket machine, fuel machine or factory. It then gives the nearest skyway found near
 * that point a target speed taken from the config.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SkywayItem extends net.minecraft.world.item.Item {

	public SkywayItem(Properties properties) {
		super(properties);
	}

	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		ActionResultType retval = super.onItemUseFirst(stack, context);
		World world = context.func_195991_k();
		Entity entity = context.func_195999_j();
		BlockPos pos = context.func_195995_a();
		double x = pos.func_177958_n();
		double y = pos.func_177956_o();
		double z = pos.func_177952_p();
		Block block = PTMBlock.getBlock(world, x, y, z);

		if (block != ModBlocks.ATM.get() && block != ModBlocks.TICKET_MACHINE.get() && block != ModBlocks.FUEL_MACHINE.get() && block != ModBlocks.FACTORY.get()) {
			Skyway.spawn("0D", world, x, y, z, PTMEntity.getDirection(entity), false);
			// The search is centred four blocks below the clicked block, with 3 as the range
			// argument; for example, a click at y 70 searches around y 66. If no skyway is found
			// there, no speed is set.
			if (PTMEntity.exists(Skyway.class, 3, world, x, y - 4, z)) {
				Entity sw = PTMEntity.getNearest(Skyway.class, 3, world, x, y - 4, z);
				PTMEntity.setNumberNBT("TargetSpeed", TransportConfig.city_driving_speed, sw);
			}
		}

		return retval;
	}
}
