/*
 * Runs a platform screen door as a living entity that opens and closes on its own when a train car
 * is near, and can also be toggled by hand. Each tick `func_70030_z` first calls `sync()` to copy
 * the "DoorsOpen" and "Left" flags between the entity's NBT and its data parameters. It then finds
 * the nearest train car and copies that car's door flags into "DoorsOpen". Last, it swaps
 * PES10/PES11 blocks above the door and places or removes a DOOR_BLOCKER block at its own
 * position. The animation predicate reads the same two NBT flags, so clients show what the server
 * decided.
 */
package com.lanravel.transportmod.objects.entities.doors;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class PlatformEdgeDoor1 extends CreatureEntity implements IAnimatable {
	/**
	 * One factory per door instance, handed back by `getFactory` for the animation library.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
   /**
    * The single controller that `registerControllers` adds; it calls `predicate` each time it
    * needs an animation.
    */
   private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
   /**
    * Synced copy of the "DoorsOpen" NBT flag. The server writes it in `sync()` and the client
    * reads it back into its own NBT there.
    */
   private static final DataParameter<Boolean> DOORS_OPEN = EntityDataManager.func_187226_a(PlatformEdgeDoor1.class, DataSerializers.field_187198_h);
   /**
    * Synced copy of the "Left" NBT flag, carried the same way as DOORS_OPEN.
    */
   private static final DataParameter<Boolean> LEFT = EntityDataManager.func_187226_a(PlatformEdgeDoor1.class, DataSerializers.field_187198_h);

   /**
    * Sets the animation again on every call, using the name built from the current flags, and
    * always returns CONTINUE, so the controller never stops.
    */
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.platform_edge_door1."+getDoorsAnim()));
		return PlayState.CONTINUE;
	}

    /**
     * Builds one of four suffixes from two flags. For example, Left true and DoorsOpen false gives
     * "close_l", so the full name is "animation.platform_edge_door1.close_l". When Left is false,
     * the side stays "r".
     */
    private String getDoorsAnim() {
    	String side = "r";
    	if (PTMEntity.getLogicNBT("Left", this)) side = "l";
    	if (PTMEntity.getLogicNBT("DoorsOpen", this)) {
    		return "open_"+side;
    	} else {
		return "close_"+side;
	}
}

   public void registerControllers(AnimationData data) {
    data.addAnimationController(doors_controller);
}

   public AnimationFactory getFactory() {
    return this.factory;
}

 /**
  * Registers both parameters with default false. They must exist before `sync()` reads or writes
  * them on the first tick.
  */
 @Override
 protected void func_70088_a() {
	super.func_70088_a();

	this.func_184212_Q().func_187214_a(LEFT, false);
	this.func_184212_Q().func_187214_a(DOORS_OPEN, false);
}


/**
 * Copies in opposite directions by side. The server pushes its NBT flags into the data manager,
 * and the client overwrites its NBT from the data manager. Client-side changes to either flag
 * therefore last only until the next tick.
 */
private void sync() {
	if (PTMWorld.isServer(field_70170_p)) {
		this.func_184212_Q().func_187227_b(DOORS_OPEN, PTMEntity.getLogicNBT("DoorsOpen", this));
		this.func_184212_Q().func_187227_b(LEFT, PTMEntity.getLogicNBT("Left", this));
	}
	else {
		PTMEntity.setLogicNBT("DoorsOpen", this.func_184212_Q().func_187225_a(DOORS_OPEN), this);
		PTMEntity.setLogicNBT("Left", this.func_184212_Q().func_187225_a(LEFT), this);
	}
}

public PlatformEdgeDoor1(EntityType<? extends CreatureEntity> type, World worldIn) {
	super(type, worldIn);
	func_70606_j(10);
	func_110163_bv();
	func_94061_f(true);
}

/**
 * Returns false for every distance passed in.
 */
public boolean func_213397_c(double distanceToClosestPlayer) {
	return false;
}

