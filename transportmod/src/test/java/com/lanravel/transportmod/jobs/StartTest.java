/*
 * Starts the mod once through StandInLoader with the TransportMod class name, then checks it from
 * registration to running. It checks the register sizes and that every entry resolves. It then
 * checks the event subscribers and the attribute, renderer and key mapping counts, and finally
 * ticks the game with the player present.
 */
package com.lanravel.transportmod.jobs;

import com.lanravel.transportmod.core.init.ModBlockEntities;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModMenus;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.List;

import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    /** The mod loads from TransportMod with every registry entry, and a level with a player runs 200 ticks. */
    @Test
    void modLoadsEveryEntryAndALevelWithAPlayerRuns200Ticks() throws Exception {
        StandInLoader.Game game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
        assertEquals("transportmod", game.modId);
        assertEquals(141, ModBlocks.BLOCKS.getEntries().size());
        assertEquals(225, ModEntities.ENTITIES.getEntries().size());
        assertEquals(26, ModBlockEntities.BLOCK_ENTITIES.getEntries().size());
        assertEquals(35, ModMenus.MENUS.getEntries().size());
        // Each entry's get() must be non-null for the sounds, blocks, block entities, items,
        // entities and menus registers, and the entry id is the failure message, so a broken entry
        // is named in the report.
        for (DeferredRegister<?> register : List.of(ModSounds.SOUNDS, ModBlocks.BLOCKS, ModBlockEntities.BLOCK_ENTITIES, ModItems.ITEMS, ModEntities.ENTITIES, ModMenus.MENUS))
            register.getEntries().forEach(r -> assertNotNull(r.get(), r.getId().toString()));
        // Comparing with an empty list rather than asserting emptiness prints whatever
        // game.skipped holds when the check fails.
        assertEquals(List.of(), game.skipped, "every event subscriber loads");
        // This count and the renderer count below both equal the 225 entries of the entity
        // register checked above.
        assertEquals(225, game.entityAttributes.size());
        assertEquals(225, game.entityRenderers.size());
        assertEquals(13, game.keyMappings.size());
        game.player.m_6021_(1000.5, 64, 0.5);
        // The tick count is read first so the check below is relative to it: after tick(game,
        // 200), game.ticks must be exactly 200 higher, whatever ticks start() already ran.
        long before = game.ticks;
        assertDoesNotThrow(() -> StandInLoader.tick(game, 200));
        assertEquals(before + 200, game.ticks);
        // After the 200 ticks, the player must still be in the level's m_6907_() list.
        assertTrue(game.level.m_6907_().contains(game.player));
    }
}
