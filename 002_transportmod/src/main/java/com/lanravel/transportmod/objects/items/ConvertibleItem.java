/*
 * Handles using a convertible item on a block and adds an aqua tooltip line. On use, it computes a
 * spawn point one block above the clicked block and a yaw from the player's facing direction. It
 * then checks the clicked block against four machine blocks. If the block is not one of them, it
 * spawns the ridable entity that matches the held item, sets start fuel on the nearest RidableCar
 * and calls consume on the player. The base-class result is returned whatever happens.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Spawns the ridable convertible whose colour or kind matches the held item, one block above the
 * clicked block, turned the way the player faces.
 */
public class ConvertibleItem extends Item {

	public ConvertibleItem(Properties properties) {
		super(properties);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The custom line is added before the base tooltip call, so it comes ahead of anything the
		// base class adds.
		list.add(Component.m_237113_(ColorCodes.Aqua + Translation.get("item.transportmod.car.tip")));
		super.m_7373_(itemstack, world, list, flag);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// This result is computed first and returned unchanged at the end, so spawning never
		// alters what the use reports.
		InteractionResult retval = super.m_6225_(context);

		Level world = context.m_43725_();
		Entity entity = context.m_43723_();
		ItemStack stack = context.m_43722_();
		// For example, a click on the block at (10, 64, -3) gives the spawn point (10, 65, -3).
		BlockPos p = new BlockPos(context.m_8083_().m_123341_(),context.m_8083_().m_123342_()+1,context.m_8083_().m_123343_());

		// The spawn point's coordinates, the centre of the fuel search below.
		double x = p.m_123341_();
		double y = p.m_123342_();
		double z = p.m_123343_();

		// Yaw by direction: north 180, west 90, east 270. South and any other value keep 0.
		float rot = 0;
		if(PTMEntity.getDirection(entity) == Direction.NORTH) {
			rot = 180;
		}else if(PTMEntity.getDirection(entity) == Direction.WEST) {
			rot = 90;
		}else if(PTMEntity.getDirection(entity) == Direction.EAST) {
			rot = 270;
		}

		// The block is read at the clicked position, not at the spawn point one block higher.
		Block b = PTMBlock.getBlock(world, context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
		// Clicking an ATM, ticket machine, fuel machine or factory spawns nothing and keeps the
		// item.
		if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
			// Items are matched by identity. If the held item matches none of the six, nothing
			// spawns, but the fuel step and consume still run.
			if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_BLACK.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), world, p, rot, "ridable");
			} else if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_BLUE.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), world, p, rot, "ridable");
			} else if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_LIME.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), world, p, rot, "ridable");
			} else if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_PINK.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), world, p, rot, "ridable");
			} else if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_WHITE.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), world, p, rot, "ridable");
			} else if (stack.m_41720_() == ModItems.CAR_CONVERTIBLE_YELLOW.get()) {
				PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), world, p, rot, "ridable");
			}

			// The nearest RidableCar within 3 blocks of the spawn point, the new car, gets start_fuel.
			if(PTMEntity.exists(RidableCar.class, 3d, world, x, y, z)) {
				// The car is picked by distance alone, so any RidableCar nearer the spawn point
				// than the new one gets the fuel instead.
				Entity car = PTMEntity.getNearest(RidableCar.class, 3d, world, x, y, z);
				((RidableCar)car).fuel = PTMStaticData.start_fuel;
			}
			PTMEntity.consume(entity);
		}
		return retval;
	}
}
