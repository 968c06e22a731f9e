/*
 * Turns the scooter item into a ridable scooter entity placed one block above pos when it is used
 * on a block, with a client tooltip tip. Unlike the other vehicle items it sets no fuel, so no
 * fuel search is made around the spawn point.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.client.util.ITooltipFlag;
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

public class CarScooter extends Item {

    public CarScooter(Properties properties) {
        super(properties);
    }
	
	/**
	 * Client-only: the aqua translated car tip is added before the base method runs.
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
    	// Taken before spawning and returned as is, so placing a scooter does not change the
    	// result.
    	ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        PlayerEntity entity = context.func_195999_j();
        // One block above pos, with the same x and z.
        BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
        // Facing north gives 180, west 90 and east 270. South and any other facing keep 0.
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
        // An ATM, ticket machine, fuel machine or factory under the item blocks the spawn, and
        // nothing else happens.
        if (b != ModBlocks.ATM.get() && b != ModBlocks.TICKET_MACHINE.get() && b != ModBlocks.FUEL_MACHINE.get() && b != ModBlocks.FACTORY.get()) {
    		// No item check is made here: every use that passes the block check spawns a scooter.
    		PTMEntity.spawnEntity(ModEntities.RIDABLE_SCOOTER.get(), world, p, rot, "ridable");
        }
        return retval;
    }
}
