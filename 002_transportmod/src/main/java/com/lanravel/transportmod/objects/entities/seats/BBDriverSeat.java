/*
 * Seat entity that supplies its own driver: when neither a Driver nor a Player is within 2 and no
 * car of train types A to E is within 12, it spawns a Driver and calls m_20329_ on the nearest one
 * with this seat. It despawns a nearby driver once a player is also close. While m_20160_ holds,
 * it copies its yaw to the first m_20197_ entry whenever that yaw changed over track blocks, using
 * the PreRot NBT number as memory. The seat removes itself once BBSeat.transportExisits fails, and
 * onAddedToWorld spawns the first driver.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class BBDriverSeat extends BBTransport implements IAnimatable {
	public BBDriverSeat(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
		this.m_7910_(AttributesSetter.no_speed);
		this.m_21557_(true);
		this.m_21530_();
	}

	@Override
	public void m_8119_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		VehicleEvents.Despawn(this);

		// Search range used by each of the five train class checks below, so a car of any type A
		// to E this close blocks driver spawning.
		int h = 12;// train search range

		if (!(EntityEvents.exists(Driver.class, 2, f_19853_, x, y, z)) && !(EntityEvents.exists(Player.class, 2, f_19853_, x, y, z))) {
			if (!(EntityEvents.exists(ATrainE.class, h, f_19853_, x, y, z)) && !(EntityEvents.exists(BTrainE.class, h, f_19853_, x, y, z)) && !(EntityEvents.exists(CTrainE.class, h, f_19853_, x, y, z)) && !(EntityEvents.exists(DTrainE.class, h, f_19853_, x, y, z)) && !(EntityEvents.exists(ETrainE.class, h, f_19853_, x, y, z)) && !this.m_20160_()) {
				EntityEvents.spawnEntity(ModEntities.DRIVER.get(), f_19853_, x, y, z, (float) EntityEvents.getYaw(this), "driver");
				// The search radius is 4 rather than 2, so the Driver spawned just above at x, y,
				// z is found even after a small offset.
				if (EntityEvents.exists(Driver.class, 4, f_19853_, x, y, z)) {
					Entity driver = EntityEvents.getNearest(Driver.class, 4, f_19853_, x, y, z);
					driver.m_20329_(this);
				}
			}
		} else if (EntityEvents.exists(Driver.class, 2, f_19853_, x, y, z) && EntityEvents.exists(Player.class, 2, f_19853_, x, y, z)) {
			// Reached when a Driver or a Player is within 2, but only when both are present is the
			// nearest driver despawned; a driver alone is left in place.
			EntityEvents.despawn(EntityEvents.getNearest(Driver.class, 2, f_19853_, x, y, z));
		}

		/* Turn correcting */
		if (this.m_20160_()) {
			Level world = f_19853_;
			double rot = EntityEvents.getYaw(this);
			int r = 20;// turn correcting search range
			// PreRot holds the yaw from the previous pass. The new yaw is pushed only when it
			// differs and a TURN or STRAIGHT block lies within 20 of y - 2, or a TRACK_TURN or
			// TRACK_STRAIGHT block lies within 20 of y - 3.
			if (rot != EntityEvents.getNumberNBT("PreRot", this)) {
				if (BlockEvents.doesBlockExistInCube(ModBlocks.TURN.get(), r, world, x, y - 2, z) || BlockEvents.doesBlockExistInCube(ModBlocks.STRAIGHT.get(), r, world, x, y - 2, z) || BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_TURN.get(), r, world, x, y - 3, z) || BlockEvents.doesBlockExistInCube(ModBlocks.TRACK_STRAIGHT.get(), r, world, x, y - 3, z)) {
					EntityEvents.setYaw(rot, this.m_20197_().get(0));
				}
			}
			// Stored on every pass while m_20160_ holds, so the next comparison sees only the
			// change made since this pass.
			EntityEvents.setNumberNBT("PreRot", rot, this);
		}

		// Once the transport check fails, m_20153_ runs before despawn and the rest of this pass
		// still calls super.
		if (!BBSeat.transportExisits(this)) {
			this.m_20153_();
			EntityEvents.despawn(this);
		}

		super.m_8119_();
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result depends only on the level's m_5776_ flag and is fixed before super runs, so
		// whatever super returns is discarded.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		sourceentity.m_20329_(this);
		return retval;
	}

	@Override
	public double m_6048_() {
		// Matches on the first entry's lowercase string form: an entry containing "driver" gives
		// super minus 0.55, and anything else, including an empty seat, gives super minus 0.2.
		if (this.m_20160_() && this.m_20197_().get(0).toString().toLowerCase().contains("driver")) {
			return super.m_6048_() + -0.55;
		}
		else {
			return super.m_6048_() + -0.2;
		}
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		// The boundary is inclusive: 190.0 returns false and 190.1 returns true.
		if (distanceToClosestPlayer <= 190.0) {
			return false;
		}
		return true;
	}

	@Override
	public void onAddedToWorld() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		EntityEvents.spawnEntity(ModEntities.DRIVER.get(), f_19853_, x, y, z, (float) EntityEvents.getYaw(this), "driver");

		if (EntityEvents.exists(Driver.class, 4, f_19853_, x, y, z)) {
			Entity driver = EntityEvents.getNearest(Driver.class, 4, f_19853_, x, y, z);
			// The driver gets m_20329_ with this seat only while the m_20197_ list prints as "[]",
			// that is, while it is empty.
			if (this.m_20197_().toString().equals("[]")) {
				driver.m_20329_(this);
			}
		}
		super.onAddedToWorld();
	}

}