/**
 * Builds the spawn packet with NetworkHooks so that a modded entity type can be created on
 * clients.
 */
@Override
public IPacket<?> func_213297_N() {
	return NetworkHooks.getEntitySpawningPacket(this);
}

@Override
public CreatureAttribute func_70668_bt() {
	return CreatureAttribute.field_223222_a_;
}

public SoundEvent func_184601_bQ(DamageSource damageSource) {
	return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
}

public SoundEvent func_184615_bR() {
	return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
}

/**
 * The glass-break sound plays only when `field_70128_L` is true at removal; the superclass removal
 * always runs afterwards.
 */
@Override
public void onRemovedFromWorld() {
	if (this.field_70128_L)
		PTMWorld.playSoundA((SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), 1, this);
	super.onRemovedFromWorld();
}

/**
 * Filters damage before the superclass sees it. Arrows and potions are ignored. A player deals no
 * damage but can remove the door while holding the elevator wrench. The listed sources are
 * refused, and any other source goes to the superclass with the full amount.
 */
@Override
public boolean func_70097_a(DamageSource source, float amount) {
	if (source.func_76364_f() instanceof AbstractArrowEntity)
		return false;
	if (source.func_76364_f() instanceof PotionEntity)
		return false;
	if (source.func_76364_f() instanceof PlayerEntity) {
		// Only a player holding ELEVATOR_WRENCH in the main hand has any effect. It despawns the
		// door and then clears DOOR_BLOCKER blocks around the door's unshifted position.
		if (PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), source.func_76364_f())) {
		PTMEntity.despawn(this);
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
			// Replaces DOOR_BLOCKER with `Blocks.field_150350_a` in the size-1 cube, so a blocker
			// placed by the tick logic is cleared too. It returns true even though no damage is
			// applied.
			PTMBlock.setBlockInCube(ModBlocks.DOOR_BLOCKER.get(), Blocks.field_150350_a, 1, field_70170_p, x, y, z);
			return true;
		} else {
			return false;
		}
	}

	// Each source below is refused either by identity or, for "trident" and "witherSkull", by
	// comparing the name returned from `func_76355_l()`.
	if (source == DamageSource.field_76379_h)
		return false;
	if (source == DamageSource.field_76367_g)
		return false;
	if (source == DamageSource.field_76369_e)
		return false;
	if (source == DamageSource.field_180137_b)
		return false;
	if (source.func_76355_l().equals("trident"))
		return false;
	if (source == DamageSource.field_82728_o)
		return false;
	if (source == DamageSource.field_188407_q)
		return false;
	if (source == DamageSource.field_82727_n)
		return false;
	if (source == DamageSource.field_76368_d)
		return false;
	if (source == DamageSource.field_76372_a)
		return false;
	if (source == DamageSource.field_76370_b)
		return false;
	if (source.func_76355_l().equals("witherSkull"))
		return false;

	// Only sources that pass every check above reach the superclass.
	return super.func_70097_a(source, amount);
}

/**
 * Returns false in every case. The two empty overrides that follow do nothing for any input.
 */
public boolean func_70104_M() {
	return false;
}

protected void func_82167_n(Entity entityIn) {
}

protected void func_85033_bc() {
}

