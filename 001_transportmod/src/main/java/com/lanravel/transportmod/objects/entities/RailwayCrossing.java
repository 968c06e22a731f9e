/*
 * Models a railway crossing as a mob entity that lowers its barrier and turns on its lights while
 * a train is near. On each update it first syncs its Lights and Barrier state between entity NBT
 * and synced data. It then probes six points along its track line for any of fifteen train
 * classes. A hit sets Barrier to down and Lights on, swaps nearby stop blocks and rings a crossing
 * sound on a 15-update timer; no hit raises the barrier and swaps the blocks back. GeckoLib
 * controllers read the same NBT state to pick the barrier and light animations, and most damage is
 * ignored while a player hit removes the crossing.
 */
package com.lanravel.transportmod.objects.entities;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fmllegacy.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * A GeckoLib animatable entity: it supplies its factory and two controllers, and the game drives
 * its behaviour through the overridden parent hooks below.
 */
public class RailwayCrossing extends PathfinderMob implements IAnimatable {

	/**
	 * Returned by getFactory so GeckoLib can keep this entity's animation state; created once per
	 * instance.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Both controllers share predicate, which sets both animations on every call. The float is the
	 * GeckoLib transition length in ticks, so the barrier blends over 20 ticks between up and down
	 * while the lights switch after 1.
	 */
	private AnimationController<?> barrier_controller = new AnimationController(this, "barrier_controller", 20f, this::predicate);
	private AnimationController<?> lights_controller = new AnimationController(this, "lights_controller", 1f, this::predicate);

