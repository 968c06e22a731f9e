/*
 * Turns a convertible car item into a ridable car entity when it is used on a block, and gives the
 * item a client-side tooltip. On use it takes a spawn position one block above pos and turns the
 * player's facing into a yaw. It spawns nothing when the block at pos is one of four machine
 * blocks. Otherwise the stack's item picks which of six coloured ridable entities PTMEntity
 * spawns. After that, a drivable car near the spawn position is looked up and given the configured
 * start fuel as number NBT.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.world.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.core.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CarConvertible extends net.minecraft.world.item.Item {

    public CarConvertible(Properties properties) {
        super(properties);
    }
	
	/**
	 * Client-only tooltip: one aqua line holding the translated car tip is added before the base
	 * method runs, so it sits ahead of anything the base method appends.
	 */
	@SuppressWarnings("deprecation")
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
    {
        tooltip.add(new StringTextComponent(ColorCodes.Aqua + Translation.get("item.transportmod.car.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    
	@SuppressWarnings("deprecation")
	@Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
    	// The base result is taken before any spawning and returned unchanged, so the result given
    	// back does not depend on whether a car was placed.
    	ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // Same horizontal coordinates as pos, one block higher: pos (10, 64, -3) gives a spawn
        // position of (10, 65, -3).
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // These are the spawn position's coordinates, and the fuel search below is centred on
        // them.
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        // The yaw stays 0 for any facing not matched below, south included; facing west gives 90,
        // east 270 and north 180.
        float rot = 0;
        if (PTMEntity.getDirection(entity) == Direction.NORTH)
        {
        	rot = 180;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST)
        {
        	rot = 90;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST)
        {
        	rot = 270;
        }
        Block b = PTMBlock.getBlock(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        // Using the item on an ATM, ticket machine, fuel machine or factory skips both the spawn
        // and the fuel step, and only retval is returned.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
        	// The stack's item is compared by identity with each registered convertible item. A
        	// stack whose item matches none of the six spawns nothing, but the fuel step below
        	// still runs.
        	if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_BLACK.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_BLACK.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_BLUE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_BLUE.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_LIME.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_LIME.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_PINK.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_PINK.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_WHITE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_WHITE.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_CONVERTIBLE_YELLOW.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_CONVERTIBLE_YELLOW.get(), world, p, rot, "ridable");
        	}
            // Fuel goes to the nearest drivable car within 3 of the spawn position, if there is
            // one: the car just spawned.
            if (PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)) {
        		// exists is checked first, so getNearest is only reached when a drivable car lies
        		// within range 3.
        		Entity car = PTMEntity.getNearest(BBDrivableCar.class, 3, world, x, y, z);
        		PTMEntity.setNumberNBT("Fuel", TransportConfig.start_fuel, car);
        	}
        }
        return retval;
    }
}
