/*
 * Turns the motorbike item into a ridable motorbike entity when it is used on any block other than
 * the four machine blocks, and adds a car tip to the client tooltip. The spawn goes one block
 * above pos with a yaw from the player's facing. The item has one vehicle kind, so no item check
 * is made before spawning. After the spawn, the nearest drivable car around the spawn point gets
 * the configured start fuel through number NBT.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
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

public class CarMotorbike extends net.minecraft.world.item.Item {

    public CarMotorbike(Properties properties) {
        super(properties);
    }
	
	/**
	 * Client-side only: adds the translated tip in aqua, then lets the base method add its own
	 * lines.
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
    	// Returned unchanged at the end, so the result given back is the base result even when a
    	// motorbike was spawned.
    	ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // The spawn position keeps the x and z of pos and is one block higher.
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // Centre of the fuel search, taken at the spawn point of the new motorbike.
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        // North becomes 180, west 90 and east 270. Any other facing, such as south, leaves 0.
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
        // Used on an ATM, ticket machine, fuel machine or factory, this method neither spawns nor
        // fuels anything.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
    		PTMEntity.spawnEntity(ModEntities.RIDABLE_MOTORBIKE.get(), world, p, rot, "ridable");
            // Start fuel goes to the nearest drivable car within 3 of the spawn point, which
            // is the new motorbike.
            if (PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)) {
        		// Reached only when exists has found a drivable car within range 3 of the spawn
        		// point.
        		Entity car = PTMEntity.getNearest(BBDrivableCar.class, 3, world, x, y, z);
        		PTMEntity.setNumberNBT("Fuel", TransportConfig.start_fuel, car);
        	}
        }
        return retval;
    }
}
