/*
 * Opens the mod's computer screen, turns to its personal settings page, and flips the second and
 * third checkboxes there. It then checks that PTMStaticData.remove_extra_entities and
 * remove_thown_items flipped, and that each linked vanilla boolean game rule equals the flag's old
 * value. One game is started for the whole class in start(). screen() reads the client's current
 * screen and rule() reads a rule from the level. The finally block flips both boxes back.
 * Afterwards one rule from each group equals the negation of the restored flag, as it did while
 * the flags were flipped.
 */
package com.lanravel.transportmod.network.computer;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.network.computer.screen.CScreen2;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.lanravel.transportmod.Play.click;
import static org.junit.jupiter.api.Assertions.*;

/** The computer's world rules: each setting switches its vanilla game rules the other way, at x=5150, z=0. */
class CScreenRuleMessageRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    static boolean rule(GameRules.Key<GameRules.BooleanValue> key) {
        return game.level.m_46469_().m_46207_(key);
    }

    @Test
    void extraEntitiesAndThrownItemsSwitchTheirSpawnAndDropRules() {
        BlockPos pos = new BlockPos(5150, 64, 0);
        // The computer is placed at pos and clicked twice more on the same spot before its buttons
        // are searched.
        click(ModItems.COMPUTER.get(), pos);
        click(Items.f_41852_, pos);
        click(Items.f_41852_, pos);
        // The button is found by its translated label, so a change in button order does not
        // matter.
        String label = Component.m_237115_("menu1.personal").getString();
        screen().m_6702_().stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow().m_5691_();
        // One tick passes, and then the open screen must be a CScreen2.
        StandInLoader.tick(game, 1);
        assertInstanceOf(CScreen2.class, screen());
        List<Checkbox> boxes = screen().m_6702_().stream().filter(Checkbox.class::isInstance).map(Checkbox.class::cast).toList();
        // The old flags are kept to compare after the toggles; the finally block restores them by
        // toggling again.
        boolean entities = PTMStaticData.remove_extra_entities, thrown = PTMStaticData.remove_thown_items;
        // Box indexes 1 and 2 follow the order of the screen's widgets; box 0 is left alone.
        boxes.get(1).m_5691_();
        boxes.get(2).m_5691_();
        screen().m_86600_();
        StandInLoader.tick(game, 1);
        try {
            assertEquals(!entities, PTMStaticData.remove_extra_entities);
            assertEquals(!thrown, PTMStaticData.remove_thown_items);
            // Four rules follow the extra-entities flag and three follow the thrown-items flag.
            // Each rule's id is given as the failure message.
            for (GameRules.Key<GameRules.BooleanValue> key : List.of(GameRules.f_46124_, GameRules.f_46125_, GameRules.f_46134_, GameRules.f_46139_))
                assertEquals(entities, rule(key), key.m_46328_());
            for (GameRules.Key<GameRules.BooleanValue> key : List.of(GameRules.f_46136_, GameRules.f_46137_, GameRules.f_46135_))
                assertEquals(thrown, rule(key), key.m_46328_());
        } finally {
            boxes.get(1).m_5691_();
            boxes.get(2).m_5691_();
            screen().m_86600_();
            StandInLoader.tick(game, 1);
        }
        assertEquals(!entities, rule(GameRules.f_46134_));
        assertEquals(!thrown, rule(GameRules.f_46136_));
    }
}
