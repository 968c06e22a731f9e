/*
 * Turns a placed block into a timed vehicle spawner of one of four kinds, held in its TYPE state.
 * Adding the block schedules a first tick after 40. Each tick rolls a chance that depends on the
 * kind, and on snow for regular traffic. No vehicle spawns when the closest player is underground;
 * otherwise shape, direction and position go to the matching Spawning method. The tick then
 * schedules the next one, with a delay read from PTMStaticData for that kind and time of day.
 * Using the block cycles its kind.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Spawning;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.blocks.states.TrafficSpawners;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class TrafficSpawner extends BBPTMBlock {
	/**
	 * Stored under the key "type". Both the spawn roll and the reschedule delay branch on it.
	 */
	private static final EnumProperty<TrafficSpawners> TYPE = EnumProperty.m_61587_("type", TrafficSpawners.class);
	
	public TrafficSpawner() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, TrafficSpawners.REGULAR).m_61124_(SHAPE, Shapes.REGULAR).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// A new spawner always starts as REGULAR, with shape from getPlacementShape and facing
		// from the placer's horizontal direction; only using the block changes the kind later.
		return this.m_49966_().m_61124_(TYPE, TrafficSpawners.REGULAR).m_61124_(SHAPE, getPlacementShape(context)).m_61124_(FACING, context.m_8125_());
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be registered here, or setting them in the constructor and at
		// placement would fail.
		builder.m_61104_(TYPE, SHAPE, FACING);
	}
	
	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldstate, boolean moving) {
		// Without this first scheduled tick the spawner would never run, because every later tick
		// is scheduled by the tick itself.
		world.m_186460_(new BlockPos(pos), this, 40);
	}
	
	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// With spawn_traffic off, only the roll and spawn are skipped; the rescheduling below
		// still runs, so spawning can resume once the flag is set again.
		if (PTMStaticData.spawn_traffic) {
			boolean spawn = false;
			if (state.m_61143_(TYPE) == TrafficSpawners.REGULAR) {
				spawn = Maths.chance(75);
				// In snow the regular roll is replaced by a fresh Maths.chance(50) draw rather
				// than combined with it, so only the second draw counts.
				if (PTMWorld.isSnowy(world, x, y, z)) {
					spawn = Maths.chance(50);
				}
			}else if (state.m_61143_(TYPE) == TrafficSpawners.POLICE) {
				spawn = Maths.chance(60);
			}else if (state.m_61143_(TYPE) == TrafficSpawners.MEDICAL) {
				spawn = Maths.chance(50);
			}else if (state.m_61143_(TYPE) == TrafficSpawners.FIRE) {
				spawn = Maths.chance(50);
			}
			if (PTMWorld.isClosestPlayerUnderground(world, x, y, z)) {
				spawn = false;
			}
			if (spawn) {
				// The spawn direction comes from PTMBlock.getDirection at this position, not from
				// FACING.
				Direction d = PTMBlock.getDirection(world, x, y, z);
				if (state.m_61143_(TYPE) == TrafficSpawners.REGULAR) {
					Spawning.spawnTraffic(state.m_61143_(SHAPE), d, world, x, y, z);
				}else if (state.m_61143_(TYPE) == TrafficSpawners.POLICE) {
					Spawning.spawnPolice(state.m_61143_(SHAPE), d, world, x, y, z);
				}else if (state.m_61143_(TYPE) == TrafficSpawners.MEDICAL) {
					Spawning.spawnMedical(state.m_61143_(SHAPE), d, world, x, y, z);
				}else if (state.m_61143_(TYPE) == TrafficSpawners.FIRE) {
					Spawning.spawnFire(state.m_61143_(SHAPE), d, world, x, y, z);
				}
			}
		}
		// The delay is chosen in this order: night first, then weekday rush hour, then weekend
		// rush hour (the rush value plus 2), then other weekend time, then the weekday default. If
		// car_rh were 10, a Saturday rush hour gives t = 12 and a delay of 240; at night car_n
		// wins even in rush hour.
		boolean s = TimeHelper.isSunday() || TimeHelper.isSaturday();
		boolean rh = TimeHelper.isRushHour(world);
		boolean n = TimeHelper.isNight(world);
		if (state.m_61143_(TYPE) == TrafficSpawners.REGULAR) {
			int t = PTMStaticData.car_w;
			if (n) {
				t = PTMStaticData.car_n;
			}else if (rh && !s) {
				t = PTMStaticData.car_rh;
			}else if (rh && s) {
				t = PTMStaticData.car_rh + 2;
			}else if (s) {
				t = PTMStaticData.car_s;
			}
			world.m_186460_(new BlockPos(pos), this, t * 20);
		}else if (state.m_61143_(TYPE) == TrafficSpawners.POLICE) {
			int t = PTMStaticData.policecar_w;
			if (n) {
				t = PTMStaticData.policecar_n;
			}else if (rh && !s) {
				t = PTMStaticData.policecar_rh;
			}else if (rh && s) {
				t = PTMStaticData.policecar_rh + 2;
			}else if (s) {
				t = PTMStaticData.policecar_s;
			}
			world.m_186460_(pos, this, t * 20);
		}else if (state.m_61143_(TYPE) == TrafficSpawners.MEDICAL) {
			int t = PTMStaticData.ambulance_w;
			if (n) {
				t = PTMStaticData.ambulance_n;
			}else if (rh && !s) {
				t = PTMStaticData.ambulance_rh;
			}else if (rh && s) {
				t = PTMStaticData.ambulance_rh + 2;
			}else if (s) {
				t = PTMStaticData.ambulance_s;
			}
			world.m_186460_(pos, this, t * 20);
		}else if (state.m_61143_(TYPE) == TrafficSpawners.FIRE) {
			int t = PTMStaticData.firetruck_w;
			if (n) {
				t = PTMStaticData.firetruck_n;
			}else if (rh && !s) {
				t = PTMStaticData.firetruck_rh;
			}else if (rh && s) {
				t = PTMStaticData.firetruck_rh + 2;
			}else if (s) {
				t = PTMStaticData.firetruck_s;
			}
			world.m_186460_(pos, this, t * 20);
		}
	}
	
	@Override
	public InteractionResult m_6227_(BlockState bs, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Each use moves one step through REGULAR, POLICE, MEDICAL, FIRE and back to REGULAR,
		// keeping shape and facing.
		if (bs.m_61143_(TYPE) == TrafficSpawners.REGULAR) {
			PTMBlock.replaceState(bs.m_61124_(TYPE, TrafficSpawners.POLICE), world, x, y, z);
		}else if (bs.m_61143_(TYPE) == TrafficSpawners.POLICE) {
			PTMBlock.replaceState(bs.m_61124_(TYPE, TrafficSpawners.MEDICAL), world, x, y, z);
		}else if (bs.m_61143_(TYPE) == TrafficSpawners.MEDICAL) {
			PTMBlock.replaceState(bs.m_61124_(TYPE, TrafficSpawners.FIRE), world, x, y, z);
		}else if (bs.m_61143_(TYPE) == TrafficSpawners.FIRE) {
			PTMBlock.replaceState(bs.m_61124_(TYPE, TrafficSpawners.REGULAR), world, x, y, z);
		}
		// The sound and SUCCESS happen on every use, whatever the kind.
		PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
		return InteractionResult.SUCCESS;
	}
}