@Override
public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
	// The result is fixed first from `func_201670_d()` and returned whatever the item does. The
	// superclass result is ignored.
	ActionResultType retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());

	super.func_230254_b_(sourceentity, hand);

	// The wrench toggles the door, plays the matching sound and swaps the PES blocks in step. It
	// runs on both sides, but a client toggle is overwritten by `sync()` on the next tick. A
	// nearby train can reset the flag again in its next tick.
	if (PTMEntity.itemInMainHand(ModItems.ELEVATOR_WRENCH.get(), sourceentity)) {
	if (PTMEntity.getLogicNBT("DoorsOpen", this)) {
			PTMEntity.setLogicNBT("DoorsOpen", false, this);
			PTMEntity.playSound(ModSounds.DOOR_PLATFORM_C.get(), 0.9F, this);
			// The PES10/PES11 swap runs only on the server, in a radius-1 cube three blocks above
			// the door.
			if (PTMWorld.isServer(field_70170_p))
				PTMBlock.replaceBlockInCube(ModBlocks.PES11.get(), ModBlocks.PES10.get(), 1, field_70170_p, PTMEntity.getX(this), PTMEntity.getY(this)+3, PTMEntity.getZ(this));
		} else {
			PTMEntity.setLogicNBT("DoorsOpen", true, this);
			PTMEntity.playSound(ModSounds.DOOR_PLATFORM_O.get(), 0.9F, this);
			// The block swap only happens on the server, mirroring the closing branch above.
			if (PTMWorld.isServer(field_70170_p))
				PTMBlock.replaceBlockInCube(ModBlocks.PES10.get(), ModBlocks.PES11.get(), 1, field_70170_p, PTMEntity.getX(this), PTMEntity.getY(this)+3, PTMEntity.getZ(this));
		}
	}
	else if (PTMEntity.itemInMainHand(ModItems.DIRECTION_CHANGER.get(), sourceentity)) {
		if (PTMEntity.getLogicNBT("Left", this)) {
			PTMEntity.setLogicNBT("Left", false, this);
		} else {
			PTMEntity.setLogicNBT("Left", true, this);
		}
	}

	return retval;
}

