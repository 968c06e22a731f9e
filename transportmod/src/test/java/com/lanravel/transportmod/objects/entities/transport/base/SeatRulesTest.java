/*
 * Checks two other ways to board a train seat: a card whose balance in the player's persistent
 * data drops by one per ride and plays a failure sound at zero, and a registered free line that
 * seats a player without a card on run A but refuses on run D. Each attempt goes through boards,
 * which leaves the player off the seat again afterwards.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.items.Card;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Other ways on board: a travel card pays one ride, a free line needs nothing; area x=1200. */
class SeatRulesTest {
    /**
     * Takes the first seat in a box 4 blocks across x around the given spawn x; get(0) throws if
     * nothing was spawned there.
     */
    static TrSeat seat(StandInLoader.Game g, int x) {
        return g.level.m_6443_(TrSeat.class, new AABB(x - 2, 0, -1, x + 2, 256, 1), e -> true).get(0);
    }

    /**
     * True only if, after the interaction, the player is riding this very seat; the last step runs
     * either way, so each call starts alike.
     */
    static boolean boards(StandInLoader.Game g, TrSeat seat) {
        g.player.m_36157_(seat, InteractionHand.MAIN_HAND);
        boolean on = g.player.m_20202_() == seat;
        g.player.m_8127_();
        return on;
    }

    @Test
    void aCardPaysOneRideAndAnEmptyCardRefuses() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_6021_(1200.5, 65, 0.5);
        ATrainF.spawn("0", g.level, 1200, 65, 4, Direction.SOUTH, false);
        TrSeat seat = seat(g, 1200);
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CARD.get()));

        // The balance is text with a leading #: from #3 one ride leaves #2, which is read back as
        // 2.0 once the # is dropped.
        g.player.getPersistentData().m_128359_(Card.name, "#3");
        assertTrue(boards(g, seat));
        assertEquals(2.0, Double.parseDouble(g.player.getPersistentData().m_128461_(Card.name).replace("#", "")));

        g.player.getPersistentData().m_128359_(Card.name, "#0");
        // Counting the sounds first means only the sounds from this refused attempt are searched.
        int sounds = g.level.playedSounds.size();
        assertFalse(boards(g, seat));
        assertTrue(g.level.playedSounds.subList(sounds, g.level.playedSounds.size()).stream()
                .anyMatch(s -> s.sound() == ModSounds.CARD_FAIL.get()));
        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void aFreeLineTakesAnyoneButNotOnADepotRun() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_6021_(1220.5, 65, 0.5);
        ATrainF.spawn("0", g.level, 1220, 65, 4, Direction.SOUTH, false);
        // This id lets setLineWithSameID reach every part of this train.
        int id = g.level.m_6443_(ATrainF.class, new AABB(1218, 0, 0, 1222, 256, 8), e -> true).get(0).f_19848_;
        TrSeat seat = seat(g, 1220);
        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        TransportLine free = new TransportLine(0, 9917, "17", "train", "A", "B", "", "", true,
                0, 0, 0, 0, 0, "", false, true, false, "");
        // The line goes into a shared static list, so finally takes it out again even if an
        // assertion fails.
        PTMStaticData.transport_lines.add(free);
        try {
            VehicleB.setLineWithSameID("9917#A", g.level, 1220, 65, 0, id);
            assertTrue(boards(g, seat));
            VehicleB.setLineWithSameID("9917#D", g.level, 1220, 65, 0, id);
            // Earlier messages are skipped, so get(before) is the first one the refusal sent.
            int before = g.player.getReceivedMessages().size();
            assertFalse(boards(g, seat));
            assertTrue(g.player.getReceivedMessages().get(before).getString().contains("no_ticket"));
        } finally {
            PTMStaticData.transport_lines.remove(free);
        }
    }
}
