/*
 * Builds the attribute suppliers for the mod's entity kinds and picks texture and model name parts
 * for cars and train seats. Every supplier method starts from Mob's base builder, sets the same
 * four attributes and builds a new supplier. The values come from the public static fields below,
 * read at call time, so changing a field before a supplier is built changes what that supplier
 * holds. The string helpers read each entity's name, its position and what is nearby through
 * PTMEntity, PTMBlock and VehicleC.
 */
package com.lanravel.transportmod.util;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.traffic.Car;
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

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class AttributesSetter {

	/**
	 * armor and attack go unchanged into all six suppliers, so editing one here changes every
	 * entity kind at once.
	 */
	public static int attack = 0;
	public static int armor = 0;
	public static int xp = 0;

	/**
	 * no_speed is set on the first attribute of every supplier except ridable(), which uses
	 * ridable_speed instead.
	 */
	public static float no_speed = 0;
	public static float ridable_speed = 0.3f;

	public static float builder_max_health = 1f;
	/**
	 * car_max_health is shared by car() and ridable(); transport() and pedestrian() each read
	 * their own field.
	 */
	public static float transport_max_health = 10f;
	public static float car_max_health = 10f;
	public static float pedestrian_max_health = 8f;

	/**
	 * The four attributes are set in the same order in each supplier method, and m_22265_ turns
	 * the filled builder into the supplier that is returned.
	 */
	public static AttributeSupplier car() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		// Each m_22268_ call returns a builder, and reassigning it keeps every value on the one
		// chain that is built at the end.
		builder = builder.m_22268_(Attributes.f_22279_, (double) no_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) car_max_health );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	public static AttributeSupplier transport() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, (double) no_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) transport_max_health );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	/**
	 * Uses the literal 2 for the second attribute rather than any of the health fields above.
	 */
	public static AttributeSupplier builder() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, (double) no_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) 2 );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	public static AttributeSupplier pedestrian() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, (double) no_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) pedestrian_max_health );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	/**
	 * Uses the literal 10 for the second attribute, so changing the health fields has no effect
	 * here.
	 */
	public static AttributeSupplier door() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, (double)no_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) 10 );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	/**
	 * The only supplier with a non-zero first attribute (ridable_speed, 0.3).
	 */
	public static AttributeSupplier ridable() {

		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, (double) ridable_speed );
		builder = builder.m_22268_(Attributes.f_22276_, (double) car_max_health );
		builder = builder.m_22268_(Attributes.f_22284_, (double) armor );
		builder = builder.m_22268_(Attributes.f_22281_, (double) attack );

		return builder.m_22265_();

	}

	/**
	 * Strips known vehicle-type words from the entity name so only the variant part is left.
	 * Replacements run in order and each removes every occurrence. Example: "ridable_sedan_red"
	 * becomes "sedan_red", then "red". Words without a trailing underscore leave it behind, so
	 * "motorbike_blue" becomes "_blue".
	 */
	public static String carTexture(Entity object) {
		return PTMEntity.getName(object)
		.replace("ridable_", "")
		.replace("sedan_", "")
		.replace("convertible_", "")
		.replace("motorbike", "")
		.replace("hatchback_", "")
		.replace("truck_", "")
		.replace("van_", "")
		.replace("lorrie_", "")
		.replace("ems", "")
		.replace("ambulance", "")
		.replace("firetruck", "")
		.replace("emergency_car", "")
		.replace("police_van", "")
		.replace("police_car", "");
	}

	/**
	 * Returns the model suffix "_of" or an empty string. Checks run top to bottom and the first
	 * match returns, so fire or water wins over the name tests.
	 */
	public static String carModel(Entity object) {
		String type = PTMEntity.getName(object);

		if (PTMEntity.isOnFire(object)) {
			return "_of";
		} if (PTMEntity.isUnderWater(object)) {
			return "_of";
		} if (type.contains("ridable")) {
			return "_of";
		} if (type.contains("police") || type.contains("ambulance") || type.contains("firetruck") || type.contains("emergency")) {
			/* Emergency vehicle models */
			LevelAccessor world = object.f_19853_;
			double x = PTMEntity.getX(object);
			double y = PTMEntity.getY(object);
			double z = PTMEntity.getZ(object);
			// Needs EMERGENCY_SCENE directly below the entity and Blocks.f_50330_ two blocks
			// below; both must match.
			if (PTMBlock.getBlock(world, x, y-1, z) == ModBlocks.EMERGENCY_SCENE.get() && PTMBlock.getBlock(world, x, y-2, z) == Blocks.f_50330_) {
				return "_of";

			}
			else if (VehicleC.isAnotherInFront(object)) {
				return "_of";

			}
			else if (((Car) object).onScene) {
				return "_of";

			}
		}
		// Any case not matched above, including emergency vehicles with none of the three
		// conditions, gets no suffix.
		return "";
	}

	/**
	 * Adds a letter for the first train type found within 20 blocks. Lines are checked A to E, and
	 * F, M, E within each line. Example: with a BTrainM and a CTrainF both near, B is tested
	 * first, so the result is "train_seat_b". With none near, the fallback gives "train_seat_d".
	 */
	public static String trainSeatTexture(Entity object) {
		String texture = "train_seat";
		LevelAccessor world = object.f_19853_;
		double x = object.m_20185_();
		double y = object.m_20186_();
		double z = object.m_20189_();

		if (PTMEntity.exists(ATrainF.class, 20.0D, world, x, y, z)) {
			texture += "_a";
		} else if (PTMEntity.exists(ATrainM.class, 20.0D, world, x, y, z)) {
			texture += "_a";
		} else if (PTMEntity.exists(ATrainE.class, 20.0D, world, x, y, z)) {
			texture += "_a";
		} else if (PTMEntity.exists(BTrainF.class, 20.0D, world, x, y, z)) {
			texture += "_b";
		} else if (PTMEntity.exists(BTrainM.class, 20.0D, world, x, y, z)) {
			texture += "_b";
		} else if (PTMEntity.exists(BTrainE.class, 20.0D, world, x, y, z)) {
			texture += "_b";
		} else if (PTMEntity.exists(CTrainF.class, 20.0D, world, x, y, z)) {
			texture += "_c";
		} else if (PTMEntity.exists(CTrainM.class, 20.0D, world, x, y, z)) {
			texture += "_c";
		} else if (PTMEntity.exists(CTrainE.class, 20.0D, world, x, y, z)) {
			texture += "_c";
		} else if (PTMEntity.exists(DTrainF.class, 20.0D, world, x, y, z)) {
			texture += "_d";
		} else if (PTMEntity.exists(DTrainM.class, 20.0D, world, x, y, z)) {
			texture += "_d";
		} else if (PTMEntity.exists(DTrainE.class, 20.0D, world, x, y, z)) {
			texture += "_d";
		} else if (PTMEntity.exists(ETrainF.class, 20.0D, world, x, y, z)) {
			texture += "_e";
		} else if (PTMEntity.exists(ETrainM.class, 20.0D, world, x, y, z)) {
			texture += "_e";
		} else if (PTMEntity.exists(ETrainE.class, 20.0D, world, x, y, z)) {
			texture += "_e";
		} else texture += "_d";
		return texture;
	}

}