	/**
	 * Synced copies of the Lights and Barrier NBT tags. sync writes them on the server and reads
	 * them on the client, which is how the client's animation predicate learns the server's state.
	 */
	private static final EntityDataAccessor<Boolean> LIGHTS = SynchedEntityData.m_135353_(RailwayCrossing.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<String> BARRIER = SynchedEntityData.m_135353_(RailwayCrossing.class, EntityDataSerializers.f_135030_);

	public RailwayCrossing(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		m_21153_(1.0F);
		m_21530_();
		m_21557_(true);
	}

	/**
	 * Builds the animation names from NBT state: Barrier down gives
	 * animation.railway_crossing.down. The lights animation is flagged to loop and the barrier one
	 * is not, so the barrier holds its end pose. Returning CONTINUE keeps both controllers
	 * playing.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		barrier_controller.setAnimation(new AnimationBuilder().addAnimation("animation.railway_crossing." + this.getBarrierAnimation()));
		lights_controller.setAnimation(new AnimationBuilder().addAnimation("animation.railway_crossing." + this.getLightsAnimation(), true));
		return PlayState.CONTINUE;
	}

	/**
	 * Stored text of length 0 or 1 falls back to up, so a crossing whose Barrier tag was never
	 * written shows the raised barrier. Any longer text is used unchanged as the animation suffix.
	 */
	private String getBarrierAnimation()
	{
		String s = PTMEntity.getTextNBT("Barrier", this);
		if(s.length() <= 1){return "up";}
		return s;
	}

	/**
	 * Maps the Lights flag to an animation suffix: lights when true, null when false.
	 */
	private String getLightsAnimation()
	{
		if(PTMEntity.getLogicNBT("Lights", this)){return "lights";}
		return "null";
	}

	/**
	 * Registers the two controllers built in the fields, so predicate drives both of them.
	 */
	public void registerControllers(AnimationData data) {
		data.addAnimationController(barrier_controller);
		data.addAnimationController(lights_controller);
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Gives the synced entries their starting values, false and up, which match the fallbacks of
	 * getLightsAnimation and getBarrierAnimation before the first update runs.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(LIGHTS, false);
		this.m_20088_().m_135372_(BARRIER, "up");
	}

	/**
	 * Copies in one direction per side. The server pushes its NBT into the synced entries, and the
	 * client overwrites its own NBT from them. The animation helpers read NBT, so without the
	 * client branch the client would show stale barrier and light animations.
	 */
	private void sync(){
		if(PTMWorld.isServer(this.f_19853_))
		{
			this.m_20088_().m_135381_(LIGHTS, PTMEntity.getLogicNBT("Lights", this));
			this.m_20088_().m_135381_(BARRIER, PTMEntity.getTextNBT("Barrier", this));
		}
		else
		{
			PTMEntity.setLogicNBT("Lights", this.m_20088_().m_135370_(LIGHTS), this);
			PTMEntity.setTextNBT("Barrier", this.m_20088_().m_135370_(BARRIER), this);
		}
	}

	/**
	 * Uses Forge's spawning packet so the client can construct this modded entity type.
	 */
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent m_5592_() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	/**
	 * Plays the block.anvil.place sound at the crossing's position before the parent removal runs.
	 */
	@Override
	public void onRemovedFromWorld() {
		PTMWorld.playSoundA((SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.place")), this.f_19853_, PTMEntity.getX(this), PTMEntity.getY(this), PTMEntity.getZ(this));
		super.onRemovedFromWorld();
	}

	/**
	 * Damage whose m_7640_ is an arrow or a thrown potion is ignored. So are several fixed
	 * DamageSource constants and the trident and witherSkull names: each returns false with no
	 * effect. Any other source falls through to the parent handler.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_7640_() instanceof AbstractArrow) {
			return false;
		} else if (source.m_7640_() instanceof ThrownPotion) {
			return false;
		} else if (source.m_7640_() instanceof Player) {
			PTMEntity.despawn(this);
			return false;
		}
		if (source == DamageSource.f_19315_) {
			return false;
		}
		if (source == DamageSource.f_19314_) {
			return false;
		}
		if (source == DamageSource.f_19312_) {
			return false;
		}
		if (source == DamageSource.f_19306_) {
			return false;
		}
		if (source.m_19385_().equals("trident")) {
			return false;
		}
		if (source == DamageSource.f_19321_) {
			return false;
		}
		if (source == DamageSource.f_19323_) {
			return false;
		}
		if (source == DamageSource.f_19320_) {
			return false;
		}
		if (source.m_19385_().equals("witherSkull")) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/**
	 * Overridden with an empty body, so the parent's handling of entityIn is skipped entirely.
	 */
	@Override
	protected void m_7324_(Entity entityIn) {
	}

	/**
	 * Also left empty, so the parent's behaviour for this hook is skipped.
	 */
	@Override
	protected void m_6138_() {
	}

	/**
	 * Order matters here. sync runs first so the NBT read below, and read by the animation
	 * predicate, reflects the server's latest state; the parent update runs last.
	 */
	@Override
	public void m_6075_() {

		this.sync();

		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);

		// isRed gets this crossing's own y, and passes it for every probe point.
		if(isRed(y))
		{
			// The guard makes the state change and block swap happen once per approach, on the
			// update where the barrier is not yet down. Later updates while the train stays near
			// skip it.
			if (!"down".equals(this.getBarrierAnimation())){
				PTMEntity.setTextNBT("Barrier", "down", this);
				PTMEntity.setLogicNBT("Lights", true, this);
				// Replaces STOP and TRACK_STOP blocks found by findAndSetBelowInCube with size 10
				// around the crossing, using the same replacement block for both.
				PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.f_50330_, 10, this.f_19853_, x, y, z);
				PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.f_50330_, 10, this.f_19853_, x, y, z);
			}

			// With two or more crossings inside the box of size 20, only a crossing facing north
			// or east advances the timer and rings, so of a pair facing opposite ways one rings. A
			// count of exactly 1 rings whatever the facing. A count of 0 rings nothing.
			if (this.countInCube(20, this.f_19853_, PTMEntity.getX(this), y, PTMEntity.getZ(this)) >= 2 && (PTMEntity.getDirection(this) == Direction.NORTH || PTMEntity.getDirection(this) == Direction.EAST))
			{
				// The timer is a number tag. Read 0: it writes 1, the local value is 1 and the
				// sound plays. Reads 1 to 13 only count up. Read 14: it writes 15 and then resets
				// to 0. So the sound starts again every 15 updates while a train is near.
				int timer = (int) PTMEntity.getNumberNBT("Timer", this);
				PTMEntity.setNumberNBT("Timer", timer + 1, this);
				timer++;

				if (timer >= 15) {
					PTMEntity.setNumberNBT("Timer", 0.0, this);
				}

				if (timer == 1){
					PTMEntity.playSound(ModSounds.RAIL_CROSSING.get(), 2.0f,this);
				}
			}

			else if (this.countInCube(20, this.f_19853_, x, y, z) == 1)
			{
				// Repeats the timer steps above, so a crossing with a count of 1 rings at the same
				// 15-update rate.
				int timer = (int) PTMEntity.getNumberNBT("Timer", this);
				PTMEntity.setNumberNBT("Timer", timer + 1, this);
				timer++;

				if (timer >= 15) {
					PTMEntity.setNumberNBT("Timer", 0.0, this);
				}

				if (timer == 1){
					PTMEntity.playSound(ModSounds.RAIL_CROSSING.get(), 2.0f,this);
				}
			}
		}
		else
		{
			// Raises the barrier and turns the lights off only on the first clear update after a
			// down state.
			if ("down".equals(this.getBarrierAnimation())){PTMEntity.setTextNBT("Barrier", "up", this);PTMEntity.setLogicNBT("Lights", false, this);}
			// Unlike the red branch, this swap back has no guard and runs on every update while no
			// train is found.
			PTMBlock.findAndSetBelowInCube(ModBlocks.STOP.get(), Blocks.f_50042_, 10, this.f_19853_, x, y, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STOP.get(), Blocks.f_50042_, 10, this.f_19853_, x, y, z);
		}

		super.m_6075_();
	}

