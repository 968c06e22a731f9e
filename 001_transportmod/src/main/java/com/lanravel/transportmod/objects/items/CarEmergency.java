/*
 * Turns an emergency vehicle item into a ridable emergency entity when it is used on a block, and
 * shows a car tip in the client tooltip. It spawns one block above pos, facing a yaw taken from
 * the player's direction. Nothing happens on the four machine blocks. Which of five ridable
 * entities appears depends on the stack's item: ambulance, police car, police van, emergency car
 * or firetruck. A drivable car found near the spawn point then gets the configured start fuel.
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

public class CarEmergency extends net.minecraft.world.item.Item {

    public CarEmergency(Properties properties) {
        super(properties);
    }
	
	/**
	 * Runs only on the client and adds the aqua, translated car tip before the base method adds
	 * its own lines.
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
    	// This base result is the method's return value whatever happens below, including when
    	// nothing spawns.
    	ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // One block above pos in height with x and z unchanged, so the vehicle stands on top of
        // the block it was used on.
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // These are the spawn position's coordinates, used only as the centre of the fuel search.
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        // Facing north gives 180, west 90 and east 270. Every other facing, south for example,
        // keeps the default 0.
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
        // Any other block lets the spawn go ahead. On an ATM, ticket machine, fuel machine or
        // factory the spawn and fuel steps are both skipped.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
        	// Each branch matches one registered item by identity. An unmatched item spawns
        	// nothing, though the fuel lookup still runs.
        	if (stack.func_77973_b() == ModItems.AMBULANCE.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_AMBULANCE.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.POLICE_CAR.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_POLICE_CAR.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.POLICE_VAN.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_POLICE_VAN.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.EMERGENCY_CAR.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_EMERGENCY_CAR.get(), world, p, rot, "ridable");
        	} else if (stack.func_77973_b() == ModItems.FIRETRUCK.get())
        	{
        		PTMEntity.spawnEntity(ModEntities.RIDABLE_FIRETRUCK.get(), world, p, rot, "ridable");
        	}
            // Sets start fuel on the nearest drivable car within 3 of the spawn position, the new
            // car.
            if (PTMEntity.exists(BBDrivableCar.class, 3, world, x, y, z)) {
        		// This call is reached only after exists has found a drivable car within 3.
        		Entity car = PTMEntity.getNearest(BBDrivableCar.class, 3, world, x, y, z);
        		PTMEntity.setNumberNBT("Fuel", TransportConfig.start_fuel, car);
        	}
        }
        return retval;
    }
}
