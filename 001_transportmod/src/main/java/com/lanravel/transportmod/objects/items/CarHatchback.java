/*
 * Turns a hatchback item into a ridable hatchback entity when it is used on a block, and adds a
 * car tip to the client tooltip. The vehicle appears one block above pos with a yaw set from the
 * player's facing, unless the block at pos is an ATM, ticket machine, fuel machine or factory. The
 * stack's item picks one of six colours: aqua, blue, gray, green, white or purple. Afterwards a
 * nearby drivable car is looked up around the spawn point and its Fuel NBT is set to the
 * configured start fuel.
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

public class CarHatchback extends net.minecraft.world.item.Item {

    public CarHatchback(Properties properties) {
        super(properties);
    }
	
	/**
	 * Client-only: the translated car tip in aqua is added first, then the base method may add its
	 * lines after it.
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
    	// The base result is kept and returned as is, whether or not a hatchback is spawned below.
    	ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // For pos (0, 70, 5) this is (0, 71, 5): one block higher, with the same x and z.
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // These are the spawn point's coordinates, and the fuel lookup below is centred on
        // them.
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        // The yaw is 0 unless the facing is north (180), west (90) or east (270). South and any
        // other facing keep 0.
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
        // On one of the four machine blocks the method spawns nothing and sets no fuel. It only
        // returns retval.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
        	// A plain identity comparison per colour item. If none of the six match, no entity
        	// spawns, but the fuel step below is still reached.
        	if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_AQUA.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_AQUA.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_BLUE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_BLUE.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_GRAY.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_GRAY.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_GREEN.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_GREEN.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_WHITE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_WHITE.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.CAR_HATCHBACK_PURPLE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_HATCHBACK_PURPLE.get(), world, p, rot, "ridable");
        	}
            // The nearest drivable car within 3 of the spawn point, the new car, gets start
            // fuel.
            if (PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)) {
        		// Guarded by exists above, so a drivable car within 3 is known to be present here.
        		Entity car = PTMEntity.getNearest(BBDrivableCar.class, 3, world, x, y, z);
        		PTMEntity.setNumberNBT("Fuel", TransportConfig.start_fuel, car);
        	}
        }
        return retval;
    }
}
