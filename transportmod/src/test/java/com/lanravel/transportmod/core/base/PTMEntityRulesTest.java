package com.lanravel.transportmod.core.base;

import com.lanravel.transportmod.core.init.ModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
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
        assertEquals(1, g.player.m_21205_().m_41613_());
        g.player.f_8941_.m_143473_(GameType.CREATIVE);
        try {
            PTMEntity.consume(g.player);
            assertEquals(1, g.player.m_21205_().m_41613_());
        } finally {
            g.player.f_8941_.m_143473_(GameType.SURVIVAL);
        }
    }
}
