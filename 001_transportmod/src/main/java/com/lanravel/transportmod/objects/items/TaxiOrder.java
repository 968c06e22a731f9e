/*
 * Calls a taxi to the player when the item is used. A Taxi spawns at the player's block position
 * unless one already exists within range 4 of it. The tooltip shows a gold translated hint.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class TaxiOrder extends Item {

	public TaxiOrder(Properties properties) {
		super(properties);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		tooltip.add(new StringTextComponent(ColorCodes.Gold + Translation.get("item.transportmod.taxi_order.tip")));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		BlockPos pos = playerIn.func_233580_cy_();
		// The existence check stops repeated uses from stacking taxis at one spot. Coordinates
		// come from the player's own position, not a clicked block, and the superclass result is
		// returned whether or not a taxi spawned.
		if (!PTMEntity.exists(Taxi.class, 4, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) {
			Taxi.spawn(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
}
