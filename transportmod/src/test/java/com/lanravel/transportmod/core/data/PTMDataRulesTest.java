/*
 * Round-trips the world data through PTMData. Each public static field of PTMStaticData that
 * PTMData also declares by name gets a changed value; the data is saved, the level's storage
 * flushed and reloaded, the fields reset, and read must bring every changed value back. finally
 * restores the old values and saves again.
 */
package com.lanravel.transportmod.core.data;

import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** The world data's rules: every setting goes through save, the world's storage and read unchanged. */
class PTMDataRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** A value unlike the default: numbers grow by a field-specific step, booleans flip, text gets a suffix. */
    static Object changed(Field f, int n) throws IllegalAccessException {
        Object v = f.get(null);
        // The index n keeps values apart, e.g. the fourth field (n=3) with value 10 becomes 10 + 7
        // + 3 = 20, so two fields swapped on save or read would not match.
        if (v instanceof Integer i) return i + 7 + n;
        if (v instanceof Double d) return d + 1.25 + n;
        if (v instanceof Boolean b) return !b;
        return v + "-x" + n;
    }

    @Test
    void everySettingSurvivesSaveStoreAndRead() throws Exception {
        Map<Field, Object> before = new LinkedHashMap<>();
        Map<Field, Object> set = new LinkedHashMap<>();
        int n = 0;
        for (Field f : PTMStaticData.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                PTMData.class.getField(f.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            before.put(f, f.get(null));
            Object v = changed(f, n++);
            set.put(f, v);
            f.set(null, v);
        }
        // Requiring more than 90 fields stops the test passing while the name matching quietly
        // selects almost nothing.
        assertTrue(set.size() > 90);
        try {
            PTMData.save(game.level);
            game.level.m_8895_().m_78151_();
            game.level.m_8895_().reload();
            for (Field f : set.keySet())
                f.set(null, before.get(f));
            PTMData.read(game.level);
            for (Map.Entry<Field, Object> e : set.entrySet())
                assertEquals(e.getValue(), e.getKey().get(null), e.getKey().getName());
        } finally {
            for (Map.Entry<Field, Object> e : before.entrySet())
                e.getKey().set(null, e.getValue());
            PTMData.save(game.level);
        }
    }
}
