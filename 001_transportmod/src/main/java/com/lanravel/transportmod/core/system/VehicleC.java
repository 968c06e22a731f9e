/*
 * Static helpers for the mod's vehicle entities, covering spawn clearance, blocking detection
 * ahead, collision with transit vehicles, running over creatures, chunk forceloading, sound
 * timing, despawning, rain blocking, light blocks and speed-sign lookup. Most checks are chains of
 * PTMEntity.exists or PTMBlock.doesBlockExistInCube calls in which the first hit decides the
 * result and every later test is skipped. State lives on the entity as NBT values ("snd", "snd2",
 * "snd3", "OnScene") and in the world as placed mod blocks and forceload areas. canVehicleMove
 * calls isAnotherInFront, so that method's OnScene side effect runs every time movement is
 * checked. Each sndTimer method must advance the counter that its matching playSnd method reads.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVB;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVL;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVB;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVL;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVB;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVL;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVB;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVB;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVL;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVB;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;
import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;
import com.lanravel.transportmod.objects.entities.traffic.ridable.BBDrivableCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableConvertible;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableMotorbike;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Convertible;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.objects.entities.traffic.traffic.LorrieDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Motorbike;
import com.lanravel.transportmod.objects.entities.traffic.traffic.MotorbikeDestroyed;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Sedan;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.merchant.villager.WanderingTraderEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.VindicatorEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Holds no fields. Every method is static and works only through the world, coordinates, entity
 * and entity NBT passed in, so calls from different vehicles share nothing here.
 */
