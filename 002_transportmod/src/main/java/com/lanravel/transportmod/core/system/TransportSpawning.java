/*
 * Spawns moving traffic vehicles from a spawner block and places parked stationary vehicles beside
 * a given entity. spawn clears nearby tagged entities, reads the block's ID, type and "a" values,
 * and finds the matching entry in PTMStaticData.transport_lines. It turns that entry's type string
 * into single-letter options with getOpts, picks one at random, and hands a line label such as
 * "12#A" to that vehicle class's spawn. canTransportSpawn is a separate yes/no check with no side
 * effects in this code. Each spawnST method chooses a rotation from the entity's facing and checks
 * clearance with CanSpawnAtPoint. It then spawns one or two "stationary" entities and clears flags
 * on the nearest matching entity.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.util.Maths;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TransportSpawning
{
    public static void spawn(LevelAccessor world, double x, double y, double z)
    {
        // The facing is read once from the spawner block and passed unchanged to every vehicle's
        // spawn call.
        Direction dir = PTMBlock.getDirection(world, x, y, z);

        // If this player check fails, the method does nothing at all: no entities are killed and
        // nothing is spawned.
        if(PTMWorld.isAnyPlayerNearbyLeve8(world, x, y, z))
        {
            // These kills run before the line lookup, so they still happen when no line matches
            // and the method returns early below. The radius is 24 blocks for the "traffic" and
            // "emergency" tags and 30 for "crashed".
            PTMWorld.executeCommand("kill @e[tag=traffic,distance=..24]", world, x, y, z);
            PTMWorld.executeCommand("kill @e[tag=crashed,distance=..30]", world, x, y, z);
            PTMWorld.executeCommand("kill @e[tag=emergency,distance=..24]", world, x, y, z);

            List<String> opt = new ArrayList<>();
            // id selects the line and type selects the vehicle family; both must match a
            // TransportLine for anything to spawn.
            int id = PTMBlock.getNumberData("ID", world, x, y, z);
            int type = PTMBlock.getIProperty("type", world, x, y, z);
            boolean isA = PTMBlock.getBProperty("a", world, x, y, z);
            boolean susp = false;

            // Builds the route label. For id 12 it gives "12#A", and "12#B" when the block's "a"
            // property is false. The replace can only hit the suffix because the integer part
            // holds no '#'.
            String line = id + "#A";
            if(!isA)
                line = line.replace("#A", "#B");

            // The loop has no break, so if several lines share this id and type, the last match
            // sets both opt and susp.
            for(TransportLine tline : PTMStaticData.transport_lines)
            {
                if(tline.getId() == id && tline.getLineType() == type)
                {
                    opt = getOpts(tline.getType());
                    susp = tline.isSuspended();
                }
            }
            // This returns when no line matched or the matched type string was empty. Type 6 also
            // needs a non-empty option list here, even though the skyway branch never reads it.
            if(opt.size() == 0) return;

            // Each option is one character, so contains() acts as an equality test here. For
            // buses, "S" spawns ElectricBus, "L" spawns LongBusF, and any other letter spawns
            // nothing.
            if(type == 1)
            {
                if(!susp)
                {
                    // The index is drawn from 0 to size-1. A type string "SSL" gives the list [S,
                    // S, L], so a repeated letter adds extra entries for that vehicle.
                    String chosen = opt.get(Maths.rndInt(0, opt.size()-1));
                    if(chosen.contains("S")) ElectricBus.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("L")) LongBusF.spawn(line, world, x, y, z, dir, true);
                }
            }
            else if(type == 2)
            {
                if(!susp)
                {
                    String chosen = opt.get(Maths.rndInt(0, opt.size()-1));
                    // Trolleybus letters are "O", "N" and "L"; the first letter that matches
                    // decides the class.
                    if(chosen.contains("O")) OldTrolleybus.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("N")) NewTrolleybus.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("L")) LongTrolleybusF.spawn(line, world, x, y, z, dir, true);
                }
            }
            else if(type == 3)
            {
                if(!susp)
                {
                    String chosen = opt.get(Maths.rndInt(0, opt.size()-1));
                    // Tram letters are "O" and "M"; any other letter leaves the tram line empty
                    // for this call.
                    if(chosen.contains("O")) OldTramF.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("M")) ModernTramF.spawn(line, world, x, y, z, dir, true);
                }
            }
            else if(type == 4)
            {
                if(!susp)
                {
                    String chosen = opt.get(Maths.rndInt(0, opt.size()-1));
                    // Type 4 accepts only "E"; every other letter spawns nothing.
                    if(chosen.contains("E")) ETrainF.spawn(line, world, x, y, z, dir, true);
                }
            }
            else if(type == 5)
            {
                if(!susp)
                {
                    String chosen = opt.get(Maths.rndInt(0, opt.size()-1));
                    // Type 5 maps the letters "A" through "D" to four train classes.
                    if(chosen.contains("A")) ATrainF.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("B")) BTrainF.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("C")) CTrainF.spawn(line, world, x, y, z, dir, true);
                    else if(chosen.contains("D")) DTrainF.spawn(line, world, x, y, z, dir, true);
                }
            }
            else if(type == 6)
            {
                // The skyway ignores the chosen option and is spawned one block below the
                // spawner's y.
                if(!susp) Skyway.spawn(line, world, x, y-1, z, dir, true);
            }
        }
    }
    /**
     * Splits the type string into one-character strings: "SL" becomes ["S", "L"]. An empty string
     * gives an empty list, and a null string throws on length().
     */
    private static List<String> getOpts(String line_type)
    {
        List<String> opts = new ArrayList<>();
        // The single-character branch gives the same result the loop would.
        if(line_type.length() == 1) opts.add(line_type);
        else if(line_type.length() > 1)
        {
            for(int i=0; i <= line_type.length()-1; i++)
            {
                opts.add(line_type.substring(i, i+1));
            }
        }
        return opts;
    }

    public static boolean canTransportSpawn(LevelAccessor world, double x, double y, double z)
    {
        // The radius used to look for existing vehicles and seats.
        int range = 32;
        boolean canSp = true;

        // When the global spawn flag is off, the method returns false before any entity or block
        // checks.
        if(!PTMStaticData.spawn_transport) return false;

        // Seats are only checked when no Transport was found; either hit blocks spawning, so the
        // result is the same.
        if(PTMEntity.exists(Transport.class, range, world, x, y, z)) canSp = false;
        else if(PTMEntity.exists(Seat.class, range, world, x, y, z)) canSp = false;

        // The remaining checks all look one block above the given position, and each of them runs
        // even after canSp is already false.
        if(PTMBlock.isSolid(world, x, y+1, z)) canSp = false;
        if(!PTMWorld.isAnyPlayerNearbyLeve8(world, x, y+1, z)) canSp = false;
        if(PTMWorld.isAnyPlayerOnTransportNearby(world, x, y+1, z)) canSp = false;

        return canSp;
    }

    /**
     * Places one stationary electric bus at p, facing the same way as the entity.
     */
    public static void spawnSTBus(LevelAccessor world, BlockPos p, Entity entity)
    {
        // The coordinates from p are reused for the clearance check and for finding the spawned
        // bus afterwards.
        double x = p.m_123341_();
        double y = p.m_123342_();
        double z = p.m_123343_();

        // The rotation is 180 for NORTH, 90 for WEST and 270 for EAST. Any other facing, including
        // SOUTH, leaves it at 0.
        float rot = 0;
        if(PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if(PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if(PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        if(CanSpawnAtPoint(world, x, y, z))
        {
            // The entity is spawned with the tag "stationary".
            PTMEntity.spawnEntity(ModEntities.STATIONARY_ELECTRIC_BUS.get(), world, p,  rot,"stationary");

            // CanSpawnAtPoint has just found no Stationary within 6 blocks, so the bus found
            // within 4 is the one just spawned. The exists() guard skips the flag changes if no
            // bus is found.
            if (PTMEntity.exists(STElectricBus.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STElectricBus.class, 4, world, x, y, z);

                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRF = false;
                ((Stationary) ent).doorsOpenRB = false;
            }
        }
    }

    /**
     * Places a two-part long bus: the front at p and a rear part "end" blocks behind it along the
     * facing.
     */
    public static void spawnSTLongBus(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        double y = p.m_123342_();
        double z = p.m_123343_();
        double xBack = x;
        double zBack = z;

        float rot = 0;

        // This is the distance between the front and rear positions along the facing.
        int end = 11;
        // For example, facing NORTH from p = (100, 64, 200) gives rot 180 and a rear point of
        // (100.5, 64, 211). The 0.5 always goes on the axis across the vehicle.
        if(PTMEntity.getDirection(entity) == Direction.NORTH)
        {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + end;
        }
        else if(PTMEntity.getDirection(entity) == Direction.WEST)
        {
            rot = 90;
            xBack = x + end;
            zBack = z + 0.5;
        }
        else if(PTMEntity.getDirection(entity) == Direction.EAST)
        {
            rot = 270;
            xBack = x - end;
            zBack = z + 0.5;
        }
        else
        {
            xBack = x + 0.5;
            zBack = z - end;
        }
        BlockPos pBack = new BlockPos(xBack, y, zBack);

        // Both parts must be clear. The rear check takes its x and z from PTMCoords relative to
        // the entity, not from xBack and zBack.
        if(CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, PTMCoords.getX(-end, entity), y, PTMCoords.getZ(-end, entity)))
        {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_BUS_F.get(), world, p,  rot,"stationary");
            // Only the front part has its flags cleared afterwards; the rear part is left as
            // spawned.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_BUS_E.get(), world, pBack,  rot,"stationary");

            if (PTMEntity.exists(STLongBusF.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STLongBusF.class, 4, world, x, y, z);

                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRF = false;
                ((Stationary) ent).doorsOpenRB = false;
            }
        }
    }

    /**
     * Single-part trolleybus with the same rotation rules as spawnSTBus; it also clears pr besides
     * the engine and door flags.
     */
    public static void spawnSTOldTrolleybus(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        double y = p.m_123342_();
        double z = p.m_123343_();

        float rot = 0;
        if(PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if(PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if(PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        if(CanSpawnAtPoint(world, x, y, z))
        {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TROLLEYBUS.get(), world, p,  rot,"stationary");

            if (PTMEntity.exists(STOldTrolleybus.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STOldTrolleybus.class, 4, world, x, y, z);

                ((Stationary) ent).pr = false;
                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRF = false;
                ((Stationary) ent).doorsOpenRB = false;
            }
        }
    }
    /**
     * Same placement and flag clearing as spawnSTOldTrolleybus, using the newer trolleybus entity.
     */
    public static void spawnSTNewTrolleybus(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        double y = p.m_123342_();
        double z = p.m_123343_();

        float rot = 0;
        if(PTMEntity.getDirection(entity) == Direction.NORTH) rot = 180;
        else if(PTMEntity.getDirection(entity) == Direction.WEST) rot = 90;
        else if(PTMEntity.getDirection(entity) == Direction.EAST) rot = 270;

        if(CanSpawnAtPoint(world, x, y, z))
        {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_NEW_TROLLEYBUS.get(), world, p,  rot,"stationary");

            if (PTMEntity.exists(STNewTrolleybus.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STNewTrolleybus.class, 4, world, x, y, z);

                ((Stationary) ent).pr = false;
                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRB = false;
                ((Stationary) ent).doorsOpenRF = false;
            }
        }
    }

    /**
     * Two-part long trolleybus, laid out like spawnSTLongBus with an 11-block offset.
     */
    public static void spawnSTLongTrolleybus(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        double y = p.m_123342_();
        double z = p.m_123343_();
        double xBack = x;
        double zBack = z;

        float rot = 0;

        int end = 11;
        if(PTMEntity.getDirection(entity) == Direction.NORTH)
        {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + end;
        }
        else if(PTMEntity.getDirection(entity) == Direction.WEST)
        {
            rot = 90;
            xBack = x + end;
            zBack = z + 0.5;
        }
        else if(PTMEntity.getDirection(entity) == Direction.EAST)
        {
            rot = 270;
            xBack = x - end;
            zBack = z + 0.5;
        }
        else
        {
            xBack = x + 0.5;
            zBack = z - end;
        }
        BlockPos pBack = new BlockPos(xBack, y, zBack);

        if(CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, PTMCoords.getX(-end, entity), y, PTMCoords.getZ(-end, entity)))
        {
            // The front spawns at p and the rear at pBack, both with the same rotation.
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_F.get(), world, p,  rot,"stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_LONG_TROLLEYBUS_E.get(), world, pBack,  rot,"stationary");

            if (PTMEntity.exists(STLongTrolleybusF.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STLongTrolleybusF.class, 4, world, x, y, z);

                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRF = false;
                ((Stationary) ent).doorsOpenRB = false;
            }
            // The rear part is looked up around xBack and zBack, not around p, and only its pr
            // flag is cleared.
            if (PTMEntity.exists(STLongTrolleybusE.class, 4, world, xBack, y, zBack))
            {
                Entity ent = PTMEntity.getNearest(STLongTrolleybusE.class, 4, world, xBack, y, zBack);
                ((Stationary) ent).pr = false;
            }
        }
    }

    /**
     * Two-part old tram. It sits one block lower than p and has a 10-block front-to-rear offset.
     */
    public static void spawnSTOldTram(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        // Lowering y here also lowers the rear point, the clearance checks and the front position
        // rebuilt below.
        double y = p.m_123342_()-1;
        double z = p.m_123343_();
        double xBack = x;
        double zBack = z;

        float rot = 0;

        int end = 10;
        if(PTMEntity.getDirection(entity) == Direction.NORTH)
        {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + end;
        }
        else if(PTMEntity.getDirection(entity) == Direction.WEST)
        {
            rot = 90;
            xBack = x + end;
            zBack = z + 0.5;
        }
        else if(PTMEntity.getDirection(entity) == Direction.EAST)
        {
            rot = 270;
            xBack = x - end;
            zBack = z + 0.5;
        }
        else
        {
            xBack = x + 0.5;
            zBack = z - end;
        }
        BlockPos pBack = new BlockPos(xBack, y, zBack);

        // p is rebuilt with the lowered y so the front spawns at the same height as the rear.
        p = new BlockPos(x, y, z);

        if(CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, PTMCoords.getX(-end, entity), y, PTMCoords.getZ(-end, entity)))
        {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_F.get(), world, p,  rot,"stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_OLD_TRAM_E.get(), world, pBack,  rot,"stationary");

            // Only the front part has pr, engine and door flags cleared; the rear is not touched.
            if (PTMEntity.exists(STOldTramF.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STOldTramF.class, 4, world, x, y, z);

                ((Stationary) ent).pr = false;
                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRF = false;
                ((Stationary) ent).doorsOpenRB = false;
            }
        }
    }

    /**
     * Same layout as spawnSTOldTram: one block lower and a 10-block offset, using the modern tram
     * entities.
     */
    public static void spawnSTModernTram(LevelAccessor world, BlockPos p, Entity entity)
    {
        double x = p.m_123341_();
        double y = p.m_123342_()-1;
        double z = p.m_123343_();
        double xBack = x;
        double zBack = z;

        float rot = 0;

        int end = 10;
        if(PTMEntity.getDirection(entity) == Direction.NORTH)
        {
            rot = 180;
            xBack = x + 0.5;
            zBack = z + end;
        }
        else if(PTMEntity.getDirection(entity) == Direction.WEST)
        {
            rot = 90;
            xBack = x + end;
            zBack = z + 0.5;
        }
        else if(PTMEntity.getDirection(entity) == Direction.EAST)
        {
            rot = 270;
            xBack = x - end;
            zBack = z + 0.5;
        }
        else
        {
            xBack = x + 0.5;
            zBack = z - end;
        }
        BlockPos pBack = new BlockPos(xBack, y, zBack);

        // p is rebuilt with the lowered y, as in spawnSTOldTram.
        p = new BlockPos(x, y, z);

        if(CanSpawnAtPoint(world, x, y, z) && CanSpawnAtPoint(world, PTMCoords.getX(-end, entity), y, PTMCoords.getZ(-end, entity)))
        {
            PTMEntity.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_F.get(), world, p,  rot,"stationary");
            PTMEntity.spawnEntity(ModEntities.STATIONARY_MODERN_TRAM_E.get(), world, pBack,  rot,"stationary");

            if (PTMEntity.exists(STModernTramF.class, 4, world, x, y, z))
            {
                Entity ent = PTMEntity.getNearest(STModernTramF.class, 4, world, x, y, z);

                ((Stationary) ent).pr = false;
                ((Stationary) ent).engine = false;
                ((Stationary) ent).doorsOpenRB = false;
                ((Stationary) ent).doorsOpenRF = false;
            }
        }
    }

    /**
     * Returns false if any Stationary or Transport entity lies within 6 blocks of the point. The
     * stationary spawners use this check for the front position and, for two-part vehicles, the
     * rear one.
     */
    public static boolean CanSpawnAtPoint(LevelAccessor world, double x, double y, double z)
    {
        int range = 6;

        return !PTMEntity.exists(Stationary.class, range, world, x, y, z) && !PTMEntity.exists(Transport.class, range, world, x, y, z);
    }
}
