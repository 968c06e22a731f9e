/*
 * Spawns a BTrainF train on the block above the one clicked, facing the player's direction, and
 * shows the same metro hint as the other train item, in gold. The spawn needs two things. The
 * clicked block must be none of ATM, ticket machine, fuel machine or factory, and
 * TransportSpawning must accept a point PTMCoords derives from the player with offset -32.
 * Otherwise nothing happens, and the superclass result is returned either way.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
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

public class TrainBItem extends Item {

	public TrainBItem(Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new StringTextComponent(ColorCodes.Gold + Translation.get("item.transportmod.metro.tip")));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		ActionResultType retval = super.onItemUseFirst(stack, context);
		World world = context.func_195991_k();
		// The spawn position is one block above the click; for example, clicking a block at y 80
		// places the train at y 81. The excluded-block test uses the clicked block itself.
		BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o() + 1,
				context.func_195995_a().func_177952_p());
		Entity entity = context.func_195999_j();
		Block block = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());

		if (block != ModBlocks.ATM.get() && block != ModBlocks.TICKET_MACHINE.get() && block != ModBlocks.FUEL_MACHINE.get() && block != ModBlocks.FACTORY.get()) {
			// x and z for this check come from the player via PTMCoords rather than from pos, and
			// only the y value is shared. A pass here therefore says nothing about the exact spot
			// where the train is placed.
			if (TransportSpawning.CanSpawnAtPoint(world, PTMCoords.getX(-32, entity), pos.func_177956_o(), PTMCoords.getZ(-32, entity))) {
				BTrainF.spawn("0", world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), PTMEntity.getDirection(entity), false);
			}
		}

		return retval;
	}
}
