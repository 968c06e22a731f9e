package com.lanravel.transportmod.objects.entities.traffic.taxi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

/** The taxi's money and calling rules the taxi jobs (D7, D8) rest on. Area x=4350..4420, z=200. */
class TaxiRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static long chatCount(String key) {
        return game.player.getReceivedMessages().stream().map(Component::getString).filter(key::equals).count();
    }

    @Test
    void aRiderWhoCannotPayMoreThanFarePlusFiveIsPutOutWithOneRedMessage() {
        for (int x = 4345; x <= 4355; x++)
            for (int z = 195; z <= 215; z++)
                game.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        game.player.getReceivedMessages().clear();
        PTMEntity.spawnEntity(ModEntities.TAXI.get(), game.level, 4350.5, 64, 200.5, 0F, "traffic");
        PTMEntity.spawnEntity(ModEntities.TAXI_SEAT.get(), game.level, 4350.5, 64, 200.5, 0F, "traffic", "taxi001");
        Taxi taxi = (Taxi) PTMEntity.getNearest(Taxi.class, 2, game.level, 4350.5, 64, 200.5);
        game.player.m_6021_(4349.5, 64, 199.5);
        ATM.set(game.player, 45); // the starting fare is 40: 45 is not enough

        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        assertTrue(game.player.m_20202_() instanceof TaxiSeat);
        TaxiButtonMessage.handleButtonAction(game.player, 4350, 400);
        assertTrue(taxi.rideStarted);

        StandInLoader.tick(game, 3);
        assertNull(game.player.m_20202_(), "a rider short of money stayed in");
        assertTrue(taxi.noMoneyMsg);
        assertNull(Minecraft.m_91087_().f_91080_);
        // Getting back in the next ticks is refused the same way, but the message comes once.
        game.player.m_36157_(taxi, InteractionHand.MAIN_HAND);
        StandInLoader.tick(game, 3);
        assertNull(game.player.m_20202_());
        assertEquals(1, chatCount("transportmod.taxi.nomoney"), "" + game.player.getReceivedMessages());
    }

    @Test
    void callingATaxiWithNoSpawnerAroundSaysSoInRed() {
        game.player.getReceivedMessages().clear();
        game.player.m_6021_(4420.5, 64, 200.5);
        Taxi.spawn(game.level, 4420.5, 64, 200.5);
        assertEquals(1, chatCount("transportmod.no_taxi"), "" + game.player.getReceivedMessages().stream().map(Component::getString).collect(Collectors.toList()));
    }
}
