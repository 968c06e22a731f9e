/*
 * Groups static helpers that act on a Minecraft world: running commands, playing sounds, placing
 * structure templates, reading and changing time and weather, and testing for players, light, sky
 * access and snow around a point. removeExtraEntities and removeThrownItems issue kill commands
 * through executeCommand. The player checks combine PTMEntity's nearby-entity lookups with
 * canSeeSky. Double coordinates become block positions through int casts, which truncate toward
 * zero, so x = -2.7 lands on block -2.
 */
package com.lanravel.transportmod.core.base;

import com.google.common.base.Function;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Comparator;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class PTMWorld {

	/**
	 * Runs only for a ServerWorld and does nothing otherwise. The command source sits at (x, y, z)
	 * with permission level 4 and an empty name.
	 */
	public static void executeCommand(String command, IWorld world, double x, double y, double z) {
		if (world instanceof ServerWorld) {
			((World) world).func_73046_m().func_195571_aL()
					.func_197059_a(new CommandSource(ICommandSource.field_213139_a_,
							new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
							new StringTextComponent(""), ((World) world).func_73046_m(), null).func_197031_a(), command);
		}
	}

	/**
	 * When world is a World and func_201670_d() returns false, the sound goes through the
	 * block-position overload with a null player. Otherwise the exact double coordinates are used.
	 * Volume and pitch are both 1, and the category is AMBIENT.
	 */
	public static void playSoundA(SoundEvent modSound, IWorld world, double x, double y, double z) {
		// try and play sound for everyone
		if ((world instanceof World && !world.func_201670_d()) == true) {
			((World) world).func_184133_a((PlayerEntity) null, new BlockPos((int) x, (int) y, (int) z), modSound,
					SoundCategory.AMBIENT, 1, 1);
		} else {
			((World) world).func_184134_a(x, y, z, modSound, SoundCategory.AMBIENT, 1, 1, false);
		}
	}

	public static void playSoundA(SoundEvent modSound, float volume, Entity entity) {
		PTMEntity.playSound(modSound, volume, entity);
	}

	/**
	 * Identical to the positional playSoundA except that the category is BLOCKS.
	 */
	public static void playSoundB(SoundEvent modSound, IWorld world, double x, double y, double z) {
		// try and play sound for everyone
		if ((world instanceof World && !world.func_201670_d()) == true) {
			((World) world).func_184133_a((PlayerEntity) null, new BlockPos((int) x, (int) y, (int) z), modSound,
					SoundCategory.BLOCKS, 1, 1);
		} else {
			((World) world).func_184134_a(x, y, z, modSound, SoundCategory.BLOCKS, 1, 1, false);
		}
	}

	/**
	 * Loads the template from the "transportmod" namespace, so a structure "bus_stop" resolves to
	 * transportmod:bus_stop. Nothing happens off a ServerWorld or when no template is returned.
	 * Placement uses the given rotation and no mirroring.
	 */
	public static void placeStructure(String structure, Rotation rotation, IWorld world, double x, double y, double z) {
		if (world instanceof ServerWorld) {
			Template template = ((ServerWorld) world).func_184163_y()
					.func_200220_a(new ResourceLocation("transportmod", structure));
			if (template != null) {
				template.func_237144_a_((ServerWorld) world, new BlockPos((int) x, (int) y, (int) z),
						new PlacementSettings().func_186220_a(rotation).func_186214_a(Mirror.NONE).func_186218_a(null)
								.func_186222_a(false),
						((World) world).field_73012_v);

			}
		}
	}

	public static void setTime(int time, IWorld world) {
		if (world instanceof ServerWorld) {
			((ServerWorld) world).func_241114_a_(time);
		}
	}

	/**
	 * Unlike setTime, this has no server check and applies to any IWorld.
	 */
	public static void setRaining(boolean raining, IWorld world) {
		world.func_72912_H().func_76084_b(raining);
	}

	public static double getTime(IWorld world) {
		return world.func_72912_H().func_76073_f();
	}

	public static double getLightLevel(IWorld world, double x, double y, double z) {
		return world.func_201696_r(new BlockPos((int) x, (int) y, (int) z));
	}

	public static boolean isRaining(IWorld world) {
		return world.func_72912_H().func_76059_o();
	}

	public static boolean isThundering(IWorld world) {
		return world.func_72912_H().func_76061_m();
	}

	public static boolean isRainingOrThundering(IWorld world) {
		return (world.func_72912_H().func_76059_o() || world.func_72912_H().func_76061_m()) ? true : false;
	}

	public static boolean isServer(World world) {
		if (world.field_72995_K == false) {
			return true;
		}
		return false;
	}

	/**
	 * ResourceLocation adds the "minecraft" namespace to names without one, so "plains" matches
	 * minecraft:plains, while modded biomes need their full "modid:name".
	 */
	public static boolean isBiome(String biomeName, World world, double x, double y, double z) {
		return ForgeRegistries.BIOMES.getKey(world.func_226691_t_(new BlockPos((int) x, (int) y, (int) z)))
				.equals(new ResourceLocation(biomeName));
	}

	/**
	 * The selectors set no distance, so matches are not limited to entities near (x, y, z); the
	 * coordinates only place the command source. Off a ServerWorld every call here is a no-op.
	 */
	public static void removeExtraEntities(World world, double x, double y, double z) {
		executeCommand("kill @e[type=ocelot]", world, x, y, z);
		executeCommand("kill @e[type=wolf]", world, x, y, z);
		executeCommand("kill @e[type=donkey]", world, x, y, z);
		executeCommand("kill @e[type=horse]", world, x, y, z);
		executeCommand("kill @e[type=chicken]", world, x, y, z);
		executeCommand("kill @e[type=cow]", world, x, y, z);
		executeCommand("kill @e[type=sheep]", world, x, y, z);
		executeCommand("kill @e[type=pig]", world, x, y, z);
		executeCommand("kill @e[type=rabbit]", world, x, y, z);
		executeCommand("kill @e[type=witch]", world, x, y, z);
		executeCommand("kill @e[type=panda]", world, x, y, z);
		executeCommand("kill @e[type=polar_bear]", world, x, y, z);
		executeCommand("kill @e[type=skeleton]", world, x, y, z);
		executeCommand("kill @e[type=spider]", world, x, y, z);
		executeCommand("kill @e[type=creeper]", world, x, y, z);
		executeCommand("kill @e[type=fox]", world, x, y, z);
		executeCommand("kill @e[type=husk]", world, x, y, z);
		executeCommand("kill @e[type=llama]", world, x, y, z);
		executeCommand("kill @e[type=llama_spit]", world, x, y, z);
		executeCommand("kill @e[type=zombie]", world, x, y, z);
		executeCommand("kill @e[type=villager]", world, x, y, z);
		executeCommand("kill @e[type=wandering_trader]", world, x, y, z);
		executeCommand("kill @e[type=minecart]", world, x, y, z);
		executeCommand("kill @e[type=vindicator]", world, x, y, z);
		executeCommand("kill @e[type=bat]", world, x, y, z);
		executeCommand("kill @e[type=zombified_piglin]", world, x, y, z);
		executeCommand("kill @e[type=pigman_zombie]", world, x, y, z);
		executeCommand("kill @e[type=trader_llama]", world, x, y, z);
		executeCommand("kill @e[type=armor_stand]", world, x, y, z);
	}

	public static void removeThrownItems(World world, double x, double y, double z) {
		executeCommand("kill @e[type=item]", world, x, y, z);
	}

	/**
	 * True only when a player exists within the 600 range and the nearest one fails canSeeSky at
	 * its own position.
	 */
	public static boolean isClosestPlayerUnderground(World world, double x, double y, double z) {
		if (PTMEntity.exists(PlayerEntity.class, 600, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(PlayerEntity.class, 600, world, x, y, z);
			if (ent != null) {
				if (canSeeSky(world, ent.func_226277_ct_(), ent.func_226278_cu_(), ent.func_226281_cx_()) == false) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isAnyPlayerNearby(World world, double x, double y, double z) {
		if (PTMEntity.exists(PlayerEntity.class, 600, world, x, y, z)) {
			return true;
		}
		return false;
	}

	public static boolean isSnowy(World world, double x, double y, double z) {
		//if any snow blocks are within 6 blocks radius, than it is snowy.
		return PTMBlock.doesBlockExistInCube(Blocks.field_150433_aE.getBlock(), 6, world, x, y, z);
	}

	public static boolean isSnowy(IWorld world, double x, double y, double z) {
		//if any snow blocks are within 6 blocks radius, than it is snowy.
		return PTMBlock.doesBlockExistInCube(Blocks.field_150433_aE.getBlock(), 6, world, x, y, z);
	}

	/**
	 * Searches a box reaching 600 blocks horizontally but only 8 blocks up or down from y. The
	 * result depends only on whether the sorted list has a first element. Any exception is logged
	 * at debug level and leaves the result false.
	 */
	public static boolean isAnyPlayerNearbyLevel8(World world, double x, double y, double z) {
		boolean test = false;
		try {
			test = (world.func_175647_a(PlayerEntity.class,
					new AxisAlignedBB(x - (double) 600, y - (double) 8, z - (double) 600, x + (double) 600,
							y + (double) 8, z + (double) 600),
					null).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator
											.comparing((Function<Entity, Double>) _entcnd -> _entcnd.func_70092_e(_x, _y, _z));
								}
							}.compareDistOf(x, y, z))
							.findFirst().orElse(null) != null);
		} catch (Exception e) {
			PTMDbg.Dbg(e);
		}
		return test ? true : false;
	}

	public static boolean canSeeSky(World world, double x, double y, double z) {
		return world.func_175710_j(new BlockPos((int) x, (int) y, (int) z));
	}

	/**
	 * Uses the time of day modulo 24000, where 12000 through 23400 and 0 through 600 count as
	 * dark. For example, 36500 gives 12500, which is dark, and 30000 gives 6000, which is light.
	 */
	public static boolean isDark(World world) {
		int t = (int) (getTime(world) % 24000);
		if (t >= 12000 && t <= 23400) {
			return true;
		}
		if (t <= 600) {
			return true;
		}
		return false;
	}
	
    /**
     * Returns the boolean the world's rules report for a key, such as the keys defined in
     * ModGameRules.
     */
    public static boolean gamerule(World world, GameRules.RuleKey<GameRules.BooleanValue> gamerule) {
      return world.func_82736_K().func_223586_b(gamerule);
    }
    
	/**
	 * Uses a 196 range and looks only at the nearest player. It is true when the entity that
	 * player rides has a string form containing "seat" in any case, so a player who is not riding,
	 * or is on another vehicle, gives false.
	 */
	public static boolean isAnyPlayerOnTransportNearby(World world, double x, double y, double z) {
		boolean test = false;
		if (PTMEntity.exists(PlayerEntity.class, 196, world, x, y, z)) {
			Entity player = PTMEntity.getNearest(PlayerEntity.class, 196, world, x, y, z);
			if (PTMEntity.isRiding(player)) {
				test = player.func_184187_bx().toString().toLowerCase().contains("seat");
			}
		}
		return test;
	}
	
	/**
	 * Checks the given coordinates, not a player's position. It needs an underground electric
	 * activator block within 48 blocks and no sky access one block above (x, y, z).
	 */
	public static boolean isPlayerInTheUnderground(World world, double x, double y, double z) {
		int r = 48;
		if (PTMBlock.doesBlockExistInCube(ModBlocks.UNDERGROUND_ELECTRIC_ACTIVATOR.get(), r, world, x, y, z)) {
			if (canSeeSky(world, x, y+1, z) == false) {
				return true;
			}
		}
		return false;
	}

}
