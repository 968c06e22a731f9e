/*
 * Opens the transport spawner screen for the nearest transport. Used in the air, the item searches
 * around the player's own block position. Used on a block, it searches one block above the context
 * position, and skips four machine blocks and any BBPTMBlock. playerClicked looks for a
 * TransportVF within 12 blocks first and falls back to a Skyway. It reads the found entity's
 * f_19848_ value as an id and opens a TransportSpawnerMenu with that id and the position packed
 * into a string. Its boolean result tells the block path whether a screen was opened.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.objects.blockentities.transport_spawner.TransportSpawnerMenu;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportVF;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class TransportWrench extends Item
{
    public TransportWrench(Properties properties) {
        super(properties);
    }

    @Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag)
    {
		// The aqua line is added before the parent's tooltip lines.
		list.add(Component.m_237113_(ColorCodes.Aqua + Translation.get("item.transportmod.line.tip")));
		super.m_7373_(itemstack, world, list, flag);
	}

    @Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);

		// In the air, the search is centred on the player's own block position.
		BlockPos pos = entity.m_20183_();
		ItemStack itemStack = ar.m_19095_();

		// The return value is ignored here. The parent's result is passed back whether or not a
		// screen opened.
		playerClicked(world, pos, itemStack, entity);
		
		return ar;
	}

    @Override
	public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult retval = super.m_6225_(context);

        Level world = context.m_43725_();
		BlockPos pos = new BlockPos(context.m_8083_().m_123341_(), context.m_8083_().m_123342_() + 1, context.m_8083_().m_123343_());	
		ItemStack itemstack = context.m_43722_();
		Block block = PTMBlock.getBlock(world, context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());

		// Besides the four machine blocks, any block that is a BBPTMBlock or a subclass of it is
		// skipped.
		if (block != ModBlocks.ATM.get()	&& 
			block != ModBlocks.TICKET_MACHINE.get()	&& 
			block != ModBlocks.FUEL_MACHINE.get()	&&
			block != ModBlocks.FACTORY.get()		&&
			!(block instanceof BBPTMBlock))
		{
            // The result changes only when a screen was opened. Otherwise the parent's result is
            // returned.
            if (playerClicked(world, pos, itemstack, context.m_43723_()))
                retval = InteractionResult.m_19078_(world.m_5776_());
        }

        return retval;
    }

    private static boolean playerClicked(LevelAccessor world, BlockPos pos, ItemStack item, Entity entity){
        final double x = pos.m_123341_();
        final double y = pos.m_123342_();
        final double z = pos.m_123343_();
		// An id of 0 means nothing was found. TransportVF is searched first, and Skyway only when
		// no TransportVF is in range. Both found entities are cast to Transport.
		double id = 0;
		double range = 12;

        if(PTMEntity.exists(TransportVF.class, range, world , x, y, z))
			id = ((Transport) PTMEntity.getNearest(TransportVF.class, range, world , x, y, z)).f_19848_;
		else if(PTMEntity.exists(Skyway.class, range, world , x, y, z))
			id = ((Transport) PTMEntity.getNearest(Skyway.class, range, world , x, y, z)).f_19848_;

		if (id != 0)
			PTMScreen.open(new TransportSpawnerMenu(Ref.SCR_SPAWNER, ((Player)entity).m_150109_()), entity, x, y, z, id + "#pos=" + (int)x + "," + (int)y + "," + (int)z);
		// True exactly when the spawner screen was opened.
		return id != 0;
    }
}