	// Checks for any train car near several points along the crossing's track line
	private boolean isRed(double y)
	{
		// Each of the six probe points is checked with this same range. The points are 16 apart,
		// equal to the range.
		int range = 16;

		// Offsets along the line run from -48 to 32, so the probes reach one step further on the
		// negative side than on the positive. The first argument to PTMCoords is 2 for every
		// point.
		int offset1 = 0;
		int offset2 = 16;
		int offset3 = 32;
		int offset4 = -16;
		int offset5 = -32;
		int offset6 = -48;


		// Probe at offset 0. The first train class found returns true, so every later check is
		// skipped.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset1, this), y, PTMCoords.getZ(2, offset1, this))){return true;}



		// Probe at offset 16. Each group tests the same fifteen classes, three per letter package,
		// in the same order.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset2, this), y, PTMCoords.getZ(2, offset2, this))){return true;}



		// Probe at offset 32, the farthest point on the positive side.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset3, this), y, PTMCoords.getZ(2, offset3, this))){return true;}



		// Probe at offset -16.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset4, this), y, PTMCoords.getZ(2, offset4, this))){return true;}



		// Probe at offset -32.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset5, this), y, PTMCoords.getZ(2, offset5, this))){return true;}



		// Probe at offset -48, the farthest point on the negative side.
		if(PTMEntity.exists(ATrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(ATrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(ATrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(BTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(BTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(BTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(CTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(CTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(CTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(DTrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(DTrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(DTrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(ETrainF.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(ETrainM.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}
		if(PTMEntity.exists(ETrainE.class, range, this.f_19853_, PTMCoords.getX(2, offset6, this), y, PTMCoords.getZ(2, offset6, this))){return true;}

		// Reached only when none of the 90 checks finds a train, which sends the update into the
		// clear branch.
		return false;
	}

	/**
	 * Counts RailwayCrossing entities in a box around the given point. The box starts as the
	 * single point center and is grown by half of checkCubeRadius, so the update's value of 20
	 * passes 10. The filter accepts every entity found. The list is sorted by distance from
	 * center, but only its size is returned.
	 */
	private int countInCube(double checkCubeRadius, LevelAccessor world, double x, double y, double z)
	{
		Vec3 center = new Vec3(x, y, z);

		List<Entity> found = (List) world.m_6443_(RailwayCrossing.class, new AABB(center, center).m_82400_(checkCubeRadius / 2d), e -> true)
				.stream().sorted(Comparator.comparingDouble(entity -> entity.m_20238_(center))).collect(Collectors.toList());

		return found.size();
	}
}
