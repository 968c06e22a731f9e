package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The overhead wire rules of ElectricLines, through wires hung in the level around x=3000, z=240. */
class ElectricLinesRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static void use(Item item, BlockPos pos, float yaw) {
        ItemStack stack = new ItemStack(item);
        game.player.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() - 2.5D, yaw, 0.0F);
        game.player.m_146922_(yaw);
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = BlockHitResult.of(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D), Direction.UP, pos, false);
        game.player.f_8941_.m_7179_(game.player, game.level, stack, InteractionHand.MAIN_HAND, hit);
    }

    static Object property(BlockPos pos, String name) {
        BlockState s = game.level.m_8055_(pos);
        return s.m_61143_(s.m_60734_().m_49965_().m_61081_(name));
    }

    @Test
    void aWireUnderABlockTakesTheAttachedVariantUntilTheBlockGoes() {
        BlockPos w = new BlockPos(3000, 70, 240);
        use(ModItems.TROLLEYBUS_LINE.get(), w, 0);
        assertEquals("straight", String.valueOf(property(w, "variant")));
        game.level.m_7731_(w.m_7918_(0, 1, 0), Blocks.f_50069_.m_49966_(), 3);
        assertEquals("straight_attached", String.valueOf(property(w, "variant")));
        game.level.m_7731_(w.m_7918_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals("straight", String.valueOf(property(w, "variant")));
    }

    @Test
    void aWireHungBesideARaisedOneIsRaisedToo() {
        BlockPos a = new BlockPos(3010, 70, 240), b = new BlockPos(3010, 70, 241);
        use(ModItems.ELECTRIC_LINE.get(), a, 0);
        use(ModItems.TECHNICAL_WRENCH.get(), a, 0);
        assertEquals(true, property(a, "slab"));
        use(ModItems.ELECTRIC_LINE.get(), b, 0);
        assertEquals(true, property(b, "slab"));
        assertEquals("straight", String.valueOf(property(b, "variant")));
    }
}
