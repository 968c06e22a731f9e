/*
 * Item that places the saved structure old_streetlamp_double through PTMWorld.placeStructure one
 * block above the block at the context position, rotated by the direction PTMEntity.getDirection
 * gives for the user and shifted 3 blocks along that axis, then calls PTMEntity.consume on the
 * user. No block or side check is made, and the reported result is SUCCESS on every call. m_7373_
 * adds one light yellow line to the list it is given.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;

public class OldStreetlampDouble extends Item{
	
	public OldStreetlampDouble(Properties properties) {
		super(properties);
	}
	
	/**
	 * Adds the translated streetlamp tip text in light yellow, then the superclass entries.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		list.add(Component.m_237113_(ColorCodes.LightYellow + Translation.get("item.transportmod.streetlamp.tip")));
		super.m_7373_(itemstack, world, list, flag);
	}
	   
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// SUCCESS is returned on every path.
		InteractionResult retval = InteractionResult.SUCCESS;
						
		Level world = context.m_43725_();
		Entity entity = context.m_43723_();
       	BlockPos pos = new BlockPos(context.m_8083_().m_123341_(),context.m_8083_().m_123342_(),context.m_8083_().m_123343_());
       	int x = pos.m_123341_();
       	int y = pos.m_123342_()+1;
       	int z = pos.m_123343_();
		
		// The origin is moved 3 blocks per rotation: NORTH adds 3 to z, SOUTH subtracts 3 from z,
		// WEST adds 3 to x, and any other direction subtracts 3 from x. For a block at (10, 64,
		// 20) facing WEST the origin is (13, 65, 20) with CLOCKWISE_90.
		if (PTMEntity.getDirection(entity) == Direction.NORTH) {
			PTMWorld.placeStructure("old_streetlamp_double", Rotation.CLOCKWISE_180, world, x, y, z+3);
		}else if (PTMEntity.getDirection(entity) == Direction.SOUTH) {
			PTMWorld.placeStructure("old_streetlamp_double", Rotation.NONE, world, x, y, z-3);
		}else if (PTMEntity.getDirection(entity) == Direction.WEST) {
			PTMWorld.placeStructure("old_streetlamp_double", Rotation.CLOCKWISE_90, world, x+3, y, z);
		}else PTMWorld.placeStructure("old_streetlamp_double", Rotation.COUNTERCLOCKWISE_90, world, x-3, y, z);
		// The user is consumed once per call after placement.
		PTMEntity.consume(entity);
		return retval;	
	}
}
