/*
 * Static helpers for the mod's entities. They read and write position, rotation and persistent
 * NBT, spawn entities with tags and ids, find or count entities in a box around a point, and move
 * seats and parts by running commands. NBT getters catch any failure and return false, 0 or "",
 * and the NBT setters skip a null entity. Searches query the level for a class inside a box, sort
 * the hits by distance to the centre and then take the first hit, filter them or count them.
 * Vehicle parts are linked by an id: the int overloads match the f_19848_ field of a Transport or
 * Seat, and the double overloads match getID.
 */
package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMEntityYawSyncMessage;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.traffic.Car;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class PTMEntity
{
	public static double getX(Entity entity) {
		return entity.m_20185_();
	}

	public static double getY(Entity entity) {
		return entity.m_20186_();
	}

	public static double getZ(Entity entity) {
		return entity.m_20189_();
	}

	public static int getbX(Entity entity) {
		return entity.m_146903_();
	}

	public static int getbY(Entity entity) {
		return entity.m_146904_();
	}

	public static int getbZ(Entity entity) {
		return entity.m_146907_();
	}

	public static void dealDamage(DamageSource sourceIn, float amount, Entity entity) {
		entity.m_6469_(sourceIn, amount);
	}

	public static boolean itemInMainHand(Item itemIn, Entity entity) {
		// A non-LivingEntity is tested through ItemStack.f_41583_ instead of a held stack, so the
		// comparison always has a stack to read and never needs a cast.
		return (entity instanceof LivingEntity livingEntity ? livingEntity.m_21205_() : ItemStack.f_41583_).m_41720_() == itemIn;
	}

	public static boolean itemInMainHand(Block blockIn, Entity entity) {
		// Turns the block into its item with m_5456_ and reuses the Item overload.
		return itemInMainHand(blockIn.m_5456_(), entity);
	}

	public static Direction getDirection(Entity entity) {
		return entity.m_6350_();
	}

	/**
	 * Any exception during the read, including one from a null entity, is caught and logged, and
	 * false is returned, so a stored false and a failed read look the same to callers.
	 */
	public static boolean getLogicNBT(String name, Entity entity) {
		boolean value = false;
		try{
			value = entity.getPersistentData().m_128471_(name);
		}catch(Exception e){
			PTMDbg.Dbg("getLogicNBT() null-pointer-exception caught");
		}
		return value;
	}

	/**
	 * Same pattern as getLogicNBT: a failed read yields 0 and logs the entity and the key.
	 */
	public static double getNumberNBT(String name, Entity entity) {
		double num = 0;
		try{
			num = entity.getPersistentData().m_128459_(name);
		}catch(Exception e){
			PTMDbg.Dbg("getNumberNBT() null-pointer-exception caught: " + entity + " [" + name + "]");
		}
		return num;
	}

	/**
	 * Same pattern again: a failed read yields the empty string.
	 */
	public static String getTextNBT(String name, Entity entity) {
		String str = "";
		try{
			str = entity.getPersistentData().m_128461_(name);
		}catch(Exception e){
			PTMDbg.Dbg("getTextNBT() null-pointer-exception caught");
		}
		return str;
	}

	public static void setLogicNBT(String name, boolean value, Entity entity) {
		// A null entity makes the setters do nothing.
		if(entity!=null){
			entity.getPersistentData().m_128379_(name, value);
		}
	}

	public static void setNumberNBT(String name, double value, Entity entity) {
		if(entity!=null){
			entity.getPersistentData().m_128347_(name, value);
		}
	}

	public static void setTextNBT(String name, String value, Entity entity) {
		if(entity!=null){
			entity.getPersistentData().m_128359_(name, value);
		}
	}

	/**
	 * Brings m_146908_ into the range from 0 inclusive to 360 exclusive by repeated steps of 360.
	 * For example, -450 becomes -90 and then 270, and 725 becomes 365 and then 5. A null entity
	 * gives 0.
	 */
	public static double getYaw(Entity entity) {
		if(entity!=null){
			double yaw = entity.m_146908_();
			while (yaw < 0) {
				yaw += 360;
			}
			while (yaw >= 360) {
				yaw -= 360;
			}
			return yaw;
		}else{
			return 0;
		}
	}
	
	public static boolean isSneaking(Entity entity) {
		return entity.m_6144_();
	}

	public static boolean isInWater(Entity entity) {
		return entity.m_20069_();
	}
	
	public static boolean isInOrUnderWater(Entity entity) {
		// True only when the blocks one below and one above the entity's position are both
		// Blocks.f_49990_; the block at the entity's own height is not checked.
		return PTMBlock.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_()) == Blocks.f_49990_ && 
		PTMBlock.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()) == Blocks.f_49990_;
	}

	public static boolean isUnderWater(Entity entity) {
		return PTMBlock.getBlock(entity.f_19853_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()) == Blocks.f_49990_;
	}

	public static boolean isOnFire(Entity entity) {
		return entity.m_6060_();
	}

	public static boolean isBeingRidden(Entity entity) {
		return entity.m_20160_();
	}

	public static boolean isRiding(Entity entity) {
		return entity.m_20159_();
	}

	/**
	 * Null is ignored, and any exception from m_146870_ is swallowed without a log entry.
	 */
	public static void despawn(Entity entity) {
		if(entity == null)
			return;
		try{
			entity.m_146870_();
		}catch(Exception e){
			
		}
	}

	public static void extinguish(Entity entity) {
		entity.m_20095_();
	}

	public static void executeCommand(String command, Entity entity) {
		// Runs only on a ServerLevel with a non-null server; otherwise the command is dropped
		// without notice. The source is the entity's own source after m_81324_ and m_81325_(4).
		if (entity.f_19853_ instanceof ServerLevel && entity.m_20194_() != null) {
			entity.m_20194_().m_129892_().m_230957_(entity.m_20203_().m_81324_().m_81325_(4), command);
		}
	}
	
	public static void setOnFire(int sec, Entity entity) {
		entity.m_20254_(sec);
	}

	/**
	 * After the move, a ServerPlayer also gets m_9780_ with its current rotation and an empty set.
	 * Writing f_19854_, f_19855_ and f_19856_ makes those fields equal the new position.
	 */
	public static void setLocation(double x, double y, double z, Entity entity) {
		entity.m_6021_(x, y, z);
		if (entity instanceof ServerPlayer serverPlayer)
			serverPlayer.f_8906_.m_9780_(
					x, y, z, 
					entity.m_146908_(), 
					entity.m_146909_(),
					Collections.emptySet());
		entity.f_19854_ = x;
		entity.f_19855_ = y;
		entity.f_19856_ = z;
	}
	
	/**
	 * Players are updated on either side and no packet is sent. Other entities change only on the
	 * server, which then sends PTMEntityYawSyncMessage to clients tracking the entity. The message
	 * carries m_20183_ and the text of toString() up to its first comma. On a client a non-player
	 * keeps the fields above, but the LivingEntity fields at the end are written in every non-null
	 * case.
	 */
	public static void setYaw(double yaw, Entity entity) {
		if(entity == null)
			return;
		if(entity instanceof Player){
			entity.m_146922_((float)yaw);
			entity.m_5618_((float)yaw);
			entity.m_5616_((float)yaw);
			entity.f_19859_ = (float)yaw;
			entity.f_19860_ = (float)yaw;
		}else if(PTMWorld.isServer(entity.m_9236_())){
			entity.m_146922_((float)yaw);
			entity.m_5618_((float)yaw);
			entity.m_5616_((float)yaw);
			entity.f_19859_ = (float)yaw;
			entity.f_19860_ = (float)yaw;
			ModNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), new PTMEntityYawSyncMessage(entity.m_20183_(), entity.toString().substring(0, entity.toString().indexOf(",")), yaw));
		}
		if(entity instanceof LivingEntity livingEntity){
			livingEntity.f_20884_ = (float) yaw;
			livingEntity.f_20886_ = (float) yaw;
		}
	}

	/**
	 * Sets the pitch and then re-applies the current yaw through m_5618_ and m_5616_. f_19859_
	 * receives the yaw, while f_19860_ receives the pitch read back with m_146909_, unlike setYaw,
	 * which writes the yaw into both.
	 */
	public static void setPitch(float pitch, Entity entity) {
		entity.m_146926_(pitch);
		entity.m_5618_(entity.m_146908_());
		entity.m_5616_(entity.m_146908_());
		entity.f_19859_ = entity.m_146908_();
		entity.f_19860_ = entity.m_146909_();
		if(entity instanceof LivingEntity livingEntity){
			livingEntity.f_20884_ = livingEntity.m_146908_();
			livingEntity.f_20886_ = livingEntity.m_146908_();
		}
	}

	public static void sendMessange(String message, Entity entity) {
		// Only players receive the text, and only when m_5776_ of their level is false.
		if (entity instanceof Player player && !player.f_19853_.m_5776_())
			player.m_5661_(Component.m_237113_(message), true);
	}

	/**
	 * Does nothing unless world is a ServerLevel. The steps are: create the entity, place it with
	 * the yaw and a pitch of 0, set both rotations, let a Mob run m_6518_ as NATURAL, then apply
	 * setYaw, which takes its server branch here. Next the non-null tags are added and id is
	 * stored in f_19848_ for a Transport or Seat; other types ignore id. Only then is the entity
	 * added with m_7967_.
	 */
	public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag1, String tag2, int id) {
		if (world instanceof ServerLevel level) {
			Entity entityToSpawn = modEntity.m_20615_(level);
			entityToSpawn.m_7678_(x, y, z,yaw,0F);
			entityToSpawn.m_5618_(yaw);
			entityToSpawn.m_5616_(yaw);
			if (entityToSpawn instanceof Mob mobToSpawn)
				mobToSpawn.m_6518_(level, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.NATURAL, null, null);
			setYaw(yaw, entityToSpawn);
			if(tag1!=null){
				addTag(tag1, entityToSpawn);
			}
			if(tag2!=null){
				addTag(tag2, entityToSpawn);
			}
			if(entityToSpawn instanceof Transport transport){
				transport.f_19848_ = id;
			}else if(entityToSpawn instanceof Seat seat){
				seat.f_19848_ = id;
			}
			world.m_7967_(entityToSpawn);
		}
	}

	/**
	 * The shorter overloads fill in a null second tag and an id of -1 when they are not given.
	 */
	public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag1, int id) {
		spawnEntity(modEntity, world, x, y, z, yaw, tag1, null, id);
	}
	
	public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag1, String tag2) {
		spawnEntity(modEntity, world, x, y, z, yaw, tag1, tag2, -1);
	}

	public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, double x, double y, double z, float yaw, String tag) {
		spawnEntity(modEntity, world, x, y, z, yaw, tag, null, -1);
	}

	/**
	 * Block coordinates are used unchanged, so pos (3, 64, -2) spawns at 3.0, 64.0, -2.0 with no
	 * centring.
	 */
	public static void spawnEntity(EntityType<?> modEntity, LevelAccessor world, BlockPos pos, float yaw, String tag) {
		spawnEntity(modEntity, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), yaw, tag, null, -1);
	}

	/**
	 * The box is twice checkCubeRadius wide, high and deep around the point, and any entity of the
	 * class inside it counts, whatever its id.
	 */
	public static boolean exists(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
		return !world.m_6443_(
				entityClass, 
				AABB.m_165882_(new Vec3(x, y, z), checkCubeRadius*2, checkCubeRadius*2, checkCubeRadius*2), e -> true)
				.isEmpty();
	}
	
	/**
	 * Delegates to the int getNearest, so only a Transport or Seat with a matching f_19848_
	 * counts. An int argument selects this overload, and a double argument selects the NBT-based
	 * one near the end.
	 */
	public static boolean exists(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, int id) {
		Entity entToFind = getNearest(entityClass, checkCubeRadius, world, x, y, z, id);
		return entToFind != null;
	}


	/**
	 * Sorts all entities of the class in the box by m_20275_ to the point and returns the first,
	 * or null when the box holds none. The anonymous object only builds the comparator.
	 */
	public static Entity getNearest(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
		return (Entity) world.m_6443_(
			entityClass, 
			AABB.m_165882_(new Vec3(x, y, z), checkCubeRadius*2, checkCubeRadius*2, checkCubeRadius*2), e -> true).stream()
			.sorted(new Object() {
				Comparator<Entity> compareDistOf (double x, double y, double z) {
					return Comparator.comparingDouble(
						(Entity candidate) -> 
							candidate.m_20275_(x, y, z)
					);
				}
			}.compareDistOf(x, y, z)).findFirst().orElse(null);
	}

	/**
	 * Only Transport and Seat entities whose id field equals id match. The nearest match wins,
	 * and null means none was found.
	 */
	public static Entity getNearest(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, int id) {
		Vec3 center = new Vec3(x, y, z);
        List<Entity> found = (List) world.m_6443_(
						entityClass, 
						AABB.m_165882_(new Vec3(x, y, z), checkCubeRadius*2, checkCubeRadius*2, checkCubeRadius*2), e -> true)
						.stream()
						.sorted(
							Comparator.comparingDouble(
								candidate -> ((Entity) candidate).m_20238_(center)
							)
						)
						.collect(Collectors.toList());
        // The list is already sorted, so the first hit is the closest match; nearer entities of
        // other types, or with other ids, are skipped.
        for(Entity ent:found){
			// && binds tighter than ||, so each instanceof pattern is paired with its own id test.
			if(ent instanceof Transport tr && tr.f_19848_ == id || ent instanceof Seat st && st.f_19848_ == id)
				return ent;

		}
		return null;
	}

	public static void addTag(String tag, Entity entity) {
		entity.m_20049_(tag);
	}
	
	/**
	 * Plays the sound at pitch 1; any exception is logged through PTMDbg.Err instead of being
	 * thrown.
	 */
	public static void playSound(SoundEvent modSound, float volume, Entity entity) {
		try{
			entity.m_5496_(modSound, volume, 1);
		}catch(Exception e){
			PTMDbg.Err("playSound null-pointer-exception");
		}
	}

	public static void playSound(SoundEvent modSound, float volume, float pitch, Entity entity) {
		try{
			entity.m_5496_(modSound, volume, pitch);
		}catch(Exception e){
			PTMDbg.Err("playSound null-pointer-exception");
		}
	}

	/**
	 * Offsets the normalized yaw by the entity's name before testing the closed range min..max. A
	 * name containing "180" adds 180; otherwise one containing "90" adds 90; otherwise one
	 * containing "undergroundseat", in any case, subtracts 90. Because "180" is tested first, a
	 * name holding both adds 180.
	 */
	public static boolean isYawBetween(int min, int max, Entity entity) {
		double yaw = getYaw(entity);
		String s = getName(entity);

		if (s.contains("180")) {
			yaw += 180;
		} else if (s.contains("90")) {
			yaw += 90;
		} else if (s.toLowerCase().contains("undergroundseat")) {
			if (!s.contains("90")) {
				yaw -= 90;
			}
		}

		// One wrap in each direction covers every offset: for example, yaw 300 plus 180 is 480 and
		// becomes 120, and yaw 10 minus 90 is -80 and becomes 280.
		if (yaw < 0) {
			yaw += 360;
		}
		if (yaw >= 360) {
			yaw -= 360;
		}

		return yaw >= min && yaw <= max;
	}

	/**
	 * Formats X and Z with at most two decimals and needs both texts to contain ".5" or ",5",
	 * which covers locales with a comma separator. For example, 10.5 and 10.55 match, and 10.25
	 * does not.
	 */
	public static boolean isPoint5(Entity entity) {
		String x = new DecimalFormat("##.##").format(entity.m_20185_());
		String z = new DecimalFormat("##.##").format(entity.m_20189_() );
		return (x.contains(".5") || x.contains(",5")) && (z.contains(".5") || z.contains(",5"));
	}

	/**
	 * Tests the entity's own block and its four horizontal neighbours at x±1 and z±1 against
	 * Blocks.f_50083_. Diagonal blocks and other heights are not checked.
	 */
	public static boolean isInFire(Entity entity) {
		LevelAccessor world = entity.f_19853_;
		double x = getX(entity);
		double y = getY(entity);
		double z = getZ(entity);

		if(PTMBlock.getBlock(world, x, y, z)==Blocks.f_50083_)
			return true;
		if(PTMBlock.getBlock(world, x+1, y, z)==Blocks.f_50083_)
			return true;
		if(PTMBlock.getBlock(world, x-1, y, z)==Blocks.f_50083_)
			return true;
		if(PTMBlock.getBlock(world, x, y, z-1)==Blocks.f_50083_)
			return true;
		if(PTMBlock.getBlock(world, x, y, z+1)==Blocks.f_50083_)
			return true;
		
		return false;
	}

	public static boolean isInBigFire(Entity entity) {
		LevelAccessor world = entity.f_19853_;
		double x = getX(entity);
		double y = getY(entity);
		double z = getZ(entity);

		// Asks PTMBlock.doesBlockExistInCube with size 5 for Blocks.f_50083_ and then for
		// Blocks.f_49991_, returning true on the first one found.
		if(PTMBlock.doesBlockExistInCube(Blocks.f_50083_, 5, world, x, y, z))
			return true;
		if(PTMBlock.doesBlockExistInCube(Blocks.f_49991_, 5, world, x, y, z))
			return true;
		
		return false;
	}

	/**
	 * Matches a substring of the lower-cased toString(), so typeIn containing upper-case letters
	 * can never match. A null entity gives false.
	 */
	public static boolean type(String typeIn, Entity entity) {
		if(entity==null)
			return false;
		return entity.toString().toLowerCase().contains(typeIn);
	}
	
	public static boolean hasXZMotion(Entity entity) {
		// Uses exact comparison with zero, so even a tiny leftover x or z value counts as motion.
		return entity.m_20184_().m_7096_() != 0 || entity.m_20184_().m_7094_() != 0;
	}

	/**
	 * Decided only by whether toString() contains "MpServer". PTMWorld.isServer, used in setYaw,
	 * instead takes the level.
	 */
	public static boolean isServer(Entity entity) {
		return entity.toString().contains("MpServer");
	}

	public static void moveWith(String tag, double left, double up, double forward, Entity entity) {
		// Example: tag "seat", left 0.5, up 1.0, forward -2.0 gives "tp
		// @e[tag=seat,distance=..10,sort=nearest,limit=1] ^0.5 ^1.0 ^-2.0", run from the entity
		// through executeCommand.
		String command = "tp @e[tag=" + tag + ",distance=..10,sort=nearest,limit=1] ^" + left + " ^" + up + " ^" + forward;
		executeCommand(command, entity);
	}

	public static void moveSeatWith(String tag, double left, double up, double forward, Entity entity, String typeAt, String typeWhat, double xCoordDistance, double y, double zCoordDistance) {
		// Raises or lowers the seat by 0.09 per block of forward for each step of 5 in the
		// Transport's pitch, lowering it for positive pitch. With forward 2, pitch -10 adds 0.36
		// and pitch 5 subtracts 0.18. Other pitch values, and non-Transport entities (pitch 0),
		// leave up unchanged.
		int pitch = entity instanceof Transport ? ((Transport)entity).pitch : 0;
		double adjust = 0.09;
		if (pitch == -10)
			up = up + (adjust * 2 * forward);
		else if (pitch == -5)
			up = up + (adjust * forward);
		else if (pitch == 5)
			up = up + (adjust * (-1 * forward));
		else if (pitch == 10)
			up = up + (adjust * 2 * (-1 * forward));

		// forward is extended by moveSpeed. For a Taxi, the value is read through the Taxi type
		// and replaces the Transport read, and any other entity adds 0.
		double move = entity instanceof Transport ? ((Transport)entity).moveSpeed : 0;
		if(entity instanceof Taxi taxi)
			move = taxi.moveSpeed;
		forward += move;

		// The x and z distances are truncated to int before PTMCoords turns them into positions.
		// Those positions become the selector's x and z, and the command runs at the entity's x
		// and z with the y that was passed in.
		double xPos = PTMCoords.getX((int)xCoordDistance, entity);
		double zPos = PTMCoords.getZ((int)zCoordDistance, entity);
		String command = "execute at @e[type=transportmod:" + typeAt + ",sort=nearest,limit=1] run tp @e[type=transportmod:" + typeWhat + ",x=" + xPos + ",z=" + zPos + ",distance=..16,sort=nearest,limit=1,tag=" + tag + "] ^" + left + " ^" + up + " ^" + forward;
		PTMWorld.executeCommand(command, entity.f_19853_, entity.m_20185_(), y, entity.m_20189_());
	}

	public static void moveWith(double left, double up, double forward, Entity entity, String typeAt, String typeWhat, double x, double y, double z) {
		// Unlike moveSeatWith, there is no tag or position filter: the nearest typeWhat within 16
		// of the nearest typeAt is moved, and the command runs at the given coordinates.
		String command = "execute at @e[type=transportmod:" + typeAt + ",sort=nearest,limit=1] run tp @e[type=transportmod:" + typeWhat + ",distance=..16,sort=nearest,limit=1] ^" + left + " ^" + up + " ^" + forward;
		PTMWorld.executeCommand(command, entity.f_19853_, x, y, z);
	}

	public static void despawnTrafficInCube(int checkCubeRadius, LevelAccessor world, double x, double y, double z) {
		// Two kill commands, one for tag traffic and one for tag crashed, run from x, y, z with
		// checkCubeRadius as the selector distance.
		PTMWorld.executeCommand("kill @e[tag=traffic,distance=.." + checkCubeRadius + "]", world, x, y, z);
		PTMWorld.executeCommand("kill @e[tag=crashed,distance=.." + checkCubeRadius + "]", world, x, y, z);
	}

	/**
	 * The box is the point grown by checkCubeRadius/2 through m_82400_. Sorting leaves the count
	 * unchanged.
	 */
	public static int pedestriansInCube(double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(
					Pedestrian.class, 
					new AABB(center, center).m_82400_(checkCubeRadius/2), e->true)
					.stream()
					.sorted(
						Comparator.comparingDouble(
							candidate -> candidate.m_20238_(center)
						)
					)
					.collect(Collectors.toList());
		return found.size();
	}

	/**
	 * Counts every entity in the box around the entity. The entity itself is not excluded.
	 */
	public static int countEntitiesInCube(double checkCubeRadius, Entity entity) {
		LevelAccessor world = entity.f_19853_;
		double x = getX(entity);
		double y = getY(entity);
		double z = getZ(entity);
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(
					Entity.class, 
					new AABB(center, center).m_82400_(checkCubeRadius/2), e->true)
					.stream()
					.sorted(
						Comparator.comparingDouble(
							candidate -> candidate.m_20238_(center)
						)
					)
					.toList();
		return found.size();
	}

	public static int countCarsInCube(double checkCubeRadius, Entity entity) {
		LevelAccessor world = entity.f_19853_;
		double x = getX(entity);
		double y = getY(entity);
		double z = getZ(entity);

		return countCarsInCube(checkCubeRadius, world, x, y, z);
	}

	/**
	 * Counts only instances of Car, so subclasses of Car are counted as well.
	 */
	public static int countCarsInCube(double checkCubeRadius, LevelAccessor world, double x, double y, double z) {	
		int count = 0;
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(
					Entity.class, 
					new AABB(center, center).m_82400_(checkCubeRadius/2), e->true)
					.stream()
					.sorted(
						Comparator.comparingDouble(
							candidate -> candidate.m_20238_(center)
						)
					)
					.collect(Collectors.toList());
		for(Entity entityIn:found){
			if(entityIn instanceof Car){
				count++;
			}
		}
		return count;
	}

	/**
	 * On the server the mode comes from the ServerPlayer's f_8941_. On a client, the player's
	 * entry is looked up by profile id through Minecraft.m_91087_().m_91403_(), and a missing
	 * entry gives false; any other case is false too.
	 */
	public static boolean isInSpectatorMode(Player player) {
		return new Object() {
			public boolean checkGamemode(Entity target) {
				if (target instanceof ServerPlayer serverPlayer) {
					return serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				} else if (target.f_19853_.m_5776_() && target instanceof Player clientPlayer) {
					return Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				}
				return false;
			}
		}.checkGamemode(player);
	}

	/**
	 * Same lookup as isInSpectatorMode, compared with GameType.SURVIVAL.
	 */
	public static boolean isInSurvivalMode(Player player) {
		return new Object() {
			public boolean checkGamemode(Entity target) {
				if (target instanceof ServerPlayer serverPlayer) {
					return serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				} else if (target.f_19853_.m_5776_() && target instanceof Player clientPlayer) {
					return Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()).m_105325_() == GameType.SURVIVAL;
				}
				return false;
			}
		}.checkGamemode(player);
	}

	/**
	 * Same lookup as isInSpectatorMode, compared with GameType.CREATIVE.
	 */
	public static boolean isInCreativeMode(Player player) {
		return new Object() {
			public boolean checkGamemode(Entity target) {
				if (target instanceof ServerPlayer serverPlayer) {
					return serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (target.f_19853_.m_5776_() && target instanceof Player clientPlayer) {
					return Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(clientPlayer.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(player);
	}

	public static void move(double speed, Entity entity) {
		// The yaw is already normalized, so the band around 0 is matched as 0..20 and 340..360.
		// Yaws in the gaps, such as 22 or 68, match no branch and leave the motion unchanged.
		if (isYawBetween(160, 200, entity)) {
			entity.m_20334_(0, 0, -speed);
		} else if (isYawBetween(-20, 20, entity) || isYawBetween(340, 360, entity)) {
			entity.m_20334_(0, 0, speed);
		} else if (isYawBetween(70, 110, entity)) {
			entity.m_20334_(-speed, 0, 0);
		} else if (isYawBetween(250, 290, entity)) {
			entity.m_20334_(speed, 0, 0);
		} else if (isYawBetween(25, 65, entity)) {
			entity.m_20334_(-speed, 0, speed);
		} else if (isYawBetween(295, 335, entity)) {
			entity.m_20334_(speed, 0, speed);
		} else if (isYawBetween(205, 245, entity)) {
			entity.m_20334_(speed, 0, -speed);
		} else if (isYawBetween(115, 155, entity)) {
			entity.m_20334_(-speed, 0, -speed);
		}
	}

	public static void kill(Entity entity) {
		((LivingEntity)entity).m_21153_(0);
	}

	public static String getName(Entity entity) {
		// Cuts the text of m_5446_().toString() between "transportmod." (13 characters, hence +13)
		// and "', args=". For example, a text containing "transportmod.bus180', args=" gives
		// "bus180".
		String ent = entity.m_5446_().toString();
		return ent.substring(ent.indexOf("transportmod.")+13,
		ent.indexOf("', args="));
	}

	/**
	 * Every entity in the box, the source entity included, is set on fire for duration unless its
	 * lower-cased toString() contains "player", "pedestrian" or "driver".
	 */
	public static void setEntitiesInCubeOnFire(int duration, double checkCubeRadius, Entity entity) {
		LevelAccessor world = entity.f_19853_;
		double x = getX(entity);
		double y = getY(entity);
		double z = getZ(entity);
		Vec3 center = new Vec3(x, y, z);
		List<Entity> found = world.m_6443_(
                    Entity.class, 
                    new AABB(center, center).m_82400_(checkCubeRadius / 2), e1 -> true)
                    .stream()
                    .sorted(
                        Comparator.comparingDouble(
                            candidate -> candidate.m_20238_(center)
                        )
                    )
                    .collect(Collectors.toList());
		for(Entity nearby:found){
            String e = nearby.toString().toLowerCase();
            if (!(e.contains("player") || e.contains("pedestrian") || e.contains("driver"))) {
				setOnFire(duration, nearby);
            }
        }
	}

	public static boolean hasPassangers(Entity entity) {
		return entity.m_20197_().size()>=1;
	}

	public static void removePassangers(Entity entity) {
		// m_20153_ is called only when m_20197_ holds at least one entity.
		if(hasPassangers(entity))
			entity.m_20153_();
	}

	public static void consume(Entity entity) {
		if(entity==null)
			return;
		// The entity is cast to Player before any type check, so only players may be passed; null
		// returns early. In survival mode the main-hand count drops by one, for example from 16 to
		// 15, the stack is put back into MAIN_HAND and m_6596_ is called on the inventory. Other
		// modes leave the stack untouched.
		if(isInSurvivalMode((Player) entity)){
			if(entity instanceof LivingEntity livingEntity){
				int count = livingEntity.m_21205_().m_41613_();
				ItemStack setStack = livingEntity.m_21205_();
				setStack.m_41764_(count-1);
				livingEntity.m_21008_(InteractionHand.MAIN_HAND, setStack);
				Player player = (Player) livingEntity;
				player.m_150109_().m_6596_();
			}
		}
	}
	
	public static boolean isOp(Player player) {
		return player.m_20310_(2);
	}

	// Helpers of the older callers, whose vehicles keep their id in entity NBT

	/**
	 * The id that ties the parts of one vehicle together: the id field of a Transport, otherwise
	 * the "ID" number in the entity's NBT.
	 */
	public static double getID(Entity entity) {
		if (entity instanceof Transport transport)
			return transport.f_19848_;
		// Any non-Transport, a Seat included, is read from its "ID" NBT, so a Seat's f_19848_ is
		// ignored here and a failed read gives 0.
		return getNumberNBT("ID", entity);
	}

	public static boolean exists(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, double id) {
		return getNearest(entityClass, checkCubeRadius, world, x, y, z, id) != null;
	}

	/**
	 * The nearest entity of the class when its id (getID) equals id, otherwise null.
	 */
	public static Entity getNearest(Class entityClass, double checkCubeRadius, LevelAccessor world, double x, double y, double z, double id) {
		// Only the single nearest entity is tested. If its id differs, null is returned even when
		// a matching entity lies farther away, unlike the int overload, which scans the whole
		// sorted list.
		Entity ent = getNearest(entityClass, checkCubeRadius, world, x, y, z);
		// The ids are compared as doubles with ==, so the stored value must equal id exactly.
		if (ent != null && getID(ent) == id)
			return ent;
		return null;
	}

	public static int countPedestriansInCube(double checkCubeRadius, LevelAccessor world, double x, double y, double z) {
		return pedestriansInCube(checkCubeRadius, world, x, y, z);
	}
}
