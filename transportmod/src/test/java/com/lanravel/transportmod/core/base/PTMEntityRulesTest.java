/*
 * Two checks run in a game from StandInLoader.start: what PTMEntity.consume takes from the held
 * stack under each game mode, and where a ridden car's front lights land when its yaw is just
 * short of a full turn. The second places a car item on a prepared floor, finds the car that
 * spawns near x=7190, turns it to 355, sends a Key2Message and ticks twice at day time 13000
 * before looking for the light block.
 */
package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.keyboard.Key2Message;
import com.lanravel.transportmod.objects.entities.traffic.RidableCar;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** PTMEntity.consume, which the vehicle items use: one item in survival, none in creative. */
class PTMEntityRulesTest {
    @Test
    void consumeTakesOneItemInSurvivalAndNoneInCreative() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        g.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TRAIN_B.get(), 2));
        PTMEntity.consume(g.player);
        // A stack of two drops to one, so one survival call takes one item.
        assertEquals(1, g.player.m_21205_().m_41613_());
        g.player.f_8941_.m_143473_(GameType.CREATIVE);
        try {
            PTMEntity.consume(g.player);
            // Still 1, so the second call, made in creative, leaves the stack alone.
            assertEquals(1, g.player.m_21205_().m_41613_());
        } finally {
            // Survival is restored in finally, so a failed assertion cannot leave the player in
            // creative.
            g.player.f_8941_.m_143473_(GameType.SURVIVAL);
        }
    }

    /** PTMCoords: a yaw of 355 lies in the band around 0 (facing +Z), so the car's front lights land 6 ahead. */
    @Test
    void aCarAtYaw355LightsTheRoadSixBlocksAheadAtNight() throws Exception {
        StandInLoader.Game g = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        // Lays a 21 by 31 floor at y=63 around x=7190, z=0, so the car item has a block to be used
        // on.
        for (int x = 7180; x <= 7200; x++)
            for (int z = -10; z <= 20; z++)
                g.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        g.player.m_7678_(7190.5, 64, -3.5, 0.0F, 0.0F);
        ItemStack stack = new ItemStack(ModItems.CAR_SEDAN_BLACK.get());
        g.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockPos pos = new BlockPos(7190, 63, 0);
        g.player.f_8941_.m_7179_(g.player, g.level, stack, InteractionHand.MAIN_HAND, BlockHitResult.of(new Vec3(7190.5, 64.0, 0.5), Direction.UP, pos, false));
        // The spawned car is found by type and an x within 2 of 7190; orElseThrow fails the test
        // if none spawned.
        RidableCar car = (RidableCar) g.level.getAllEntities().stream().filter(e -> e instanceof RidableCar && Math.abs(e.m_20185_() - 7190) < 2).findFirst().orElseThrow();
        car.m_146922_(355.0F);
        g.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        g.player.m_36157_(car, InteractionHand.MAIN_HAND);
        // The level's day time is read first so finally can put it back after the test sets 13000.
        long time = g.level.m_8044_();
        try {
            // The key message goes out before the time change, and the two ticks give the car the
            // chance to act on both.
            ModNetwork.INSTANCE.sendToServer(new Key2Message(0, false));
            g.level.setDayTime(13000);
            StandInLoader.tick(g, 2);
        } finally {
            g.level.setDayTime(time);
            g.player.m_8127_();
        }
        assertTrue(car.frontLights);
        assertSame(Blocks.f_152480_, g.level.m_8055_(new BlockPos(7190, 64, 6)).m_60734_(), "no light 6 ahead of the car at yaw 355");
    }
}