public class VehicleC {
    /**
     * Returns false when any listed vehicle, seat or Skyway entity is near the lifted point, or
     * when either of the two blocks there is solid. A snowy point then returns true whatever came
     * before. The chain stops at its first hit, so the order of types changes only how many
     * searches run, not the outcome.
     */
    public static boolean canSpawn(World world, double x, double y, double z) {
		// Base search radius for ordinary cars, trams, trains, trolleybuses, buses and seats.
		// Wrecks and emergency vehicles use range + 6 = 12, and Lorrie uses range + 8 = 14, so
		// those keep new spawns further away.
		final int range = 6;
    	// The point is lifted one block before any check. Both the entity searches and the solid
    	// tests therefore look at the caller's y + 1, and the solid test also checks y + 2.
    	y = y + 1;
		// Starts true so that a point with no nearby entity and free space allows a spawn. Each
		// matching branch below only ever sets it to false.
		boolean canSp = true;

		// cars
		if (PTMEntity.exists(Sedan.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(BBCarDestroyed.class, range + 6, world, x, y, z)) {
			// Wreck types (BBCarDestroyed, LorrieDestroyed, MotorbikeDestroyed) all use the
			// widened radius of 12.
			canSp = false;
		} else if (PTMEntity.exists(LorrieDestroyed.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(MotorbikeDestroyed.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Convertible.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Hatchback.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Truck.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Van.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Lorrie.class, range + 8, world, x, y, z)) {
			// Lorrie has the widest clearance of any type in this chain: 6 + 8 = 14 blocks.
			canSp = false;
		} else if (PTMEntity.exists(Police.class, range + 6, world, x, y, z)) {
			// The driven and ridable emergency types all use radius 12, so a spawn is refused
			// farther from them than from an ordinary car.
			canSp = false;
		} else if (PTMEntity.exists(RidablePoliceCar.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidablePoliceVan.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Ambulance.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableAmbulance.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(EMS.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableEMS.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(Firetruck.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableFiretruck.class, range + 6, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableConvertible.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableSedan.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableHatchback.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableTruck.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableVan.class, range, world, x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(RidableMotorbike.class, range, world, x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(Motorbike.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(Taxi.class, range, world,x, y, z)) {
            canSp = false;

        // trams
        } else if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTramE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTramVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTramVE.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ModernTramE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ModernTramVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ModernTramVE.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(TramSeat.class, range, world,x, y, z)) {
            // Seat entities block a spawn in the same way as vehicle bodies. A seat standing near
            // the point stops a spawn even if its vehicle is beyond range 6.
            canSp = false;
        } else if (PTMEntity.exists(TramDriverSeat.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)) {
            // Train parts listed here use the base radius of 6. The F, M, E, VF and VE classes of
            // each of the five train families are tested one after another.
            canSp = false;
		} else if (PTMEntity.exists(ATrainM.class, range, world, x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ATrainVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ATrainVE.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)) {
            canSp = false;
		} else if (PTMEntity.exists(BTrainM.class, range, world, x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(BTrainVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(BTrainVE.class, range, world,x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)) {
            canSp = false;
		} else if (PTMEntity.exists(CTrainM.class, range, world, x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(CTrainVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(CTrainVE.class, range, world,x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(DTrainM.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(DTrainVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(DTrainVE.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)) {
            canSp = false;
		} else if (PTMEntity.exists(ETrainM.class, range, world, x, y, z)) {
			canSp = false;
        } else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ETrainVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ETrainVE.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(TrSeat.class, range, world,x, y, z)) {
			canSp = false;
		} else if (PTMEntity.exists(TrDriverSeat.class, range, world,x, y, z)) {
            canSp = false;

        // trolleybuses
        } else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(NewTrolleybusVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(NewTrolleybusVB.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(TrolleybusSeat.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(TrolleybusDriverSeat.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusVB.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusVL.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongTrolleybusVE.class, range, world, x, y, z)) {
            canSp = false;

        // buses
        } else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongBusE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongBusVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongBusVB.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongBusVL.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(LongBusVE.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTrolleybusVB.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(OldTrolleybusVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ElectricBusVF.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(ElectricBusVB.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(BusSeat.class, range, world, x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(BusDriverSeat.class, range, world,x, y, z)) {
            canSp = false;
        } else if (PTMEntity.exists(Skyway.class, range, world,x, y, z)) {
            // Skyway is the last type tested. Reaching the end of the chain leaves canSp true
            // unless the block tests below change it.
            canSp = false;
        }

		// Runs after the entity chain and can only turn the result to false. Because y was lifted,
		// this tests the caller's y + 1 and y + 2, so a vehicle two blocks tall needs both spots
		// clear.
		if(PTMBlock.isSolid(world, x, y, z) || PTMBlock.isSolid(world, x, y + 1, z)) {
			canSp = false;
		}
		if(PTMWorld.isSnowy(world, x, y, z)) {
			// A snowy point sets true even after a nearby vehicle or a solid block set false, so
			// on snow every earlier check is overridden.
			canSp = true;
		}
    	return canSp;
    }

	/**
	 * Returns true when a listed entity type sits within a per-type radius of probe points placed
	 * at PTMCoords offsets from the entity. Only car-type branches record the matched entity in
	 * inFront. That recorded entity drives the facing test and the OnScene copy below.
	 */
	public static boolean isAnotherInFront(Entity entity) {
		// Three probe points are prepared. Offset 4 is the default. Offset 11 is used only for the
		// Lorrie search, and offset 8 only for the Firetruck and RidableFiretruck searches. The
		// xPos2 and xPos3 probes are never moved by the type checks below.
		double xPos = PTMCoords.getX(4, entity);
		double xPos2 = PTMCoords.getX(11, entity);
		double xPos3 = PTMCoords.getX(8, entity);
		double zPos = PTMCoords.getZ(4, entity);
		double zPos2 = PTMCoords.getZ(11, entity);
		double zPos3 = PTMCoords.getZ(8, entity);
		double y = PTMEntity.getY(entity);
		World world = entity.field_70170_p;
		// Stays null unless a car-type branch records the nearest match. Wreck, tram, train,
		// trolleybus and bus branches set isFront without filling it.
		Entity inFront = null;

		boolean isFront = false;

		// The default probe moves further out for some of this entity's own types, as reported by
		// PTMEntity.type: 9 for "lorrie", and 7 for "ambulance", "police" or "ems".
		if (PTMEntity.type("lorrie",entity)) {
			xPos = PTMCoords.getX(9, entity);
			zPos = PTMCoords.getZ(9, entity);
		} else if (PTMEntity.type("ambulance",entity) || PTMEntity.type("police",entity) || PTMEntity.type("ems",entity)  ) {
			xPos = PTMCoords.getX(7, entity);
			zPos = PTMCoords.getZ(7, entity);
		} else if (PTMEntity.type("firetruck",entity)) {
			// For "firetruck" the default probe moves to offset 8, the same point as xPos3. Any
			// other type keeps offset 4.
			xPos = PTMCoords.getX(8, entity);
			zPos = PTMCoords.getZ(8, entity);
		}

		if (PTMEntity.exists(BBCarDestroyed.class, 3D, world, xPos, y, zPos)) {
			// Wrecks match with radius 3, or 6 for LorrieDestroyed, and are never recorded. They
			// therefore always count as blocking, whatever their facing.
			isFront = true;
		} else if (PTMEntity.exists(LorrieDestroyed.class, 6D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(MotorbikeDestroyed.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(Sedan.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			// getNearest is called with the same class, radius and point as the exists test above
			// it, so the recorded entity comes from the same search that set isFront.
			inFront = PTMEntity.getNearest(Sedan.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Convertible.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Convertible.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Hatchback.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Hatchback.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Truck.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Truck.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Van.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Van.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Lorrie.class, 4D, world, xPos2, y, zPos2)) {
			// Lorrie is searched at the offset 11 point with radius 4, not at the default probe,
			// so this entity keeps a longer gap behind a lorrie.
			isFront = true;
			inFront = PTMEntity.getNearest(Lorrie.class, 4D, world, xPos2, y, zPos2);
		} else if (PTMEntity.exists(Police.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			// Police and the other emergency types use radius 3, and RidableAmbulance uses 4,
			// which is wider than the radius 2 used for ordinary cars.
			inFront = PTMEntity.getNearest(Police.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidablePoliceCar.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidablePoliceCar.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidablePoliceVan.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidablePoliceVan.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Ambulance.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Ambulance.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableAmbulance.class, 4D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableAmbulance.class, 4D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(EMS.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(EMS.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableEMS.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableEMS.class, 3D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Firetruck.class, 4D, world, xPos3, y, zPos3)) {
			// Both fire truck kinds are searched at the offset 8 point with radius 4.
			isFront = true;
			inFront = PTMEntity.getNearest(Firetruck.class, 4D, world, xPos3, y, zPos3);
		} else if (PTMEntity.exists(RidableFiretruck.class, 4D, world, xPos3, y, zPos3)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableFiretruck.class, 4D, world, xPos3, y, zPos3);
		} else if (PTMEntity.exists(RidableConvertible.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableConvertible.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableSedan.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableSedan.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableHatchback.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableHatchback.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableTruck.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableTruck.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableVan.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableVan.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(RidableMotorbike.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(RidableMotorbike.class, 2D, world, xPos, y, zPos);
		} else if (PTMEntity.exists(Motorbike.class, 2D, world, xPos, y, zPos)) {
            isFront = true;
            inFront = PTMEntity.getNearest(Motorbike.class, 2D, world, xPos, y, zPos);
        } else if (PTMEntity.exists(Taxi.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
			inFront = PTMEntity.getNearest(Taxi.class, 2D, world, xPos, y, zPos);

		// trams
        } else if (PTMEntity.exists(OldTramF.class, 2D, world, xPos, y, zPos)) {
			// Tram, train, trolleybus and bus parts set isFront without a recorded entity, so the
			// facing test below can never clear them. A vehicle behind one of them stays blocked
			// whichever way the part faces.
			isFront = true;
		} else if (PTMEntity.exists(OldTramE.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTramVF.class, 1D, world, xPos, y, zPos)) {
			// VF parts use the smallest radius, 1. The other parts use 2 or 3, depending on the
			// class.
			isFront = true;
		} else if (PTMEntity.exists(OldTramVB.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTramVL.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTramVE.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramF.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramE.class, 2D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramVF.class, 1D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramVL.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramVB.class, 3D, world, xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ModernTramVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ATrainF.class,2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ATrainE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ATrainVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(BTrainF.class,2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(BTrainE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(BTrainVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(CTrainF.class,2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(CTrainE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(CTrainVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(DTrainF.class,2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(DTrainE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(DTrainVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ETrainF.class,2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ETrainE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ETrainVE.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(NewTrolleybus.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(NewTrolleybusVF.class, 1D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(NewTrolleybusVB.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusF.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusVF.class, 1D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusVB.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusVL.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongTrolleybusVE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTrolleybus.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTrolleybusVF.class, 1D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(OldTrolleybusVB.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ElectricBus.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ElectricBusVF.class, 1D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(ElectricBusVB.class, 3D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongBusF.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongBusE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongBusVF.class, 1D, world,xPos, y, zPos)){
			isFront = true;
		} else if (PTMEntity.exists(LongBusVB.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongBusVL.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		} else if (PTMEntity.exists(LongBusVE.class, 2D, world,xPos, y, zPos)) {
			isFront = true;
		}
		if (xPos > 0.5D && xPos < 2.5D) {
			isFront = false;
		}
		if (isFront) {
			// Only a recorded car can be ignored for facing the other way. Yaws are cast to int
			// and compared by their difference modulo 360. Example: own yaw 180 with the blocker
			// at 0 gives 180, between 95 and 265, so the car is treated as oncoming and not blocking.
			if ((inFront != null)) {
				int dir_blocker = (int) PTMEntity.getYaw(inFront);
				int dir = (int) PTMEntity.getYaw(entity);
                // Adding 360 before the second modulo keeps the difference in 0..359 when dir is
                // smaller than dir_blocker. For example, 10 - 350 = -340; -340 % 360 = -340; -340
                // + 360 = 20; 20 % 360 = 20. The result is outside 95..265, so a car on nearly the
                // same heading keeps blocking.
                int diff = ((dir - dir_blocker) % 360 + 360) % 360;
                if (diff > 95 && diff < 265) {
                    isFront = false;
                }
            }
        }

		// For emergency types, the recorded car's OnScene logic NBT is copied onto this entity.
		// The copy happens whenever a car was recorded, even if the facing test has just cleared
		// isFront.
		if (PTMEntity.type("police",entity) || PTMEntity.type("ambulance",entity) || PTMEntity.type("ems",entity) || PTMEntity.type("firetruck",entity)) {
			// Wrecks and transit vehicles leave inFront null, so nothing is copied from them.
			if(inFront != null) {
				PTMEntity.setLogicNBT("OnScene", PTMEntity.getLogicNBT("OnScene", inFront), entity);
			}
		}

		return isFront;
	}

	/**
	 * Returns true when a listed traffic, emergency, wreck, tram, train, trolleybus or bus type
	 * lies within radius 1 of the given point; the caller chooses that point. Ridable classes,
	 * Lorrie and seat entities are not among the tested types.
	 */
	public static boolean ridableCrashedToAnotherCar(World world, double x, double y, double z) {
		// Starts false. A single hit is enough, and the chain stops there.
		boolean crashed = false;

		if (PTMEntity.exists(Sedan.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Convertible.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Hatchback.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Truck.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Van.class, 1D, world, x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(Taxi.class, 1D, world, x, y, z)) {
            crashed = true;
		} else if (PTMEntity.exists(BBCarDestroyed.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Police.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Ambulance.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(EMS.class, 1D, world, x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(Firetruck.class, 1D, world, x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(OldTramF.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(OldTramE.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(OldTramVF.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(OldTramVE.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ModernTramF.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ModernTramE.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ModernTramVF.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ModernTramVE.class, 1D, world, x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ATrainF.class,1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ATrainE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ATrainVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ATrainVE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(BTrainF.class,1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(BTrainE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(BTrainVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(BTrainVE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(CTrainF.class,1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(CTrainE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(CTrainVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(CTrainVE.class, 1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(DTrainF.class,1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(DTrainE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(DTrainVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(DTrainVE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ETrainF.class,1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(ETrainE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ETrainVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ETrainVE.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(NewTrolleybus.class, 1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(NewTrolleybusVF.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(NewTrolleybusVB.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusF.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusE.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusVF.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusVB.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusVL.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongTrolleybusVE.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(OldTrolleybus.class, 1D, world,x, y, z)) {
			crashed = true;
        } else if (PTMEntity.exists(OldTrolleybusVB.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(OldTrolleybusVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ElectricBus.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ElectricBusVF.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(ElectricBusVB.class, 1D, world,x, y, z)) {
            crashed = true;
        } else if (PTMEntity.exists(LongBusF.class, 1D, world,x, y, z)) {
            crashed = true;
		} else if (PTMEntity.exists(LongBusE.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongBusVF.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongBusVB.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongBusVL.class, 1D, world,x, y, z)) {
			crashed = true;
		} else if (PTMEntity.exists(LongBusVE.class, 1D, world,x, y, z)) {
			crashed = true;
		}

		return crashed;
	}

    /**
     * Probes a radius-1 spot at PTMCoords offset 3 for vanilla creatures, armor stands or mod
     * pedestrians. On a hit it runs a batch of kill commands through the entity and plays
     * CAR_RUNOVER.
     */
    public static void runover(Entity entity) {
        World world = entity.field_70170_p;
		double y = PTMEntity.getY(entity) - 0D;
		double zPos = PTMCoords.getZ(3D, entity);
		double xPos = PTMCoords.getX(3D, entity);

		boolean runover = false;

        // The vanilla checks use broad classes such as AnimalEntity and MonsterEntity, so any
        // creature extending them triggers the batch. The kill list below is written by type name
        // instead.
        if(PTMEntity.exists(AnimalEntity.class, 1D, world,xPos, y, zPos)) {
		    runover = true;
        } else if(PTMEntity.exists(ArmorStandEntity.class, 1D, world,xPos, y, zPos)) {
		    runover = true;
        } else if (PTMEntity.exists(VillagerEntity.class, 1D, world,xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(VindicatorEntity.class, 1D, world,xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(WanderingTraderEntity.class, 1D, world,xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(MonsterEntity.class, 1D, world,xPos, y, zPos)) {
            runover = true;
        } else if (PTMEntity.exists(Pedestrian.class, 1D, world,xPos, y, zPos) && PTMEntity.type("vf",entity)) {
            runover = true;
        } else {
            runover = false;
        }

        if (runover) {
            // Each command runs through PTMEntity.executeCommand with a selector radius of 5,
            // which is wider than the radius-1 probe. Every listed type in that range is removed,
            // not only the one that triggered the batch. Dropped items and minecarts are in the
            // list too.
            PTMEntity.executeCommand("kill @e[type=ocelot,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=wolf,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=donkey,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=horse,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=chicken,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=cow,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=sheep,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=pig,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=rabbit,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=witch,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=panda,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=polar_bear,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=skeleton,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=spider,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=creeper,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=fox,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=husk,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=llama,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=llama_spit,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=zombie,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=villager,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=wandering_trader,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=minecart,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=vindicator,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=bat,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=zombie_pigman,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=pigman_zombie,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=trader_llama,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=item,distance=..5]", entity);

            // The mod's pedestrian types are numbered 1 to 24, and each needs its own command
            // because a type= selector names one entity type.
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_1,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_2,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_3,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_4,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_5,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_6,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_7,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_8,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_9,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_10,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_11,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_12,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_13,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_14,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_15,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_16,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_17,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_18,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_19,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_20,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_21,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_22,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_23,distance=..5]", entity);
            PTMEntity.executeCommand("kill @e[type=transportmod:pedestrian_24,distance=..5]", entity);

            // Plays once per triggering call at volume 2, after every kill command has been
            // issued.
            PTMEntity.playSound(ModSounds.CAR_RUNOVER.get(), 2F, entity);

		}
	}

    /**
     * Removes forceloading over the square 64 blocks each way from where the command runs, then
     * adds a 32-block square. For example, after moving 20 blocks since the last call, the old
     * 32-block square lies inside the 64-block removal. It is therefore dropped and reloaded
     * around the new position.
     */
    public static void forceloadAround(Entity entity) {
        PTMEntity.executeCommand("forceload remove ~64 ~64 ~-64 ~-64", entity);
        PTMEntity.executeCommand("forceload add ~32 ~32 ~-32 ~-32", entity);
    }
    /**
     * Underground variant with larger squares: it removes 80 blocks each way and adds 64, so a
     * vehicle below ground keeps a wider loaded area.
     */
    public static void undergroundForceloadAround(Entity entity) {
        PTMEntity.executeCommand("forceload remove ~80 ~80 ~-80 ~-80", entity);
        PTMEntity.executeCommand("forceload add ~64 ~64 ~-64 ~-64", entity);
    }

    /**
     * Only adds a 16-block square and removes nothing, so calling it at each new position keeps
     * adding areas until something removes them.
     */
    public static void forceloadWheels(Entity entity) {
        PTMEntity.executeCommand("forceload add ~16 ~16 ~-16 ~-16", entity);
    }

    /**
     * Works from a world position, not from an entity. It removes both the 80-block and the
     * 64-block squares, which are the two removal sizes used by forceloadAround and
     * undergroundForceloadAround.
     */
    public static void unloadForce(World world, double x, double y, double z) {
        PTMWorld.executeCommand("forceload remove ~80 ~80 ~-80 ~-80", world, x, y, z);
        PTMWorld.executeCommand("forceload remove ~64 ~64 ~-64 ~-64", world, x, y, z);
    }

	/**
	 * Returns false when the vehicle is blocked ahead (automatic only), burning, under water, or
	 * hemmed in by solid blocks (automatic only). Nearby track or ramp blocks, or snow, then force
	 * true.
	 */
	public static boolean canVehicleMove(Entity entity, boolean auto) {
        boolean canMove = true;

		World world = entity.field_70170_p;
		// The position is read once and reused for every block test and cube search below.
		double x = PTMEntity.getX(entity);
		double y = PTMEntity.getY(entity);
		double z = PTMEntity.getZ(entity);

		// isAnotherInFront is evaluated before auto, so its OnScene copy also happens for a
		// vehicle that is not automatic.
		if (isAnotherInFront(entity) && auto) {
			canMove = false;
        } else if(PTMEntity.isOnFire(entity)) {
            // Fire and water stop the vehicle whether or not auto is set.
            canMove = false;
        } else if(PTMEntity.isUnderWater(entity)) {
            canMove = false;
        } else if (	(PTMBlock.isSolid(world, x, y, z) || PTMBlock.isSolid(world,x-1, y, z)
                || PTMBlock.isSolid(world,x+1, y, z) || PTMBlock.isSolid(world,x, y, z+1)
                || PTMBlock.isSolid(world,x, y, z-1) || PTMBlock.isSolidInFront(entity,3,0D)
                || PTMBlock.isSolidInFront(entity,3,1D)) && auto) {
            // Solid blocks at the entity's own block or its four side neighbours, or in front at
            // isSolidInFront offset 3 for heights 0 and 1, stop only automatic vehicles.
            canMove = false;
		}

		// These overrides run after every stop reason. Even a burning or submerged vehicle reports
		// it can move when TRACK_UP or TRACK_DOWN is within cube size 6, or UP or DOWN within cube
		// size 4.
		if (PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_UP.get(), 6, world, x, y, z)) {
			canMove = true;
		}
		if (PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_DOWN.get(), 6, world, x, y, z)) {
			canMove = true;
		}
		if (PTMBlock.doesBlockExistInCube(ModBlocks.UP.get(), 4, world, x, y, z)) {
			canMove = true;
		}
		if (PTMBlock.doesBlockExistInCube(ModBlocks.DOWN.get(), 4, world, x, y, z)) {
			canMove = true;
		}

		if(PTMWorld.isSnowy(world, x, y, z)) {
			// Snow overrides every earlier result, as it does in canSpawn.
			canMove = true;
		}

        return canMove;
    }



	/**
	 * Counts the "snd" NBT up by one per call and wraps once it reaches interval, so the stored
	 * value cycles through 1..interval. With interval 3 the sequence is 1, 2, 3, 1. The matching
	 * playSnd fires on 1, giving one sound every interval calls.
	 */
	public static void sndTimer(int interval, Entity entity) {
		int snd = (int) PTMEntity.getNumberNBT("snd", entity);
		if (snd >= interval) {
			snd = 0;
		}
		// The stored value is the counter plus one, so 0 is only ever written back if interval is
		// below 0. The value read back is cast from a double to an int first.
		PTMEntity.setNumberNBT("snd", snd + 1, entity);
	}

	/**
	 * Runs the same cycle on "snd2", which playSnd2 reads, so a second sound can repeat at its own
	 * interval.
	 */
	public static void sndTimer2(int interval, Entity entity) {
		int snd = (int) PTMEntity.getNumberNBT("snd2", entity);
		if (snd >= interval) {
			snd = 0;
		}
		PTMEntity.setNumberNBT("snd2", snd + 1, entity);
	}

	/**
	 * Runs the same cycle on "snd3", which playSnd3 reads.
	 */
	public static void sndTimer3(int interval, Entity entity) {
		int snd = (int) PTMEntity.getNumberNBT("snd3", entity);
		if (snd >= interval) {
			snd = 0;
		}
		PTMEntity.setNumberNBT("snd3", snd + 1, entity);
	}

	/**
	 * Plays only while "snd" is exactly 1, so it depends on sndTimer being called for the same
	 * entity. If the timer does not run, the value never changes and the sound either repeats
	 * every call or never plays.
	 */
	public static void playSnd(SoundEvent modSound, float volume, Entity entity) {
		if (PTMEntity.getNumberNBT("snd", entity) == 1D) {
			PTMEntity.playSound(modSound, volume, entity);
		}
	}

	/**
	 * Reads "snd2", so it must be paired with sndTimer2.
	 */
	public static void playSnd2(SoundEvent modSound, float volume, Entity entity) {
		if (PTMEntity.getNumberNBT("snd2", entity) == 1D) {
			PTMEntity.playSound(modSound, volume, entity);
		}
	}

	/**
	 * Reads "snd3", so it must be paired with sndTimer3.
	 */
	public static void playSnd3(SoundEvent modSound, float volume, Entity entity) {
		if (PTMEntity.getNumberNBT("snd3", entity) == 1D) {
			PTMEntity.playSound(modSound, volume, entity);
		}
	}


    /**
     * Removes the entity when the nearest player found is farther away than
     * distanceToClosestPlayer.
     */
    public static void Despawn(Entity entity, int distanceToClosestPlayer) {
        // Starts at threshold + 10 so that finding no player counts as out of range. With a
        // threshold of 64, distance stays at 74, and 74 > 64 despawns the entity.
        double distance = (double)(distanceToClosestPlayer + 10);
        Entity closestPlayer = entity.field_70170_p.func_217362_a(entity, distanceToClosestPlayer);

        if (closestPlayer != null) {
            distance = closestPlayer.func_70032_d(entity);
        }

        // A strict greater-than keeps an entity whose player is exactly at the threshold distance.
        if (distance > distanceToClosestPlayer) {
            PTMEntity.despawn(entity);
        }

    }

    /**
     * Only while it is raining or thundering, places RAINSTOPPER blocks in a 3 by 3 square centred
     * on x, z at height yHeight.
     */
    public static void rainSealing(World world, double x, double yHeight, double z) {
    	if(PTMWorld.isRainingOrThundering(world)) {
    		for(int i = -1; i <= 1; i++) {
    			for(int j = -1; j <= 1; j++) {
    	            // Only cells whose block equals Blocks.field_150350_a are filled, so existing
    	            // blocks are kept and a repeat call on a full square places nothing. Nothing
    	            // in this method removes the placed blocks.
    	            if(PTMBlock.getBlock(world, x + i, yHeight, z + j) == Blocks.field_150350_a) {
    	                PTMBlock.setBlock(ModBlocks.RAINSTOPPER.get(), world, x + i, yHeight, z + j);
    	            }
    			}
    		}
    	}
    }

    /**
     * Keeps CARLIGHT blocks following the entity. It clears old ones around the entity, places one
     * at offset 4, and clears around offset -3 unless a mod vehicle is there.
     */
    public static void carLights(Entity entity) {
        World world = entity.field_70170_p;
        int d = 4;
        // Offset d = 4 is the placement point. The same d sets the clear size d - 1 = 3 used by
        // both clears.
        double x = PTMCoords.getX(d, entity);
        double y = PTMEntity.getY(entity);
        double z = PTMCoords.getZ(d, entity);
        
        // The clear runs before the placement, so the light placed in this call is not removed in
        // the same call. Cleared cells get Blocks.field_150350_a.
        PTMBlock.replaceBlockInCube(ModBlocks.CARLIGHT.get(), Blocks.field_150350_a, d - 1, world, PTMEntity.getX(entity), y, PTMEntity.getZ(entity));

        // A light is placed only where the block equals Blocks.field_150350_a, so a real block at
        // that spot is never overwritten.
        if (PTMBlock.getBlock(world,x,y,z) == Blocks.field_150350_a) {
            PTMBlock.setBlock(ModBlocks.CARLIGHT.get(), world,x,y,z);
        }

	    // The rear clear at offset -3 is skipped when a BBDrivableCar or BBTransport is within 3
	    // of that point. CARLIGHT blocks around such a vehicle then stay in place.
	    if (!PTMEntity.exists(BBDrivableCar.class, 3D, world, PTMCoords.getX(-3D, entity), y, PTMCoords.getZ(-3D, entity))
                && !PTMEntity.exists(BBTransport.class, 3D, world, PTMCoords.getX(-3D, entity), y, PTMCoords.getZ(-3D, entity))) {
            PTMBlock.replaceBlockInCube(ModBlocks.CARLIGHT.get(), Blocks.field_150350_a, d - 1, world, PTMCoords.getX(-3D, entity), y, PTMCoords.getZ(-3D, entity));
        }
    }

    /**
     * Returns {speed, gear} from the first speed-sign block found within cube size 5 of the point
     * at PTMCoords offset 2. It returns {-100, -100} near a station or when no sign matches.
     */
    public static int[] targetSpeed_gear(World world,double x,double y,double z, Entity entity, boolean underground) {
        // -100 in both slots marks that no limit applies. Callers have to test for it rather than
        // use it as a speed.
        int[] output = { -100, -100 };
        double xPos = PTMCoords.getX(2D, entity);
		double zPos = PTMCoords.getZ(2D, entity);
		// Search size for sign blocks. Station blocks use the smaller size 3.
		int r = 5;

        // Station blocks are searched one block lower, at y - 1, while signs are searched at y
        // itself. Any of the four station types keeps the default output, even with a sign nearby.
        if (PTMBlock.doesBlockExistInCube(ModBlocks.STATION.get(), 3, world, xPos, y-1D, zPos)
			|| PTMBlock.doesBlockExistInCube(ModBlocks.STATION_LONG.get(), 3, world, xPos, y-1D, zPos)
			|| PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION.get(), 3, world, xPos, y-1D, zPos)
			|| PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STATION_LONG.get(), 3, world, xPos, y - 1D, zPos)) {
			// near a station the default output is kept
		} else {
			// Surface signs are tested from slowest to fastest, so when several are in range the
			// lowest limit wins. For example, TRAFFIC_SPEED_20 and TRAFFIC_SPEED_50 both nearby
			// give {20, 2}. Each speed and its _W variant map to the same pair.
			if (!underground) {
				if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_5.get(), r, world, xPos, y, zPos)) {
					// Surface gears rise with speed: 1 for 5 and 10, 2 for 20 and 30, 3 for 50, 4
					// for 70, 5 for 90 and 6 for 120.
					output = new int[]{ 5, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_5_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{5, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_10.get(), r, world, xPos, y, zPos)) {
					output = new int[]{10, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_10_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{10, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_20.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 20, 2 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_20_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 20, 2 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_30.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 30, 2 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_30_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 30, 2 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_50.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 50, 3 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_50_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 50, 3 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_70.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 70, 4 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_70_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 70, 4 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_90.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 90, 5 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_90_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 90, 5 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_120.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 120, 6 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.TRAFFIC_SPEED_120_W.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 120, 6 };
				}
			} else {
				// Underground signs follow the same slowest-first order, and each _L variant
				// matches its plain sign. Every underground match returns gear 1, whatever the
				// speed.
				if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_10.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 10, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_10_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 10, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_20.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 20, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_20_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 20, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_35.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 35, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_35_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 35, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_50.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 50, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_50_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 50, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_60.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 60, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_60_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 60, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_70.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 70, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_70_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 70, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_90.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 90, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_90_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 90, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_120.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 120, 1 };
				} else if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_SPEED_120_L.get(), r, world, xPos, y, zPos)) {
					output = new int[]{ 120, 1 };
				}
			}
		}
        // The same array shape is returned on every path, so callers can always read index 0 as
        // speed and index 1 as gear.
        return output;
    }
}
