/*
 * Spawns a railway crossing entity on top of the clicked block, turned to match the player's
 * facing, and plays the anvil place sound. Nothing happens when the clicked block is an ATM,
 * ticket machine, fuel machine or factory.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class RailwayCrossingItem extends Item {

	public RailwayCrossingItem(Properties properties) {
		super(properties);
	}

	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		ActionResultType retval = super.onItemUseFirst(stack, context);
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		PlayerEntity entity = context.func_195999_j();
		double x = pos.func_177958_n();
		double y = pos.func_177956_o();
		double z = pos.func_177952_p();
		float rot = 0;

		// Facing north gives 180, west 90 and east 270; south and any other result keep the
		// initial 0.
		if (PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
		else if (PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
		else if (PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

		Block block = PTMBlock.getBlock(world, x, y, z);

		if (block != ModBlocks.ATM.get() && block != ModBlocks.TICKET_MACHINE.get() && block != ModBlocks.FUEL_MACHINE.get() && block != ModBlocks.FACTORY.get()) {
			// The entity spawns at Maths.point5 of the block's x and z, one block up, while the
			// sound uses the block's own coordinates. The super.onItemUseFirst result is returned
			// whether or not anything spawned.
			PTMEntity.spawnEntity(ModEntities.RAILWAY_CROSSING.get(), world, Maths.point5(x), y + 1, Maths.point5(z), rot, "");
			PTMWorld.playSoundA(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), world, x, y, z);
		}

		return retval;
	}
}
