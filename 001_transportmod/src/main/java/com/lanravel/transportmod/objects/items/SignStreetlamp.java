/*
 * Places the structure named sign_streetlamp on top of the clicked block, rotated according to the
 * player's facing, and adds a light yellow translated hint to the item's tooltip. Placement goes
 * through PTMWorld.placeStructure with integer coordinates. The clicked block is not tested before
 * placing, and the superclass result is returned unchanged.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class SignStreetlamp extends net.minecraft.world.item.Item {

	public SignStreetlamp(Properties properties) {
		super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// The hint is added before the superclass call, so it comes before anything the superclass
		// appends to the tooltip list.
		tooltip.add(new StringTextComponent(ColorCodes.LightYellow + Translation.get("item.transportmod.streetlamp.tip")));
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
		ActionResultType retval = super.onItemUseFirst(stack, context);
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		PlayerEntity entity = context.func_195999_j();
		int x = pos.func_177958_n();
		int y = pos.func_177956_o() + 1;
		int z = pos.func_177952_p();

		// South keeps the structure unrotated (NONE), north turns it 180 degrees and west 90
		// clockwise. East and any other direction fall to counterclockwise 90. The origin is y +
		// 1, the block above the click.
		if (PTMEntity.getDirection(entity) == Direction.NORTH) PTMWorld.placeStructure("sign_streetlamp", Rotation.CLOCKWISE_180, world, x, y, z);
		else if (PTMEntity.getDirection(entity) == Direction.SOUTH) PTMWorld.placeStructure("sign_streetlamp", Rotation.NONE, world, x, y, z);
		else if (PTMEntity.getDirection(entity) == Direction.WEST) PTMWorld.placeStructure("sign_streetlamp", Rotation.CLOCKWISE_90, world, x, y, z);
		else PTMWorld.placeStructure("sign_streetlamp", Rotation.COUNTERCLOCKWISE_90, world, x, y, z);

		return retval;
	}
	
}
