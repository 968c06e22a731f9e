/*
 * Runs a computer block that a right-click switches on and that switches itself off when the tick
 * finds no nearby player. The first click sets ON, plays a switch sound and schedules a tick in
 * 40; clicks while on open the CMenu1 screen. Each tick reschedules itself while PTMEntity.exists
 * reports a Player with range 4, and otherwise clears ON, which ends the chain until the next
 * click.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.computer.menu.CMenu1;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Computer extends BBDirectionalOp 
{
	public static final BooleanProperty ON = BooleanProperty.m_61465_("on");

	public Computer() 
	{
		super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		m_49959_((this.f_49792_.m_61090_()).m_61124_(ON, false).m_61124_(FACING, Direction.NORTH));
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext context) 
	{
	    // Faces opposite the player's horizontal look direction, so the front points back at the
	    // person placing it; every new computer starts off.
	    BlockState defaultState = m_49966_().m_61124_(ON, false)
				.m_61124_(FACING, context.m_8125_().m_122424_());
		BlockState state;
		state = defaultState;
		return state;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) 
	{
		builder.m_61104_(new Property[] { ON, FACING });
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		Vec3 offset = state.m_60824_(world, pos);
		// The outline is 18 units wide, 16 tall and 8 deep, overhanging one unit on each side,
		// turned by the opposite of FACING and shifted by the state's offset.
		return PTMBlock.box(-1, 0, 7, 17, 16, 15, offset, state.m_61143_(FACING).m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Only the off-to-on click schedules a tick; clicks while already on just open the screen,
		// so the single 40-tick chain is not doubled.
		if(!state.m_61143_(ON)) {
			PTMBlock.replaceState(state.m_61124_(ON, true), world, x, y, z);
			PTMWorld.playSoundB(ModSounds.BUTTON_SWITCH.get(), world, x, y, z);
			world.m_186460_(new BlockPos(x, y, z), this, 40);
		}
		else {
			PTMScreen.open(new CMenu1(Ref.SCR_C1, entity.m_150109_()), entity, x, y, z, null);
		}
		return InteractionResult.SUCCESS;
	}
	
	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		if(PTMEntity.exists(Player.class, 4, world, x, y, z)) {
			world.m_186460_(new BlockPos(x, y, z), this, 40);
		}
		else if(state.m_61143_(ON)){
			PTMBlock.replaceState(state.m_61124_(ON, false), world, x, y, z);
		}
	}
}
