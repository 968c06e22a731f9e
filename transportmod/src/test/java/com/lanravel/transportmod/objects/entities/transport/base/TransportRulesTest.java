/*
 * Spawns two trains side by side and checks that setLineWithSameID and removeWithSameID, given the
 * id of one train's front part, change every part carrying that id and leave the other train as it
 * was spawned. A second test shows that despawning one ATrainE part leaves its front part in
 * place, unless the player is holding the vehicle remover, in which case the front goes too.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The parts of one vehicle share an id: a line or a removal reaches all of them and no other; area x=1160-1190. */
class TransportRulesTest {
    /**
     * The box is 4 blocks across x but reaches far along z, so parts behind the spawn point are
     * included while the train 10 blocks away stays outside.
     */
    static List<Transport> parts(StandInLoader.Game g, int x) {
        return g.level.m_6443_(Transport.class, new AABB(x - 2, 0, -30, x + 2, 256, 15), e -> true);
    }

    @Test
    void lineAndRemovalReachOnlyThePartsWithTheSameId() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        g.player.m_6021_(1165.5, 65, 0.5);
        ATrainF.spawn("0", g.level, 1160, 65, 4, Direction.SOUTH, false);
        ATrainF.spawn("0", g.level, 1170, 65, 4, Direction.SOUTH, false);
        int id = parts(g, 1160).get(0).f_19848_;
        // The two spawns must have different ids, or the checks below could not tell the trains
        // apart.
        assertNotEquals(id, parts(g, 1170).get(0).f_19848_);

        VehicleB.setLineWithSameID("5#A", g.level, 1160, 65, 0, id);
        assertTrue(parts(g, 1160).stream().allMatch(t -> t.line.equals("5#A")));
        assertTrue(parts(g, 1170).stream().allMatch(t -> t.line.equals("0")));

        // The list is taken before removal, so the check afterwards looks at these same objects
        // rather than at a new search.
        List<Transport> removed = parts(g, 1160);
        VehicleB.removeWithSameID(g.level, 1160, 65, 0, id);
        assertTrue(removed.stream().allMatch(t -> t.m_213877_()));
        assertTrue(parts(g, 1170).stream().noneMatch(t -> t.m_213877_()));
    }

    /** The remover's other branch: a part that goes while the nearest player holds the remover takes its vehicle along. */
    static <T extends Transport> T part(StandInLoader.Game g, Class<T> type, int x) {
        return g.level.m_6443_(type, new AABB(x - 2, 0, -30, x + 2, 256, 15), e -> true).get(0);
    }

    @Test
    void aPartRemovedNearThePlayerHoldingTheRemoverTakesItsWholeVehicle() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_6021_(1185.5, 65, 0.5);
        ATrainF.spawn("0", g.level, 1180, 65, 4, Direction.SOUTH, false);
        ATrainF.spawn("0", g.level, 1190, 65, 4, Direction.SOUTH, false);

        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // With no remover in hand, despawning the ATrainE part at 1190 must leave that train's
        // front part in place.
        PTMEntity.despawn(part(g, ATrainE.class, 1190));
        assertFalse(part(g, ATrainF.class, 1190).m_213877_());

        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.VEHICLE_REMOVER.get()));
        try {
            ATrainF front = part(g, ATrainF.class, 1180);
            // The front is fetched before this call, so the assertion can check that the same
            // object was removed along with the despawned part.
            PTMEntity.despawn(part(g, ATrainE.class, 1180));
            assertTrue(front.m_213877_());
        } finally {
            // The hand is reset even when the assertion fails.
            g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }
}
