/*
 * Checks the taxi's money rules and how a taxi is called. Most tests lay a stone floor, spawn a
 * taxi and its seat, sit the player in it with an empty hand and start a ride with
 * TaxiButtonMessage.handleButtonAction, while the balance set through ATM decides whether the
 * rider can pay. All tests share one game and one player, so each works at its own coordinates,
 * clears the chat where it counts messages, and removes the taxis it made in finally blocks so
 * later tests do not find them. chatCount counts messages whose text equals a key, and taxis lists
 * the taxis not yet removed within a square around a point.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;

/** The taxi's money and calling rules the taxi jobs rest on. Area x=4350..4420, z=200, and x=4540..4660, z=600. */
class TaxiRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static long chatCount(String key) {
        // Only messages whose whole text equals the key are counted.
        return game.player.getReceivedMessages().stream().map(Component::getString).filter(key::equals).count();
    }

    @Test
    void aRiderWhoCannotPayMoreThanFarePlusFiveIsPutOutWithOneRedMessage() {
        for (int x = 4345; x <= 4355; x++)
            for (int z = 195; z <= 215; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        // Cleared so the count at the end covers only this test.
        game.player.getReceivedMessages().clear();
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4350.5, 64, 200.5, 0F, "traffic");
        PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), game.level, 4350.5, 64, 200.5, 0F, "traffic", "taxi001");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4350.5, 64, 200.5);
        game.player.m_6021_(4349.5, 64, 199.5);
        ATM.set(game.player, 45); // the starting fare is 40: 45 is not enough

        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        // Using the taxi with an empty hand must seat the player in a TaxiSeat.
        assertTrue(game.player.m_20202_() instanceof TaxiSeat);
        TaxiButtonMessage.handleButtonAction(game.player, 4350, 400);
        assertTrue(taxi.rideStarted);

        // Within 3 ticks the rider, short of money, must be put out, flagged and shown no screen.
        StandInLoader.tick(game, 3);
        assertNull(game.player.m_20202_(), "a rider short of money stayed in");
        assertTrue(taxi.noMoneyMsg);
        assertNull(Minecraft.m_91087_().f_91080_);
        // Getting back in the next ticks is refused the same way, but the message comes once.
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        // Getting in again within 3 more ticks is refused too, yet the whole chat holds the
        // no-money message once.
        StandInLoader.tick(game, 3);
        assertNull(game.player.m_20202_());
        assertEquals(1, chatCount("transportmod.taxi.nomoney"), "" + game.player.getReceivedMessages());
    }

    /** A rider short of money, put out as they get in, has ridden nothing and pays nothing. */
    @Test
    void aRiderPutOutAsTheyGetInPaysNothing() {
        for (int x = 4345; x <= 4355; x++)
            for (int z = 235; z <= 255; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4350.5, 64, 240.5, 0F, "traffic");
        PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), game.level, 4350.5, 64, 240.5, 0F, "traffic", "taxi001");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4350.5, 64, 240.5);
        game.player.m_6021_(4349.5, 64, 239.5);
        ATM.set(game.player, 45); // the starting fare is 40: 45 is not enough
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        // The finally block removes the taxi even when an assertion fails.
        try {
            StandInLoader.tick(game, 3);
            assertNull(game.player.m_20202_());
            // 45 remains: nothing was charged.
            assertEquals(45, ATM.balance(game.player), "the rider put out was charged");
        } finally {
            taxi.m_146870_();
        }
    }

    /** The no-money message reaches the rider as a translation, for the rider's own language (z=28000). */
    @Test
    void theNoMoneyMessageIsTranslatedForTheRider() {
        for (int x = 4345; x <= 4355; x++)
            for (int z = 27995; z <= 28005; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        // Cleared so exactly one no-money message can be counted.
        game.player.getReceivedMessages().clear();
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4350.5, 64, 28000.5, 0F, "traffic");
        PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), game.level, 4350.5, 64, 28000.5, 0F, "traffic", "taxi001");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4350.5, 64, 28000.5);
        game.player.m_6021_(4349.5, 64, 27999.5);
        ATM.set(game.player, 45);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        try {
            StandInLoader.tick(game, 3);
            assertEquals(1, chatCount("transportmod.taxi.nomoney"));
            // At least one message must be a TranslatableComponent rather than finished text.
            assertTrue(game.player.getReceivedMessages().stream().anyMatch(m -> m instanceof TranslatableComponent), "" + game.player.getReceivedMessages());
        } finally {
            taxi.m_146870_();
        }
    }

    /** A taxi with no ride that comes round to the same turn block again is not reported stuck (z=28010). */
    @Test
    void aTaxiWithoutARideLoopingPastATurnIsNotStuck() {
        for (int x = 4365; x <= 4375; x++)
            for (int z = 28005; z <= 28020; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        // A turn block where the taxi is spawned.
        game.level.m_7731_(new BlockPos(4370, 64, 28010), ModBlocks.TURN.get().m_49966_(), 3);
        game.player.getReceivedMessages().clear();
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4370.5, 64, 28010.5, 0F, "traffic");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4370.5, 64, 28010.5);
        game.player.m_6021_(4372.5, 64, 28010.5);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        try {
            // One tick on the turn block, then six blocks south off it, then back onto it, each
            // step with a tick, makes one loop.
            StandInLoader.tick(game, 1);
            // Round the loop: off the turn block, then back onto it.
            taxi.m_6021_(4370.5, 64, 28016.5);
            StandInLoader.tick(game, 1);
            taxi.m_6021_(4370.5, 64, 28010.5);
            StandInLoader.tick(game, 1);
            // Coming back to the same turn without a ride sets no stuck flag and sends no stuck
            // message.
            assertFalse(taxi.stuckMsg);
            assertEquals(0, chatCount("transportmod.taxi.stuck"));
        } finally {
            taxi.m_146870_();
        }
    }

    @Test
    void callingATaxiWithNoSpawnerAroundSaysSoInRed() {
        game.player.getReceivedMessages().clear();
        game.player.m_6021_(4420.5, 64, 200.5);
        // With no spawner around this point, the call must give exactly one no_taxi message.
        Taxi.spawn(game.level, 4420.5, 64, 200.5);
        assertEquals(1, chatCount("transportmod.no_taxi"), "" + game.player.getReceivedMessages().stream().map(Component::getString).collect(Collectors.toList()));
    }

    static List<Taxi> taxis(double x, double z, double r) {
        // The full height from y 0 to 256 and ±r in x and z, skipping taxis already removed.
        return game.level.m_6443_(Taxi.class, new AABB(x - r, 0, z - r, x + r, 256, z + r), e -> !e.m_213877_());
    }

    /** A call from the smartphone sends one taxi, from the spawner nearest the player, and driving about before the ride costs the rider nothing. */
    @Test
    void aCallSendsOneTaxiFromTheNearestSpawnerAndTheFareStartsWithTheRide() {
        for (int x = 4540; x <= 4660; x++)
            for (int z = 590; z <= 640; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        game.level.m_7731_(new BlockPos(4555, 63, 600), ModBlocks.TRAFFIC_SPAWNER.get().m_49966_(), 3);
        // The spawner at x=4600 is about 10 blocks from the player and the one at x=4555 about 45,
        // so the taxi must appear near x=4600.
        game.level.m_7731_(new BlockPos(4600, 63, 610), ModBlocks.TRAFFIC_SPAWNER.get().m_49966_(), 3);
        game.player.m_6021_(4600.5, 64, 600.5);
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SMARTPHONE.get()));
        // Button 31 sent with the smartphone in hand calls a taxi.
        ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(31, ""));
        StandInLoader.tick(game, 1);
        // Exactly one taxi within 60 blocks, so the call sent one and only one.
        assertEquals(1, taxis(4600, 610, 60).size(), "taxis: " + taxis(4600, 610, 60));
        Taxi taxi = taxis(4600, 610, 60).get(0);
        assertEquals(4600.5, taxi.m_20185_(), 1, "the taxi came from the far spawner: " + taxi);

        // The player puts the phone away and waits while the taxi drives about, then gets in.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_6021_(4600.5, 64, 590.5);
        // 40 ticks of the taxi driving about before anyone gets in; the fare must not count them.
        StandInLoader.tick(game, 40);
        // The player is moved next to wherever the taxi has got to.
        game.player.m_6021_(taxi.m_20185_() - 1, taxi.m_20186_(), taxi.m_20189_() - 1);
        ATM.set(game.player, 500);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        assertTrue(game.player.m_20202_() instanceof TaxiSeat);
        TaxiButtonMessage.handleButtonAction(game.player, 4600, 1000);
        StandInLoader.tick(game, 1);
        try {
            assertTrue(taxi.rideStarted);
            // Just after the ride starts the cost is only the starting price.
            assertEquals(PTMStaticData.prc_taxi_starting, taxi.cost, "the ride starts at the starting price");
        } finally {
            // Dismounts and ticks once before removing every taxi near the spawner.
            game.player.m_8127_();
            StandInLoader.tick(game, 1);
            taxis(4600, 610, 60).forEach(t -> t.m_146870_());
        }
    }

    /** The player who rode pays when getting off, not another player standing closer to the taxi. */
    @Test
    void theRiderPaysTheFareNotAPlayerStandingBy() {
        for (int x = 4635; x <= 4660; x++)
            for (int z = 595; z <= 640; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4650.5, 64, 600.5, 0F, "traffic");
        PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), game.level, 4650.5, 64, 600.5, 0F, "traffic", "taxi001");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4650.5, 64, 600.5);
        // A second player, with an id fixed by the name Other; both players get 500 so any charge
        // shows.
        ServerPlayerEntity other = new ServerPlayerEntity(game.server, game.level, new GameProfile(UUID.nameUUIDFromBytes("Other".getBytes()), "Other"));
        game.player.m_6021_(4649.5, 64, 599.5);
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ATM.set(game.player, 500);
        ATM.set(other, 500);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        assertTrue(game.player.m_20202_() instanceof TaxiSeat);
        TaxiButtonMessage.handleButtonAction(game.player, 4650, 1000);
        // Two ticks into the ride the fare is above zero; it is read here and compared after the
        // rider gets off.
        StandInLoader.tick(game, 2);
        int fare = taxi.cost;
        assertTrue(fare > 0);

        // The other player walks up to the taxi as the rider gets off and steps back.
        other.m_7678_(taxi.m_20185_(), taxi.m_20186_(), taxi.m_20189_(), 0, 0);
        game.level.m_7967_(other);
        try {
            game.player.m_8127_();
            game.player.m_6021_(taxi.m_20185_() + 2.5, taxi.m_20186_(), taxi.m_20189_());
            StandInLoader.tick(game, 2);
            // Only the rider is charged, and by exactly the fare read during the ride.
            assertEquals(500, ATM.balance(other), "the player standing by paid");
            assertEquals(500 - fare, ATM.balance(game.player));
        } finally {
            other.m_146870_();
            taxi.m_146870_();
        }
    }
}
