/*
 * Decides when and what public-transport vehicle appears at a spawner block, and places parked
 * ("stationary") vehicles for a placing entity. canTransportSpawn answers whether a spawn may
 * happen: a game rule, a 48-block search for existing vehicle parts and seats, a non-solid block
 * above, and player checks. spawn then removes nearby tagged traffic, reads the line number, A/B
 * suffix and vehicle kind out of the block's registry name, and picks one vehicle type at random
 * from the matching TransportConfig string. The spawnST* methods turn the entity's facing into a
 * yaw, test CanSpawnAtPoint (a 6-block search) at one or two points, spawn one or two parts and
 * reset logic NBT flags on the part found nearest.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModGameRules;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVB;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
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
import com.lanravel.transportmod.objects.entities.seats.BusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.BusSeat;
import com.lanravel.transportmod.objects.entities.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.seats.TramDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TramSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusDriverSeat;
import com.lanravel.transportmod.objects.entities.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVB;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVC;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVL;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVB;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVC;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVL;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVB;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVC;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVL;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVB;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVC;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVL;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVB;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVC;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVL;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVM;
import com.lanravel.transportmod.util.Maths;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Holds only static methods and no fields, so calls share no state; every call reads blocks and
 * entities fresh from the world, and blockName in particular re-reads the block each time it is
 * called.
 */
