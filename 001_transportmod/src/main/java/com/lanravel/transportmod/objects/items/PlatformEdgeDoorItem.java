/*
 * Places a platform edge door entity one block above the clicked block, turned to match the
 * player's facing. It inspects the two non-clicked neighbours, one level up, on the axis across
 * the player's view. If both are non-air it spawns the single type; otherwise it spawns the double
 * type, shifted half a block toward an open side. Clicking an ATM, ticket machine, fuel machine or
 * factory block spawns nothing. The superclass result is returned in every case.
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

public class PlatformEdgeDoorItem extends Item {

	public PlatformEdgeDoorItem(Properties properties) {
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
		double xPos = Maths.point5(x);
		double zPos = Maths.point5(z);
		boolean isDouble = true;

		// North-facing and south-facing players get neighbours checked along x, west and east
		// along z. The final else also takes south and any other direction getDirection returns,
		// leaving rotation at 0.
		if (PTMEntity.getDirection(entity) == Direction.NORTH) {
			rot = 180;
			if (!PTMBlock.isAirBlock(world, x - 1, y + 1, z) && !PTMBlock.isAirBlock(world, x + 1, y + 1, z)) isDouble = false;
			// Example, facing north with the west block air and the east block non-air: isDouble
			// stays true and xPos moves 0.5 toward the west. If both sides are air the west shift
			// wins, because it is tested first.
			if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) xPos = xPos - 0.5;
			else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) xPos = xPos + 0.5;
		} else if (PTMEntity.getDirection(entity) == Direction.WEST) {
			rot = 90;
			if (!PTMBlock.isAirBlock(world, x, y + 1, z - 1) && !PTMBlock.isAirBlock(world, x, y + 1, z + 1)) isDouble = false;
			if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) zPos = zPos - 0.5;
			else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) zPos = zPos + 0.5;
		} else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            if (!PTMBlock.isAirBlock(world, x, y + 1, z - 1) && !PTMBlock.isAirBlock(world, x, y + 1, z + 1)) isDouble = false;
            if (PTMBlock.isAirBlock(world, x, y + 1, z - 1)) zPos = zPos - 0.5;
            else if (PTMBlock.isAirBlock(world, x, y + 1, z + 1)) zPos = zPos + 0.5;
        } else {
			if (!PTMBlock.isAirBlock(world, x - 1, y + 1, z) && !PTMBlock.isAirBlock(world, x + 1, y + 1, z)) isDouble = false;
			if (PTMBlock.isAirBlock(world, x - 1, y + 1, z)) xPos = xPos - 0.5;
			else if (PTMBlock.isAirBlock(world, x + 1, y + 1, z)) xPos = xPos + 0.5;
		}

		Block block = PTMBlock.getBlock(world, x, y, z);

		if (block != ModBlocks.ATM.get() && block != ModBlocks.TICKET_MACHINE.get() && block != ModBlocks.FUEL_MACHINE.get() && block != ModBlocks.FACTORY.get()) {
            // The door spawns at y + 1, but the glass place sound plays at the clicked block's own
            // coordinates.
            if (isDouble) {
                PTMEntity.spawnEntity(ModEntities.PLATFORM_EDGE_DOOR.get(), world, xPos, y + 1, zPos, rot, "");
            } else {
                PTMEntity.spawnEntity(ModEntities.PLATFORM_EDGE_DOOR1.get(), world, xPos, y + 1, zPos, rot, "");
            }
            PTMWorld.playSoundA(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.place")), world, x, y, z);
        }
		return retval;
	}
}