@Override
public void func_70030_z() {
	// `sync()` runs first so the rest of the tick works on flags that match the other side.
	sync();

	// Any train car counts within 8 blocks, but a VF car must be within 4 blocks to switch to the
	// front door flags.
	int range = 8;
	int vfRange = 4;
        // The search is centred on the point from `PTMCoords` with argument 2 rather than on the
        // door itself. It uses the door's own y.
        double xPos = PTMCoords.getX(2, this);
        double zPos = PTMCoords.getZ(2, this);
        Entity vf = null;
        Entity train = null;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        // The first match in this chain wins, in the order A to E and F, M, E within each letter.
        // For example, with both an ATrainM and a BTrainF in range, the ATrainM is used. Only F
        // cars look for a VF car.
        if (PTMEntity.exists(ATrainF.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ATrainF.class, range, field_70170_p, xPos, y, zPos);
        	if (PTMEntity.exists(ATrainVF.class, vfRange, field_70170_p, xPos, y, zPos))
					vf = PTMEntity.getNearest(ATrainVF.class, vfRange, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(ATrainM.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ATrainM.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(ATrainE.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ATrainE.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(BTrainF.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(BTrainF.class, range, field_70170_p, xPos, y, zPos);
        	if (PTMEntity.exists(BTrainVF.class, vfRange, field_70170_p, xPos, y, zPos))
					vf = PTMEntity.getNearest(BTrainVF.class, vfRange, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(BTrainM.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(BTrainM.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(BTrainE.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(BTrainE.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(CTrainF.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(CTrainF.class, range, field_70170_p, xPos, y, zPos);
        	if (PTMEntity.exists(CTrainVF.class, vfRange, field_70170_p, xPos, y, zPos))
					vf = PTMEntity.getNearest(CTrainVF.class, vfRange, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(CTrainM.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(CTrainM.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(CTrainE.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(CTrainE.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(DTrainF.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(DTrainF.class, range, field_70170_p, xPos, y, zPos);
        	if (PTMEntity.exists(DTrainVF.class, vfRange, field_70170_p, xPos, y, zPos))
					vf = PTMEntity.getNearest(DTrainVF.class, vfRange, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(DTrainM.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(DTrainM.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(DTrainE.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(DTrainE.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(ETrainF.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ETrainF.class, range, field_70170_p, xPos, y, zPos);
        	if (PTMEntity.exists(ETrainVF.class, vfRange, field_70170_p, xPos, y, zPos))
					vf = PTMEntity.getNearest(ETrainVF.class, vfRange, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(ETrainM.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ETrainM.class, range, field_70170_p, xPos, y, zPos);
        } else if (PTMEntity.exists(ETrainE.class, range, field_70170_p, xPos, y, zPos)) {
        	train = PTMEntity.getNearest(ETrainE.class, range, field_70170_p, xPos, y, zPos);
        }
        
				// With no car found, the door keeps whatever state it had, including a state set
				// by the wrench.
				if (train != null) {
					// The back flags ("RB"/"LB") are read by default; a VF car within 4 blocks
					// replaces them with "RF"/"LF".
					boolean openRB = PTMEntity.getLogicNBT("DoorsOpenRB", train);
					boolean openLB = PTMEntity.getLogicNBT("DoorsOpenLB", train);
					boolean open = PTMEntity.getLogicNBT("DoorsOpen", this);

					// near the front part of a train the front door flags apply
					if (vf != null) {
						openRB = PTMEntity.getLogicNBT("DoorsOpenRF", train);
						openLB = PTMEntity.getLogicNBT("DoorsOpenLF", train);
					}

					// The door opens when either side of the car is open and closes only when both
					// are closed. Sounds play only on an actual change.
					if (openLB || openRB) {
						if (!open) {
							PTMEntity.setLogicNBT("DoorsOpen", true, this);
							PTMEntity.playSound(ModSounds.DOOR_PLATFORM_O.get(), 0.9F, this);
						}
					}

					if (!openLB && !openRB) {
						if (open) {
							PTMEntity.setLogicNBT("DoorsOpen", false, this);
							PTMEntity.playSound(ModSounds.DOOR_PLATFORM_C.get(), 0.9F, this);
						}
					}

					// This runs on every tick while a car is in range, not only on changes. It
					// keeps the PES blocks three above matching "DoorsOpen".
					if (!PTMEntity.getLogicNBT("DoorsOpen", this)) {
						if (PTMWorld.isServer(field_70170_p))
							PTMBlock.replaceBlockInCube(ModBlocks.PES11.get(), ModBlocks.PES10.get(), 1, field_70170_p, PTMEntity.getX(this), PTMEntity.getY(this)+3, PTMEntity.getZ(this));
					} else {
						if (PTMWorld.isServer(field_70170_p))
							PTMBlock.replaceBlockInCube(ModBlocks.PES10.get(), ModBlocks.PES11.get(), 1, field_70170_p, PTMEntity.getX(this), PTMEntity.getY(this)+3, PTMEntity.getZ(this));
					}
				}

				// shift negative coordinates so the lookup hits the door's own block
				if (x < 0) x--;
				if (z < 0) z--;

				// Uses the shifted x and z, unlike the train search, PES swap and damage handler
				// above. It runs on both sides whether or not a train is near.
				if (PTMEntity.getLogicNBT("DoorsOpen", this)) {
					if (PTMBlock.getBlock(field_70170_p, x, y, z) == ModBlocks.DOOR_BLOCKER.get())
						PTMBlock.setBlock(Blocks.field_150350_a, field_70170_p, x, y, z);
				} else {
					if (PTMBlock.getBlock(field_70170_p, x, y, z) != ModBlocks.DOOR_BLOCKER.get()) {
            // The blocker faces EAST only when the yaw is exactly 90 or 270; any other value, such
            // as 180 or 89.9, gives NORTH.
            double rot = PTMEntity.getYaw(this);
						Direction d = Direction.NORTH;
            				if (rot == 90 || rot == 270) {
                		d = Direction.EAST;
            			}
						PTMBlock.setBlock(ModBlocks.DOOR_BLOCKER.get(), d, field_70170_p, x, y, z);
					}
				}

			// The superclass tick runs last, after the door state and blocks have been updated.
			super.func_70030_z();
		}
	}
