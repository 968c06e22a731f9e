/*
 * An entity whose per-call logic is driven by a stored "IsRidden" flag. It handles sound, fire and
 * crashes, and leaves a VAN_DESTROYED entity when it dies. Each func_70030_z call stores
 * "IsRidden" from motion and func_184207_aI, checks for a crash while moving, and plays
 * RIDABLE_START or CAR_STOP when the flag flips within that call. func_213352_e takes yaw and
 * pitch from the first entry of func_184188_bt and passes only its forward input on. Interaction
 * calls the player's func_184220_m with this entity.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.CarEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBEntity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RidableVan extends BBEntity {
	/**
	 * Starts with func_70606_j at 30 and func_94061_f false. The burning branch of func_70030_z
	 * sets the latter to true.
	 */
	public RidableVan(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.func_70606_j(30);
		this.func_110163_bv();
		this.func_94061_f(false);
	}
	
	/**
	 * Plays QUIET_STEP with 0 and ignores pos and blockIn.
	 */
	@Override
	public void func_180429_a(BlockPos pos, BlockState blockIn) {
		EntityEvents.playSound(ModSounds.QUIET_STEP.get(), 0, this);
	}
	
	/**
	 * A source whose func_76364_f is an arrow, player or potion returns false before the
	 * superclass is reached, as does DamageSource.field_76367_g.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if(source.func_76364_f() instanceof ArrowEntity)
			return false;

		if(source.func_76364_f() instanceof PlayerEntity)
			return false;

		if(source.func_76364_f() instanceof PotionEntity)
			return false;

		if(source == DamageSource.field_76367_g)
			return false;

		return super.func_70097_a(source, amount);
	}
	
	@Override
	public void func_70645_a(DamageSource source) {
		super.func_70645_a(source);
		EntityEvents.spawnEntity(ModEntities.VAN_DESTROYED.get(), field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
	}
	
	@Override
	public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
		ActionResultType retval = ActionResultType.func_233537_a_(field_70170_p.func_201670_d());
		super.func_230254_b_(sourceentity, hand);
		sourceentity.func_184220_m(this);
		return retval;
	}
	
	@Override
	public double func_70042_X() {
		return 0 + super.func_70042_X() + -1.4;
	}
	
	@Override
	public void func_70030_z() {
		super.func_70030_z();
		double x = this.func_226277_ct_();
		double y = this.func_226278_cu_();
		double z = this.func_226281_cx_();
		boolean preRidden = EntityEvents.getLogicNBT("IsRidden", this);
		// Called with y + 3, so it acts three units above the entity's position. It runs on every
		// call, burning or not.
		VehicleEvents.rainSealing(field_70170_p, x, y + 3, z);

		// While burning, this calls setOnFire with 5 on each call and skips every "IsRidden"
		// update and sound.
		if(EntityEvents.isOnFire(this)) {
			this.func_94061_f(true);
			EntityEvents.setOnFire(5, this);
		} else {
			if(!EntityEvents.isInWater(this)) {
				// Idle and moving both store true and call sndTimer with 80. Only the moving
				// branch checks for a crash and calls runover.
				if(!EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
					EntityEvents.setLogicNBT("IsRidden", true, this);
					VehicleEvents.playSnd(ModSounds.CAR_IDLE.get(), 1, this);
					VehicleEvents.sndTimer(80, this);
				} else if(EntityEvents.hasXZMotion(this) && this.func_184207_aI()) {
					EntityEvents.setLogicNBT("IsRidden", true, this);
					VehicleEvents.playSnd(ModSounds.CAR_MOVE.get(), 1, this);
					VehicleEvents.sndTimer(80, this);
					if (CarEvents.ridableCrashTest(field_70170_p, x, y, z, this)) {
						EntityEvents.playSound(ModSounds.CAR_CRASH.get(), 1.5F, this);
						EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1.5F, this);
						if(!EntityEvents.isOnFire(this))
							EntityEvents.setOnFire(45, this);
					}

					VehicleEvents.runover(this);
				} else {
					EntityEvents.setLogicNBT("IsRidden", false, this);
				}
			}
			
			// A change in either direction plays exactly one sound. If the stored value was
			// already equal, nothing plays.
			if(!preRidden && EntityEvents.getLogicNBT("IsRidden", this)) {
				EntityEvents.playSound(ModSounds.RIDABLE_START.get(), 1, this);
			} else if(preRidden && !EntityEvents.getLogicNBT("IsRidden", this)) {
				EntityEvents.playSound(ModSounds.CAR_STOP.get(), 1, this);
			}
		}
	}
	
	@Override
	public void func_213352_e(Vector3d dir) {
		// Null when func_184188_bt is empty. The ridden branch dereferences it, so func_184207_aI
		// must imply a non-empty list.
		Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
		if (this.func_184207_aI()) {
			this.field_70177_z = entity.field_70177_z;
			this.field_70126_B = this.field_70177_z;
			this.field_70125_A = entity.field_70125_A * 0.5F;
			this.func_70101_b(this.field_70177_z, this.field_70125_A);
			this.field_70747_aH = this.func_70689_ay() * 0.15F;
			this.field_70761_aq = entity.field_70177_z;
			this.field_70759_as = entity.field_70177_z;
			this.field_70138_W = 1.0F;

				if (entity instanceof LivingEntity) {
					this.func_70659_e(0.3F);
				float forward = ((LivingEntity) entity).field_191988_bg;

				// Sideways input is discarded. The superclass receives (0, 0, field_191988_bg).
				float strafe = 0;
				super.func_213352_e(new Vector3d(strafe, 0, forward));
			}
			this.field_184618_aE = this.field_70721_aZ;
			double dx = this.func_226277_ct_() - this.field_70169_q;
			double dz = this.func_226281_cx_() - this.field_70166_s;
			// Scaled by 4 and capped at 1 below, so any product above 1, such as 1.2, counts as
			// 1.0.
			float animSpeed = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0f;
			if (animSpeed > 1.0f)
				animSpeed = 1.0f;
			// Closes 40% of the gap to animSpeed per call. Starting at 0 with animSpeed = 1 it goes 0.4, 0.64,
			// 0.784.
			this.field_70721_aZ += (animSpeed - this.field_70721_aZ) * 0.4f;
			this.field_184619_aG += this.field_70721_aZ;
		} else {
			// Resets the values the ridden branch changed, 1.0 to 0.5 and the scaled speed to
			// 0.02, then moves with the original dir.
			this.field_70138_W = 0.5F;
			this.field_70747_aH = 0.02F;
			super.func_213352_e(dir);
		}
	}
}
