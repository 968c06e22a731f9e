/*
 * Checks VehicleC's spawn gate, its despawn rule and its check for a car ahead, against entities
 * placed in a started game. Each test starts its own game and gets its entities through spawn.
 * spawn places each one with PTMEntity.spawnEntity and then finds it again by type.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** VehicleC's spawn and despawn rules, which every vehicle item rests on, and a traffic car's blocker; area x=1140. */
class VehicleCRulesTest {
    /**
     * Searches a box 0.2 blocks wide around the point; get(0) throws on an empty result, so a
     * spawn that did not happen stops the test here.
     */
    static Entity spawn(StandInLoader.Game g, net.minecraft.world.entity.EntityType<?> type, double x, double y, double z) {
        PTMEntity.spawnEntity(type, g.level, x, y, z, 0.0F, "rules");
        return g.level.m_6443_(Entity.class, new AABB(x - 0.1, y - 0.1, z - 0.1, x + 0.1, y + 0.1, z + 0.1),
                e -> e.m_6095_() == type).get(0);
    }

    @Test
    void aSeatOrVehicleWithinSixBlocksBlocksASpawn() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        assertTrue(VehicleC.canSpawn(g.level, 1140, 65, -40));
        spawn(g, ModEntities.TR_SEAT.get(), 1140.5, 66, -39.5);
        // The seat is at z -39.5, and the check one block up is at y 66, level with it: 4.5 blocks
        // away is refused and 7.5 is allowed.
        assertFalse(VehicleC.canSpawn(g.level, 1140, 65, -35));
        assertTrue(VehicleC.canSpawn(g.level, 1140, 65, -32));
        // The check is made one block above the given point.
        assertTrue(VehicleC.canSpawn(g.level, 1140, 72, -39));
        // From y 72 the check point is 73, seven above the seat, and allowed; from 70 it is 71,
        // five above, and refused.
        assertFalse(VehicleC.canSpawn(g.level, 1140, 70, -39));
    }

    @Test
    void despawnTakesWhatNoPlayerIsNearButNeverAParkedVehicle() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_6021_(1140.5, 65, 0.5);
        Entity near = spawn(g, ModEntities.TR_SEAT.get(), 1140.5, 65, 20.5);
        Entity far = spawn(g, ModEntities.TR_SEAT.get(), 1140.5, 65, 60.5);
        Entity parked = spawn(g, ModEntities.STATIONARY_ELECTRIC_BUS.get(), 1150.5, 65, 70.5);
        // Range 40 from the player at z 0.5: the seat 20 away stays, the one 60 away goes, and the
        // parked bus about 71 away stays anyway.
        VehicleC.Despawn(near, 40);
        VehicleC.Despawn(far, 40);
        VehicleC.Despawn(parked, 40);
        assertFalse(near.m_213877_());
        assertTrue(far.m_213877_());
        assertFalse(parked.m_213877_());
    }

    @Test
    void aCarAheadGoingTheSameWayAcrossSouthStillBlocks() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        Entity car = spawn(g, ModEntities.SEDAN_WHITE.get(), 1140.5, 65, 100.5);
        Entity ahead = spawn(g, ModEntities.SEDAN_RED.get(), 1140.5, 65, 105.5);
        // Yaws 355 and 5 lie on either side of 0 and must count as the same direction.
        car.m_146922_(355);
        ahead.m_146922_(5);
        assertTrue(VehicleC.isAnotherInFront(car), "headings 355 and 5 are 10 degrees apart");
        ahead.m_146922_(180);
        assertFalse(VehicleC.isAnotherInFront(car), "an oncoming car does not block");
    }
}
