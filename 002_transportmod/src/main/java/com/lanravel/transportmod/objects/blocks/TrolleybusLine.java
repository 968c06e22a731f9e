/*
 * Directional overhead-line block whose state holds a facing, a slab flag and a variant taken from
 * Electrics. Placement starts every line as a straight, non-slab piece. After placement and on
 * every neighbour change, the block hands ElectricLines a prebuilt state for each variant plus its
 * coordinates, so variant selection lives in that helper. Using it with the technical wrench flips
 * the slab flag except on slope variants. Any entity touching it is damaged unless exempted by
 * creative mode or by what it holds.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.ElectricLines;
import com.lanravel.transportmod.objects.blocks.states.Electrics;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrolleybusLine extends BBDirectional
{
	/**
	 * Variant of the line, stored under the state name "variant"; it selects the shape in m_5940_
	 * and is the value ElectricLines rewrites.
	 */
	private static final EnumProperty<Electrics> ELECTRICS = EnumProperty.m_61587_("variant", Electrics.class);

	/**
	 * Raises or lowers the piece within its cell; toggled by the wrench in m_6227_ and read when
	 * choosing shape heights.
	 */
	private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

	public TrolleybusLine() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));

		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(ELECTRICS, Electrics.STRAIGHT)
				.m_61124_(SLAB, false)
				.m_61124_(FACING, Direction.NORTH));
	}

	/**
	 * All three properties must be registered here, because setting a property missing from the
	 * definition fails at runtime.
	 */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, SLAB, ELECTRICS);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_()
				.m_61124_(FACING, context.m_8125_())
				.m_61124_(SLAB, false)
				.m_61124_(ELECTRICS, Electrics.STRAIGHT);
	}

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	/**
	 * Every box spans -3 to 19 horizontally, overhanging the cell by 3 on each side, and is
	 * shifted by the offset read from the state; only the vertical range depends on variant and
	 * slab.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		Vec3 offset = state.m_60824_(world, pos);

		int h0 = 2;
		int h1 = 6;

		// Example: a plain straight piece spans 2 to 6, or 10 to 16 when SLAB is set.
		if(state.m_61143_(SLAB)) {
			h0 = 10;
			h1 = 16;
		}

		switch (state.m_61143_(ELECTRICS)) 
		{
		// Attached, turn, diagonal-straight and crossover pieces reach up to 16, so their bottom
		// is h0: 2 normally, 10 with SLAB.
		case STRAIGHT_ATTACHED:
		case DIAGONAL_ATTACHED:
		case TURN_LEFT:
		case TURN_RIGHT:
		case TURN_STRAIGHT_LEFT:
		case TURN_STRAIGHT_RIGHT:
		case DIAGONAL_STRAIGHT_LEFT:
		case DIAGONAL_STRAIGHT_RIGHT:
		case CROSSOVER:
			return PTMBlock.box(-3.0D, h0, -3.0D, 19.0D, 16D, 19.0D, offset);
		case SLOPE:
			// Slope heights are inverted relative to the other variants: with SLAB the box is 2 to
			// 12, without it 10 to 20, rising above the cell top.
			if (state.m_61143_(SLAB)) 
			{
				return PTMBlock.box(-3.0D, 2.0D, -3.0D, 19.0D, 12D, 19.0D, offset);
			}
			return PTMBlock.box(-3.0D, 10.0D, -3.0D, 19.0D, 20D, 19.0D, offset);
		case UP:
			// UP ignores SLAB and always covers 2 to 16.
			return PTMBlock.box(-3.0D, 2.0D, -3.0D, 19.0D, 16D, 19.0D, offset);
		default:
			return PTMBlock.box(-3.0D, h0, -3.0D, 19.0D, h1, 19.0D, offset);
		}
	}

	/**
	 * Coordinates are widened to double for ElectricLines.blockPlaced, which also receives the
	 * placer and straight and diagonal candidate states.
	 */
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) 
	{
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();

		ElectricLines.blockPlaced(SLAB,
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
				placer,
				world, x, y, z);
	}

	/**
	 * Each candidate is built from the default state, so it carries facing NORTH and SLAB false
	 * with only the variant changed; the SLAB property is passed separately. This list must stay
	 * identical to the one in m_6861_.
	 */
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		ElectricLines.correctPlacementState(
				SLAB,
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
				m_49966_().m_61124_(ELECTRICS, Electrics.UP),
				world, x, y, z);
	}

	/**
	 * Same correction as in m_6807_, rerun whenever a neighbour changes so joins, turns and
	 * crossings follow the surrounding lines.
	 */
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		ElectricLines.correctPlacementState(
				SLAB,
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
				m_49966_().m_61124_(ELECTRICS, Electrics.UP),
				world, x, y, z);
	}

	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Only the technical wrench in the main hand can change the piece; anything else returns
		// FAIL.
		if (!PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) 
		{
			return InteractionResult.FAIL;
		}
		// Slope states cannot be toggled, since their heights already depend on SLAB in reverse.
		if (Electrics.is(state, Electrics.slope(this)))
		{
			return InteractionResult.FAIL;
		}
		PTMBlock.replaceState(
				state.m_61124_(SLAB, !state.m_61143_(SLAB)),	
				world, x, y, z);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Both entity-contact callbacks share the same damage routine.
	 */
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) 
	{
		electrecute(world, pos, entity);
	}

	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) 
	{
		electrecute(world, pos, entity);
	}

	/**
	 * Exemptions are checked in order: creative players, then any entity holding this block or the
	 * transport wrench in its main hand; only players are tested for creative mode. Everyone else
	 * takes 10 damage, and a collision sound plays at the block.
	 */
	private void electrecute(Level world, BlockPos pos, Entity entity)
	{
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		if (entity instanceof Player) 
		{
			Player player = ((Player)entity);

			if (PTMEntity.isInCreativeMode(player)) 
			{
				return;
			}
		}
		if (PTMEntity.itemInMainHand(this, entity)) 
		{
			return;
		}
		if (PTMEntity.itemInMainHand(ModItems.TRANSPORT_WRENCH.get(), entity)) 
		{
			return;
		}

		PTMEntity.dealDamage(DamageSource.f_19306_, 10.0F, entity);
		PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
	}
}