public class TransportSpawning {
    /**
     * Spawns one moving vehicle for the spawner block at (x, y, z). The kind comes from the block
     * name: "tb" trolleybus, "b" bus, "t" tram, "u" train and "s" skyway. The model comes from a
     * per-line TransportConfig string. The line label passed to the vehicle is the number plus A
     * or B.
     */
    public static void spawn(World world, double x, double y, double z) {
        // Read once from the spawner block and handed unchanged to whichever vehicle spawn method
        // runs, so the vehicle's heading follows the block, not a player.
        Direction dir = PTMBlock.getDirection(world, x, y, z);

        // Nothing at all happens unless this player check passes; canTransportSpawn requires the
        // same condition, and spawn tests it again itself.
        if (PTMWorld.isAnyPlayerNearbyLevel8(world, x, y, z)) {
            // Clears tagged entities around the spawner before a new vehicle appears. The radii
            // differ: traffic and emergency within 24 blocks, crashed within 30.
            PTMWorld.executeCommand("kill @e[tag=traffic,distance=..24]", world, x, y, z);
            PTMWorld.executeCommand("kill @e[tag=crashed,distance=..30]", world, x, y, z);
            PTMWorld.executeCommand("kill @e[tag=emergency,distance=..24]", world, x, y, z);

            // Starts empty and stays empty if line_nr is not 1 to 9, because no branch below
            // assigns it then.
            List<String> opt = new ArrayList<>();
            // The block name encodes the transport kind, the line number and the direction suffix
            int line_nr = Integer.parseInt(
                    (blockName(world, x, y, z)
                            .replace("t", "")
                            .replace("b", "")
                            .replace("u", "")
                            .replace("a", "")
                            .replace("s", "")));
            // Example: name "tb3a" loses its t, b and a in the parse above, leaving "3", so
            // line_nr = 3. It ends with "a", so line is "3A", while "tb3b" gives "3B". A name with
            // no digits, or with any character other than digits and t, b, u, a, s, makes parseInt
            // throw NumberFormatException.
            boolean isA = blockName(world, x, y, z).endsWith("a");
            // Any name not ending in "a" is treated as the B direction. The replace below can only
            // change the suffix, because the number part is digits.
            String line = line_nr + "A";
            if (!isA) line = line.replace("A", "B");

            // Tested first because trolleybus names contain both "t" and "b" and would otherwise
            // fall into the tram branch.
            if (blockName(world, x, y, z).contains("tb")) {
                // Each line number maps to its own config string. A value of line_nr above 9, or
                // 0, leaves opt empty.
                if (line_nr==1) opt = getOpts(TransportConfig.tb1_type);
                else if (line_nr==2) opt = getOpts(TransportConfig.tb2_type);
                else if (line_nr==3) opt = getOpts(TransportConfig.tb3_type);
                else if (line_nr==4) opt = getOpts(TransportConfig.tb4_type);
                else if (line_nr==5) opt = getOpts(TransportConfig.tb5_type);
                else if (line_nr==6) opt = getOpts(TransportConfig.tb6_type);
                else if (line_nr==7) opt = getOpts(TransportConfig.tb7_type);
                else if (line_nr==8) opt = getOpts(TransportConfig.tb8_type);
                else if (line_nr==9) opt = getOpts(TransportConfig.tb9_type);

                // The index comes from Maths.rndNum between 0 and size-1. The config string must
                // be non-empty and line_nr in range: with an empty opt, List.get throws
                // IndexOutOfBoundsException for every index. Each option is one character, so
                // contains below acts as an equality test.
                String chosen = opt.get(Maths.rndNum(0,opt.size() - 1));
                // "O" gives the old trolleybus, "N" the new one, and "L" the long trolleybus, of
                // which only the front part F is spawned here. A character matching none of these
                // spawns nothing.
                if (chosen.contains("O")) OldTrolleybus.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("N")) NewTrolleybus.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("L")) LongTrolleybusF.spawn(line, world, x, y, z, dir, true);
            } else if (blockName(world, x, y, z).contains("b") && !blockName(world, x, y, z).contains("u") && !blockName(world, x, y, z).contains("t")) {
                // Reached only for names containing "b" but neither "u" nor "t", for example "b2a"
                // giving line "2A".
                if (line_nr==1) opt = getOpts(TransportConfig.b1_type);
                else if (line_nr==2) opt = getOpts(TransportConfig.b2_type);
                else if (line_nr==3) opt = getOpts(TransportConfig.b3_type);
                else if (line_nr==4) opt = getOpts(TransportConfig.b4_type);
                else if (line_nr==5) opt = getOpts(TransportConfig.b5_type);
                else if (line_nr==6) opt = getOpts(TransportConfig.b6_type);
                else if (line_nr==7) opt = getOpts(TransportConfig.b7_type);
                else if (line_nr==8) opt = getOpts(TransportConfig.b8_type);
                else if (line_nr==9) opt = getOpts(TransportConfig.b9_type);

                // Option letters for buses.
                String chosen = opt.get(Maths.rndNum(0,opt.size() - 1));
                // "S" spawns ElectricBus and "L" the long bus front LongBusF. Any other letter
                // spawns nothing.
                if (chosen.contains("S")) ElectricBus.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("L")) LongBusF.spawn(line, world, x, y, z, dir, true);
            } else if (blockName(world, x, y, z).contains("t")) {
                // Any name with a "t" that was not caught as "tb" lands here, including names that
                // also contain "u". So the train branch below only sees names without "t".
                if (line_nr==1) opt = getOpts(TransportConfig.t1_type);
                else if (line_nr==2) opt = getOpts(TransportConfig.t2_type);
                else if (line_nr==3) opt = getOpts(TransportConfig.t3_type);
                else if (line_nr==4) opt = getOpts(TransportConfig.t4_type);
                else if (line_nr==5) opt = getOpts(TransportConfig.t5_type);
                else if (line_nr==6) opt = getOpts(TransportConfig.t6_type);
                else if (line_nr==7) opt = getOpts(TransportConfig.t7_type);
                else if (line_nr==8) opt = getOpts(TransportConfig.t8_type);
                else if (line_nr==9) opt = getOpts(TransportConfig.t9_type);

                // Same pick as the other branches; an empty option list throws here too.
                String chosen = opt.get(Maths.rndNum(0,opt.size() - 1));
                // "O" spawns the old tram front and "M" the modern tram front. Other letters spawn
                // nothing.
                if (chosen.contains("O")) OldTramF.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("M")) ModernTramF.spawn(line, world, x, y, z, dir, true);
            } else if (blockName(world, x, y, z).contains("u")) {
                // Reached only for names with "u" and no "t"; the bus branch already excluded
                // names containing "u".
                if (line_nr==1) opt = getOpts(TransportConfig.u1_type);
                else if (line_nr==2) opt = getOpts(TransportConfig.u2_type);
                else if (line_nr==3) opt = getOpts(TransportConfig.u3_type);
                else if (line_nr==4) opt = getOpts(TransportConfig.u4_type);
                else if (line_nr==5) opt = getOpts(TransportConfig.u5_type);
                else if (line_nr==6) opt = getOpts(TransportConfig.u6_type);
                else if (line_nr==7) opt = getOpts(TransportConfig.u7_type);
                else if (line_nr==8) opt = getOpts(TransportConfig.u8_type);
                else if (line_nr==9) opt = getOpts(TransportConfig.u9_type);

                // One of the config letters is chosen at random here.
                String chosen = opt.get(Maths.rndNum(0,opt.size() - 1));
                // Letters A to E select the five train families, and only each family's front part
                // F is spawned here. Because the letters are tested in order, a one-character
                // option matches exactly one case.
                if (chosen.contains("A")) ATrainF.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("B")) BTrainF.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("C")) CTrainF.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("D")) DTrainF.spawn(line, world, x, y, z, dir, true);
                else if (chosen.contains("E")) ETrainF.spawn(line, world, x, y, z, dir, true);
            } else if (blockName(world, x, y, z).contains("s")) {
                // Reached only for names with "s" and none of "t", "u" or "b". No TransportConfig
                // string is read here, so line_nr only shapes the line label.
                Skyway.spawn(line, world, x, y, z, dir, true);
            }
        }
    }

    // Registry path of the block at the position, without the namespace
    private static String blockName(World world, double x, double y, double z) {
        // Block.toString in this Minecraft version gives the form "Block{namespace:path}".
        String name = PTMBlock.getBlock(world, x, y, z).toString();
        // Example: "Block{transportmod:tb3a}" becomes "tb3a}" after the colon, then "tb3a" once
        // the brace is removed. Without a colon, indexOf gives -1, so the substring starts at 0
        // and the whole string is kept.
        String n2 = name.substring(name.indexOf(":") + 1).replace("}", "");
        return n2;
    }

    // Splits a config type string into its single-character vehicle options
    private static List<String> getOpts(String line_type) {
        // An empty line_type matches neither branch and returns this empty list. spawn then fails
        // on it in get.
        List<String> opts = new ArrayList<>();
        // Example: "O" gives ["O"], and "ON" gives ["O", "N"]. A repeated letter such as "OON"
        // adds O twice, so it holds two of the three entries the random index can land on.
        if (line_type.length() == 1) opts.add(line_type);
        else if (line_type.length() > 1) for (int i=0;i<=line_type.length() - 1;i++) opts.add(line_type.substring(i, i + 1));
        return opts;
    }

    /**
     * Returns true only when the game rule allows it and all of the following hold. No listed
     * vehicle part or seat is within 48 blocks. The block above (x, y, z) is not solid. The
     * player-nearby check passes. No player on transport is nearby.
     */
    public static boolean canTransportSpawn(World world, double x, double y, double z) {
        // This search radius is much wider than the 6 blocks used by CanSpawnAtPoint, so a moving
        // vehicle anywhere in a 48-block area stops new spawns.
        int range = 48;
        boolean canSp = true;
        // Checked first, so with the rule off no entity searches run at all.
        if (!PTMWorld.gamerule(world, ModGameRules.SPAWN_TRANSPORT)) return false;
        // An else-if chain: the answer only depends on whether any listed class is present, so the
        // search stops at the first class found. Classes that are not listed here do not block a
        // spawn.
        if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTramE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTramVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTramVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ModernTramE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ModernTramVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ModernTramVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TramSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TramDriverSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ATrainVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ATrainVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BTrainVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BTrainVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(CTrainVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(CTrainVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(DTrainVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(DTrainVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ETrainVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ETrainVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TrSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TrDriverSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(NewTrolleybusVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(NewTrolleybusVB.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TrolleybusSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(TrolleybusDriverSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusVB.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusVL.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongTrolleybusVE.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTrolleybusVB.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(OldTrolleybusVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ElectricBusVF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(ElectricBusVB.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BusSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(BusDriverSeat.class, range, world, x, y, z)) canSp = false;
        else if (PTMEntity.exists(Skyway.class, range, world, x, y, z)) canSp = false;
        // The checks from here on are plain ifs, so each runs even when the entity search already
        // set canSp false; any one of them can clear it, and none sets it back to true.
        if (PTMBlock.isSolid(world, x, y + 1, z)) canSp = false;
        // Same player condition spawn requires, so a true result here means spawn gets past its
        // own player check.
        if (!PTMWorld.isAnyPlayerNearbyLevel8(world, x, y, z)) canSp = false;
        // A player riding nearby transport also blocks the spawn, even when every other check
        // passed.
        if (PTMWorld.isAnyPlayerOnTransportNearby(world, x, y, z)) canSp = false;
        return canSp;
    }

    /**
     * Places a single-part stationary electric bus at p, turned to match the entity's facing. It
     * does this only when no vehicle part listed in CanSpawnAtPoint is within 6 blocks of p.
     */
    public static void spawnSTBus(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        // Yaw from facing: NORTH 180, WEST 90, EAST 270. SOUTH, and any direction not listed, keep
        // 0.
        float rot = 0;
        if (PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if (PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if (PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        // Besides keeping vehicles apart, this check means no other STElectricBus is within 6
        // blocks. So the nearest-within-4 lookup below can only find the bus just spawned.
        if (CanSpawnAtPoint(world, x, y, z)) {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_ELECTRIC_BUS.get(), world, p, rot, "stationary");
            // Guarded by exists, so nothing is changed if the spawned entity is not found within 4
            // blocks of p.
            if (PTMEntity.exists(STElectricBus.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STElectricBus.class, 4, world, x, y, z);
                // The parked bus starts with engine off and both right-side door flags closed.
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Places a two-part stationary long bus: the front part F at p and the end part E 16 blocks
     * behind it, both with the same yaw.
     */
    public static void spawnSTLongBus(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        double xBack = x;
        double zBack = z;
        float rot = 0;
        // Distance in blocks from the front position to the end position along the facing axis.
        double addBack = 16;
        // The end goes opposite the facing. Example: facing NORTH with p = (10, 64, 20) gives
        // xBack 10.5, zBack 36, placing it toward +z because north points toward -z.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + addBack;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            xBack = x + addBack;
            zBack = z + 0.5;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            xBack = x - addBack;
            zBack = z + 0.5;
        } else {
            xBack = x + 0.5;
            zBack = z - addBack;
        }

        // The BlockPos constructor taking doubles floors each value, so (10.5, 64, 36) becomes
        // block (10, 64, 36).
        BlockPos pBack = new BlockPos(xBack, y, zBack);
        // Both points must be free of listed vehicle parts. The second point is computed by
        // PTMCoords from the entity with offset -24, not from pBack.
        if (
            CanSpawnAtPoint(world, x, y, z) &&
            CanSpawnAtPoint(world, PTMCoords.getX(-24, entity), y, PTMCoords.getZ(-24, entity))
        ) {
            // The front is spawned before the end part. Only the front is then looked up and given
            // its NBT flags.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_BUS_F.get(), world, p, rot, "stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_BUS_E.get(), world, pBack, rot, "stationary");
            // CanSpawnAtPoint has no check for STLongBusF, so another parked long bus front within
            // 4 blocks of p could be the one found here.
            if (PTMEntity.exists(STLongBusF.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STLongBusF.class, 4, world, x, y, z);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Same steps as spawnSTBus, for the single-part old trolleybus. It also resets the PR flag.
     */
    public static void spawnSTOldTrolleybus(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        float rot = 0;
        if (PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if (PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if (PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        // The passed check means no STOldTrolleybus is within 6 blocks of p, so the lookup below
        // finds the new one.
        if (CanSpawnAtPoint(world, x, y, z)) {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), world, p, rot, "stationary");
            if (PTMEntity.exists(STOldTrolleybus.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STOldTrolleybus.class, 4, world, x, y, z);
                // Besides the engine and door flags set by the bus methods, this part also gets PR
                // cleared.
                PTMEntity.setLogicNBT("PR", false, ent);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Same steps as spawnSTOldTrolleybus, for the new trolleybus model, with the same four flags
     * cleared.
     */
    public static void spawnSTNewTrolleybus(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        float rot = 0;
        if (PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if (PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if (PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        // No STNewTrolleybus within 6 blocks of p is one of the conditions checked here.
        if (CanSpawnAtPoint(world, x, y, z)) {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), world, p, rot, "stationary");
            if (PTMEntity.exists(STNewTrolleybus.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STNewTrolleybus.class, 4, world, x, y, z);
                // PR is cleared together with the engine and the two right-side door flags.
                PTMEntity.setLogicNBT("PR", false, ent);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Two-part stationary long trolleybus, with the same back-offset and yaw rules as
     * spawnSTLongBus. Here the end part is also looked up and given a flag.
     */
    public static void spawnSTLongTrolleybus(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        double xBack = x;
        double zBack = z;
        float rot = 0;
        double addBack = 16;
        // Example: facing WEST at p = (0, 70, 0) gives yaw 90 and back point (16, 70, 0.5), which
        // floors to block (16, 70, 0).
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + addBack;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            xBack = x + addBack;
            zBack = z + 0.5;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            xBack = x - addBack;
            zBack = z + 0.5;
        } else {
            xBack = x + 0.5;
            zBack = z - addBack;
        }
        // Floors the back coordinates to a block position for the end part.
        BlockPos pBack = new BlockPos(xBack, y, zBack);
        // CanSpawnAtPoint has no checks for STLongTrolleybusF or STLongTrolleybusE. Existing
        // parked long trolleybuses therefore do not block this placement.
        if (
            CanSpawnAtPoint(world, x, y, z) &&
            CanSpawnAtPoint(world, PTMCoords.getX(-24, entity), y, PTMCoords.getZ(-24, entity))
        ) {
            // Front at p and end at pBack share the yaw computed above.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), world, p, rot, "stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), world, pBack, rot, "stationary");
            // The front part gets engine and door flags but not PR.
            if (PTMEntity.exists(STLongTrolleybusF.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STLongTrolleybusF.class, 4, world, x, y, z);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
            // The end part is searched around the unfloored back coordinates, not p. PR is the
            // only flag it gets.
            if (PTMEntity.exists(STLongTrolleybusE.class, 4, world, xBack, y, zBack)) {
                Entity ent = PTMEntity.getNearest(STLongTrolleybusE.class, 4, world, xBack, y, zBack);
                PTMEntity.setLogicNBT("PR", false, ent);
            }
        }
    }

    /**
     * Two-part stationary old tram, placed with the same offset rules as the long bus. Only the
     * front gets its flags, including PR.
     */
    public static void spawnSTOldTram(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        double xBack = x;
        double zBack = z;
        float rot = 0;
        double addBack = 16;
        // Same yaw and 16-block back offset as the other two-part methods.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + addBack;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            xBack = x + addBack;
            zBack = z + 0.5;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            xBack = x - addBack;
            zBack = z + 0.5;
        } else {
            xBack = x + 0.5;
            zBack = z - addBack;
        }
        // End-part block position, floored from the back coordinates.
        BlockPos pBack = new BlockPos(xBack, y, zBack);
        // The 6-block check includes STOldTramF and STOldTramE, so a parked old tram near either
        // point blocks this placement.
        if (
            CanSpawnAtPoint(world, x, y, z) &&
            CanSpawnAtPoint(world, PTMCoords.getX(-24, entity), y, PTMCoords.getZ(-24, entity))
        ) {
            // Front first, then end, both with the same yaw and the "stationary" argument.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_F.get(), world, p, rot, "stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_E.get(), world, pBack, rot, "stationary");
            // A passed check means no other STOldTramF is within 6 blocks of p, so the lookup
            // finds the new front.
            if (PTMEntity.exists(STOldTramF.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STOldTramF.class, 4, world, x, y, z);
                PTMEntity.setLogicNBT("PR", false, ent);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Two-part stationary modern tram, placed the same way as spawnSTOldTram with its own entity
     * types.
     */
    public static void spawnSTModernTram(World world, BlockPos p, Entity entity) {
        double x = p.func_177958_n();
        double y = p.func_177956_o();
        double z = p.func_177952_p();
        double xBack = x;
        double zBack = z;
        float rot = 0;
        double addBack = 16;
        // Yaw and back offset follow the same four cases as the other two-part methods.
        if (PTMEntity.getDirection(entity) == Direction.NORTH) {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + addBack;
        } else if (PTMEntity.getDirection(entity) == Direction.WEST) {
            rot = 90;
            xBack = x + addBack;
            zBack = z + 0.5;
        } else if (PTMEntity.getDirection(entity) == Direction.EAST) {
            rot = 270;
            xBack = x - addBack;
            zBack = z + 0.5;
        } else {
            xBack = x + 0.5;
            zBack = z - addBack;
        }
        // End-part block position, floored from the back coordinates.
        BlockPos pBack = new BlockPos(xBack, y, zBack);
        // STModernTramF and STModernTramE are among the checked classes, so an existing parked
        // modern tram within 6 blocks of either point prevents the spawn.
        if (
            CanSpawnAtPoint(world, x, y, z) &&
            CanSpawnAtPoint(world, PTMCoords.getX(-24, entity), y, PTMCoords.getZ(-24, entity))
        ) {
            // Both parts are spawned before any NBT is written. The lookup that follows therefore
            // runs after the front exists.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_F.get(), world, p, rot, "stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_E.get(), world, pBack, rot, "stationary");
            // PR, engine and both right-side door flags are cleared on the front part only.
            if (PTMEntity.exists(STModernTramF.class, 4, world, x, y, z)) {
                Entity ent = PTMEntity.getNearest(STModernTramF.class, 4, world, x, y, z);
                PTMEntity.setLogicNBT("PR", false, ent);
                PTMEntity.setLogicNBT("Engine", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRF", false, ent);
                PTMEntity.setLogicNBT("DoorsOpenRB", false, ent);
            }
        }
    }

    /**
     * Returns false as soon as any listed stationary or moving vehicle part is within 6 blocks of
     * the point, and true when none is. Seats and Skyway are not listed, so they never block a
     * point. The spawnST* methods rely on this to make their later nearest lookups find the part
     * they just spawned.
     */
    public static boolean CanSpawnAtPoint(World world, double x, double y, double z) {
        // Radius in blocks. It is larger than the 4-block radius the callers use to look up the
        // part they spawned.
        int range = 6;
        if (PTMEntity.exists(STElectricBus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STOldTrolleybus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STNewTrolleybus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STModernTramF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STModernTramE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STOldTramF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(STOldTramE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ElectricBusVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ElectricBusVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTrolleybusVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTrolleybusVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(NewTrolleybusVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(NewTrolleybusVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(LongTrolleybusVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(OldTramVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ModernTramVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVC.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ATrainVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVC.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(BTrainVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVC.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(CTrainVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVC.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(DTrainVE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVF.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVB.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVC.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVM.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVL.class, range, world, x, y, z)) return false;
        if (PTMEntity.exists(ETrainVE.class, range, world, x, y, z)) return false;
        // Reached only when none of the listed classes was found within range.
        return true;
    }
}
