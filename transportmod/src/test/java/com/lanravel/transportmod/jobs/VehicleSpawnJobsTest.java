/*
 * Runs a live game through StandInLoader to check what vehicle items, tickets, cards, the remover
 * and spawn messages do in the world. Each test builds its scene with at(), which starts a game,
 * lays a stone floor and stands the player on it. Some tests then lay rails with rails(). click()
 * fires one right-click with a chosen stack and hands the queued packets to the server within the
 * same call. near() then collects entities by class around a point so the assertions can check
 * their count, height, id, seats, fuel or state. Each scene uses its own x or z area.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.ElectricBusMessage;
import com.lanravel.transportmod.network.spawning.LongBusMessage;
import com.lanravel.transportmod.network.spawning.LongTrolleybusMessage;
import com.lanravel.transportmod.network.spawning.ModernTramMessage;
import com.lanravel.transportmod.network.spawning.NewTrolleybusMessage;
import com.lanravel.transportmod.network.spawning.OldTramMessage;
import com.lanravel.transportmod.network.spawning.OldTrolleybusMessage;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.seats.SkwSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TrSeat;
import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat180;
import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.items.Card;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.network.simple.ChannelBase;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/** Spawn, park, board, take the cab of and remove vehicles; area around x=1000-1120 and 1300-1340, z=0. */
class VehicleSpawnJobsTest {
    /**
     * Starts the mod by the full name of its main class. Every at() call comes through here, so
     * each scene begins with its own start call.
     */
    static StandInLoader.Game game() throws Exception {
        return StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** A stone floor at y=64 (and a block to click), the player facing south at x, z. */
    static StandInLoader.Game at(int x, int z) throws Exception {
        // The floor reaches 30 blocks north and 12 blocks south of z, and 4 blocks east and west
        // of x. For z=0 that covers z from -30 to 12, which takes in rails laid from z=-28 to 12
        // and train parts found near z=-15.
        StandInLoader.Game g = game();
        for (int i = x - 4; i <= x + 4; i++)
            for (int k = z - 30; k <= z + 12; k++)
                g.level.m_7731_(new BlockPos(i, 64, k), Blocks.f_50069_.m_49966_(), 3);
        g.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // The player stands at the block centre, x+0.5 and z+0.5, on top of the floor at y=64. Yaw
        // 0 makes the player face south, towards the positive z where the tests click.
        g.player.m_7678_(x + 0.5, 65, z + 0.5, 0.0F, 0.0F);
        return g;
    }

    /** A line of rails on the floor at x from z0 to z1; returns the rail at z. */
    static BlockPos rails(StandInLoader.Game g, int x, int z0, int z1, int z) {
        // Both ends are included, so z0=-28 and z1=12 lay 41 rails at y=65 on the floor. The
        // returned position is the rail the caller then clicks.
        for (int k = z0; k <= z1; k++)
            g.level.m_7731_(new BlockPos(x, 65, k), ModBlocks.RAIL.get().m_49966_(), 3);
        return new BlockPos(x, 65, z);
    }

    /** Right-clicks the top of the block at pos with a held stack of count items, as the client does; the server takes it as its next tick starts. */
    static ItemStack click(StandInLoader.Game g, Item item, int count, BlockPos pos, Direction face) {
        // The stack goes into the main hand before the use, so the use is made with it. The method
        // returns the main-hand stack after delivery, which shows what the spawn left: two tram
        // items come back as one.
        ItemStack stack = new ItemStack(item, count);
        g.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // The hit point is the block centre. For the floor block (1000, 64, 4) that is (1000.5,
        // 64.5, 4.5). The face argument picks the clicked side: UP for floor and rails, DOWN for
        // the underside of a skyway rail.
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
        StandInLoader.tick(g, 1);
        Minecraft.m_91087_().f_91072_.m_233732_(Minecraft.m_91087_().f_91074_, InteractionHand.MAIN_HAND, hit);
        // Packets the use queued are delivered here, so the server acts on them before click()
        // returns and the caller can look for the vehicle at once.
        ChannelBase.deliverToServer();
        return g.player.m_21205_();
    }

    /**
     * The box runs r blocks each way in x and z and spans y from 0 to 256. Its predicate accepts
     * every entity, so only the class narrows the result. For example, r=3 around (1000.5, 4.5)
     * spans x 997.5 to 1003.5 and z 1.5 to 7.5.
     */
    static <T extends Entity> List<T> near(StandInLoader.Game g, Class<T> type, double x, double z, double r) {
        return g.level.m_6443_(type, new AABB(x - r, 0, z - r, x + r, 256, z + r), e -> true);
    }

    /**
     * Two tram items are used on the floor top at (1000, 64, 4). Exactly one ModernTramF must
     * stand there at y=65, one block above the clicked block, on line "0". At least four transport
     * parts must share its id, its seats must include exactly one TramSeat180, and one item must
     * remain in the hand.
     */
    @Test
    void tramItemSpawnsTheTramOneBlockAboveTheClickAndIsConsumed() throws Exception {
        StandInLoader.Game g = at(1000, 0);
        BlockPos ground = new BlockPos(1000, 64, 4);
        ItemStack held = click(g, ModItems.MODERN_TRAM.get(), 2, ground, Direction.UP);

        List<ModernTramF> trams = near(g, ModernTramF.class, 1000.5, 4.5, 3);
        assertEquals(1, trams.size());
        ModernTramF tram = trams.get(0);
        assertEquals(65.0, tram.m_20186_());
        assertEquals("0", tram.line);
        // Parts are gathered within 30 blocks and matched on the same field as the front tram, the
        // one the message calls the tram's id.
        long parts = near(g, Transport.class, 1000.5, 0, 30).stream().filter(t -> t.f_19848_ == tram.f_19848_).count();
        assertTrue(parts >= 4, "bodies and bogies share the tram's id: " + parts);
        assertFalse(near(g, Seat.class, 1000.5, 0, 30).isEmpty());
        assertEquals(1, near(g, TramSeat180.class, 1000.5, 0, 30).size(), "seat 211 faces backwards");
        assertEquals(1, held.m_41613_());

        // On a ticket machine (sneaking, so the machine's own use stands aside) the item spawns
        // nothing and stays in the hand.
        BlockPos machine = new BlockPos(1003, 65, -20);
        // The machine stands on the floor at y=65, well north of the tram, so the 5-block check
        // around it cannot meet the first tram.
        g.level.m_7731_(machine, ModBlocks.TICKET_MACHINE.get().m_49966_(), 3);
        g.player.m_20260_(true);
        try {
            held = click(g, ModItems.MODERN_TRAM.get(), 2, machine, Direction.UP);
        } finally {
            g.player.m_20260_(false);
        }
        // Both items of the new stack of 2 remain, so this use took nothing.
        assertEquals(2, held.m_41613_());
        assertTrue(near(g, Transport.class, 1003.5, -20, 5).isEmpty());
    }

    /**
     * The Ctrl key is held while a tram and a long trolleybus are placed. The tram must come out
     * as a stationary STModernTramF at the click with an STModernTramE about ten blocks north, and
     * no running ModernTramF within 10 blocks. The parked front's engine must be off, and one
     * STLongTrolleybusE must stand near x=1340. The parked front is checked again after 40 ticks.
     */
    @Test
    void ctrlPlacesAParkedTramInsteadOfARunningOne() throws Exception {
        StandInLoader.Game g = at(1020, 0);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        try {
            click(g, ModItems.MODERN_TRAM.get(), 1, new BlockPos(1020, 64, 4), Direction.UP);
            click(at(1340, 0), ModItems.LONG_TROLLEYBUS.get(), 1, new BlockPos(1340, 64, 4), Direction.UP);
        } finally {
            // The key is released in the finally block, so a failing click cannot leave Ctrl held.
            InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        }
        assertEquals(1, near(g, STModernTramF.class, 1020, 4, 3).size());
        // The rear is looked for at z=-6, ten blocks behind the front at z=4.
        assertEquals(1, near(g, STModernTramE.class, 1020, -6, 3).size());
        assertTrue(near(g, ModernTramF.class, 1020, 0, 10).isEmpty());
        STModernTramF parked = near(g, STModernTramF.class, 1020, 4, 3).get(0);
        assertFalse(parked.engine);
        assertEquals(1, near(g, STLongTrolleybusE.class, 1340.5, 0, 30).size());
        StandInLoader.tick(g, 40);
        assertFalse(parked.m_213877_());
    }

    /**
     * Three train items are used on the rail at z=4 of a line from z=-28 to 12. The front ATrainF
     * must appear there and one ATrainE near z=-15, about 19 blocks back, with the same id. There
     * must be two TrDriverSeat entities within 15 blocks of z=-5, the line must be "0", and one
     * item must have been used.
     */
    @Test
    void trainItemSpawnsTheWholeTrainSet() throws Exception {
        StandInLoader.Game g = at(1040, 0);
        ItemStack held = click(g, ModItems.TRAIN_A.get(), 3, rails(g, 1040, -28, 12, 4), Direction.UP);

        ATrainF front = near(g, ATrainF.class, 1040.5, 4, 3).get(0);
        assertEquals(1, near(g, ATrainE.class, 1040.5, -15, 3).size());
        assertEquals(front.f_19848_, near(g, ATrainE.class, 1040.5, -15, 3).get(0).f_19848_);
        assertEquals(2, near(g, TrDriverSeat.class, 1040.5, -5, 15).size());
        assertEquals("0", front.line);
        assertEquals(2, held.m_41613_());

        // With that train 32 blocks behind the player the spawn is refused, and the item stays.
        g.player.m_7678_(1040.5, 65, 20.5, 0.0F, 0.0F);
        // This targets the last rail, at z=12, close to the player. Only the original ATrainF may
        // stand within 30 blocks, and the new stack must keep its count of 2.
        held = click(g, ModItems.TRAIN_A.get(), 2, new BlockPos(1040, 65, 12), Direction.UP);
        assertEquals(1, near(g, ATrainF.class, 1040.5, 0, 30).size());
        assertEquals(2, held.m_41613_());
    }

    /**
     * A skyway item is used on the underside of a skyway rail at y=72. One Skyway cabin must hang
     * there at y=67.5, which is 72 minus 4.5. Its persistent "TargetSpeed" must equal
     * TransportConfig.city_driving_speed, and it must carry one SkwSeat.
     */
    @Test
    void skywayItemHangsACabinBelowTheRail() throws Exception {
        StandInLoader.Game g = at(1060, 0);
        BlockPos rail = new BlockPos(1060, 72, 4);
        g.level.m_7731_(rail, ModBlocks.SKW_RAIL.get().m_49966_(), 3);
        click(g, ModItems.SKYWAY_ITEM.get(), 1, rail, Direction.DOWN);

        List<Skyway> cabins = near(g, Skyway.class, 1060.5, 4, 2);
        assertEquals(1, cabins.size());
        assertEquals(72 - 4.5, cabins.get(0).m_20186_());
        assertEquals(TransportConfig.city_driving_speed, cabins.get(0).getPersistentData().m_128459_("TargetSpeed"));
        assertEquals(1, near(g, SkwSeat.class, 1060.5, 4, 2).size());
    }

    /**
     * A seat of a spawned train is used twice. With the hand cleared, the player stays unseated
     * and gets exactly one new message containing "no_ticket". With three valid tickets, the
     * player rides the seat, two tickets remain, a TICKET_NOT_VALID stack turns up in the
     * inventory, and PAPER_TICKET_USED plays.
     */
    @Test
    void boardingTakesATicketOrSaysNoTicket() throws Exception {
        StandInLoader.Game g = at(1080, 0);
        click(g, ModItems.TRAIN_A.get(), 1, rails(g, 1080, -28, 12, 4), Direction.UP);
        // A 1-block radius around x=1080.5, z=0 picks the seat nearest the player's own spot.
        TrSeat seat = near(g, TrSeat.class, 1080.5, 0, 1).get(0);

        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // The message count taken before the use lets the check read only the message this use
        // added, found at index before.
        int before = g.player.getReceivedMessages().size();
        g.player.m_36157_(seat, InteractionHand.MAIN_HAND);
        assertNull(g.player.m_20202_());
        assertEquals(before + 1, g.player.getReceivedMessages().size());
        assertTrue(g.player.getReceivedMessages().get(before).getString().contains("no_ticket"));

        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TICKET_VALID.get(), 3));
        // The sound list is sliced from this index, so sounds played while the train spawned do
        // not count.
        int sounds = g.level.playedSounds.size();
        g.player.m_36157_(seat, InteractionHand.MAIN_HAND);
        assertSame(seat, g.player.m_20202_());
        assertEquals(2, g.player.m_21205_().m_41613_());
        // Indexes 0 to 35 cover the 36 main inventory slots, hotbar included, where the used
        // ticket may land.
        assertTrue(java.util.stream.IntStream.range(0, 36).anyMatch(i ->
                g.player.m_150109_().m_8020_(i).m_41720_() == ModItems.TICKET_NOT_VALID.get()));
        assertTrue(g.level.playedSounds.subList(sounds, g.level.playedSounds.size()).stream()
                .anyMatch(s -> s.sound() == ModSounds.PAPER_TICKET_USED.get()));
        g.player.m_8127_();
    }

    /**
     * A card holding "#10" is used on a skyway cabin. Its stored text must become "#9.0", one ride
     * less, and the player must end up riding a SkwSeat, not the cabin entity itself.
     */
    @Test
    void aCardPaysForTheSkywayCabinAndSeatsThePlayer() throws Exception {
        StandInLoader.Game g = at(1160, 0);
        BlockPos rail = new BlockPos(1160, 72, 4);
        g.level.m_7731_(rail, ModBlocks.SKW_RAIL.get().m_49966_(), 3);
        click(g, ModItems.SKYWAY_ITEM.get(), 1, rail, Direction.DOWN);
        Skyway cabin = near(g, Skyway.class, 1160.5, 4, 2).get(0);

        Card.set("#10", g.player);
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CARD.get()));
        g.player.m_36157_(cabin, InteractionHand.MAIN_HAND);
        // The expected text is "#9.0" rather than "#9", so the value comes back written as a
        // decimal.
        assertEquals("#9.0", com.lanravel.transportmod.core.base.PTMEntity.getTextNBT(Card.name, g.player), "one ride is taken");
        assertTrue(g.player.m_20202_() instanceof SkwSeat, "and the player sits in the cabin");
        g.player.m_8127_();
    }

    /**
     * A new trolleybus is spawned and given three ticks. Exactly two plain TrolleybusSeat entities
     * within 12 blocks must each have the bus's yaw, within 0.01.
     */
    @Test
    void trolleybusSeatsFaceTheirBusWhereverTheyStand() throws Exception {
        // One seat stands at x = 1390.00: "90" is in its coordinates, not in its variant name.
        StandInLoader.Game g = at(1389, 0);
        click(g, ModItems.NEW_TROLLEYBUS.get(), 1, new BlockPos(1389, 64, 4), Direction.UP);
        StandInLoader.tick(g, 3);
        NewTrolleybus bus = near(g, NewTrolleybus.class, 1389.5, 4, 2).get(0);
        // Comparing the exact class drops subclasses of TrolleybusSeat, so only the two plain
        // seats are compared with the bus.
        List<TrolleybusSeat> seats = near(g, TrolleybusSeat.class, 1389.5, 0, 12).stream().filter(s -> s.getClass() == TrolleybusSeat.class).toList();
        assertEquals(2, seats.size());
        for (TrolleybusSeat seat : seats)
            assertEquals(bus.m_146908_(), seat.m_146908_(), 0.01, "the seat at x = " + seat.m_20185_());
    }

    /**
     * A train is spawned, and the player moves to (1110.5, 65, 20.5) before three ticks pass. The
     * front driver seat near z=8 must then carry a Driver. After the player uses that seat, the
     * player must be its only passenger. Three ticks later, no Driver may remain within 5 blocks.
     */
    @Test
    void anNpcDriverSitsUntilThePlayerTakesTheDriverSeat() throws Exception {
        StandInLoader.Game g = at(1100, 0);
        click(g, ModItems.TRAIN_A.get(), 1, rails(g, 1100, -28, 12, 4), Direction.UP);
        g.player.m_6021_(1110.5, 65, 20.5);
        StandInLoader.tick(g, 3);
        TrDriverSeat cab = near(g, TrDriverSeat.class, 1100.5, 8, 2).get(0);
        assertTrue(cab.m_20197_().get(0) instanceof Driver);

        g.player.m_36157_(cab, InteractionHand.MAIN_HAND);
        assertSame(cab, g.player.m_20202_());
        assertEquals(List.of(g.player), cab.m_20197_());
        StandInLoader.tick(g, 3);
        assertTrue(near(g, Driver.class, 1100.5, 8, 5).isEmpty(), "the NPC driver gives way to the player");
        g.player.m_8127_();
    }

    /**
     * A black sedan is placed on the floor at (1140, 0) and given fuel 30. A motorbike is then set
     * on a stone block just south of it and a red sedan on one just north, both one block up. The
     * first sedan must keep 30, every other car there must hold PTMStaticData.start_fuel, and
     * three cars must stand within 3 blocks.
     */
    @Test
    void aCarPlacedOnAKerbBesideAParkedCarGetsTheStartFuelNotTheParkedCar() throws Exception {
        StandInLoader.Game g = at(1140, 0);
        click(g, ModItems.CAR_SEDAN_BLACK.get(), 1, new BlockPos(1140, 64, 0), Direction.UP);
        RidableCar parked = near(g, RidableCar.class, 1140, 0, 1).get(0);
        // A known fuel of 30 lets the final check tell whether placing the later cars wrote to
        // this car.
        parked.fuel = 30;

        // A kerb one block up right beside the parked car; a motorbike, then a sedan, is put on it.
        g.level.m_7731_(new BlockPos(1140, 65, 1), Blocks.f_50069_.m_49966_(), 3);
        click(g, ModItems.CAR_MOTORBIKE.get(), 1, new BlockPos(1140, 65, 1), Direction.UP);
        g.level.m_7731_(new BlockPos(1140, 65, -1), Blocks.f_50069_.m_49966_(), 3);
        click(g, ModItems.CAR_SEDAN_RED.get(), 1, new BlockPos(1140, 65, -1), Direction.UP);

        assertEquals(30, parked.fuel, "the parked car keeps its fuel");
        // Every car in the 3-block box other than the parked one must be one of the two new cars.
        for (RidableCar car : near(g, RidableCar.class, 1140, 0, 3))
            if (car != parked) assertEquals(PTMStaticData.start_fuel, car.fuel, "the new car gets the start fuel");
        assertEquals(3, near(g, RidableCar.class, 1140, 0, 3).size());
    }

    /**
     * The remover is used three ways: directly on a skyway cabin, in the air near a tram, and on a
     * floor block near a sedan. Each time 25 ticks pass before the area is checked for what is
     * left.
     */
    @Test
    void theRemoverTakesASkywayCabinATramAndASedanAway() throws Exception {
        StandInLoader.Game g = at(1120, 0);
        BlockPos rail = new BlockPos(1120, 72, 4);
        g.level.m_7731_(rail, ModBlocks.SKW_RAIL.get().m_49966_(), 3);
        click(g, ModItems.SKYWAY_ITEM.get(), 1, rail, Direction.DOWN);
        Skyway cabin = near(g, Skyway.class, 1120.5, 4, 2).get(0);

        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.VEHICLE_REMOVER.get()));
        g.player.m_36157_(cabin, InteractionHand.MAIN_HAND);
        StandInLoader.tick(g, 25);
        assertTrue(cabin.m_213877_());
        // The cabin's seat must be gone with it; no SkwSeat may stay within 5 blocks.
        assertTrue(near(g, SkwSeat.class, 1120.5, 4, 5).isEmpty());

        // Used in the air beside a tram: all its parts and seats go.
        click(at(1300, 0), ModItems.MODERN_TRAM.get(), 1, new BlockPos(1300, 64, 4), Direction.UP);
        assertFalse(near(g, Transport.class, 1300.5, 0, 15).isEmpty());
        ItemStack remover = new ItemStack(ModItems.VEHICLE_REMOVER.get());
        g.player.m_21008_(InteractionHand.MAIN_HAND, remover);
        // The item is used through the player's own field rather than click(), so no block is hit
        // and the use is made in the air.
        g.player.f_8941_.m_6261_(g.player, g.level, remover, InteractionHand.MAIN_HAND);
        StandInLoader.tick(g, 25);
        assertTrue(near(g, Transport.class, 1300.5, 0, 15).isEmpty());
        assertTrue(near(g, Seat.class, 1300.5, 0, 15).isEmpty());

        // Used on a block beside a sedan: the sedan goes.
        click(at(1320, 0), ModItems.CAR_SEDAN_BLACK.get(), 1, new BlockPos(1320, 64, 4), Direction.UP);
        assertEquals(1, near(g, RidableCar.class, 1320.5, 4, 5).size());
        // The click lands on (1322, 64, 0), two blocks east of the sedan and four blocks north of
        // it, not on the car itself.
        click(g, ModItems.VEHICLE_REMOVER.get(), 1, new BlockPos(1322, 64, 0), Direction.UP);
        StandInLoader.tick(g, 25);
        assertTrue(near(g, RidableCar.class, 1320.5, 4, 5).isEmpty());
    }

    /**
     * Old tram, old trolleybus and electric bus items spawn their vehicles near the player at
     * z=20004. Then seven spawn messages are sent by hand for (1300, 65, 20004). Once they are
     * delivered, no Transport may stand within 30 blocks of that point.
     */
    @Test
    void aVehicleItemSpawnsWithinReachButARequestForAFarBlockSpawnsNothing() throws Exception {
        StandInLoader.Game g = at(1000, 20000);
        click(g, ModItems.OLD_TRAM.get(), 1, new BlockPos(1000, 64, 20004), Direction.UP);
        assertEquals(1, near(g, OldTramF.class, 1000.5, 20004.5, 3).size());
        click(at(1100, 20000), ModItems.OLD_TROLLEYBUS.get(), 1, new BlockPos(1100, 64, 20004), Direction.UP);
        assertEquals(1, near(g, OldTrolleybus.class, 1100.5, 20004.5, 3).size());
        click(at(1200, 20000), ModItems.ELECTRIC_BUS.get(), 1, new BlockPos(1200, 64, 20004), Direction.UP);
        assertEquals(1, near(g, ElectricBus.class, 1200.5, 20004.5, 3).size());

        // The same requests sent by hand for a block 100 blocks from the player spawn nothing there.
        BlockPos far = new BlockPos(1300, 65, 20004);
        // A floor block is put under the far position, so the only thing against each request is
        // its distance from the player.
        g.level.m_7731_(new BlockPos(1300, 64, 20004), Blocks.f_50069_.m_49966_(), 3);
        ModNetwork.INSTANCE.sendToServer(new OldTramMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new OldTrolleybusMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new ElectricBusMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new LongBusMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new LongTrolleybusMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new ModernTramMessage(false, far));
        ModNetwork.INSTANCE.sendToServer(new NewTrolleybusMessage(true, far));
        // All seven queued messages reach the server in this one call before the area is checked.
        ChannelBase.deliverToServer();
        assertTrue(near(g, Transport.class, 1300.5, 20004.5, 30).isEmpty());
    }
}
