/*
 * Declares eight boolean game rules in the updates, spawning and misc categories, seven defaulting
 * to true and alwaysRegularGong to false. Each key is built from a rule name, a category and the
 * rule type that create returns for its default.
 */
package com.lanravel.transportmod.init;

import java.lang.reflect.Method;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModGameRules {

    public static final GameRules.Key<GameRules.BooleanValue> REAL_DAYLIGHT = GameRules.m_46189_("realDaylight", GameRules.Category.UPDATES, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> REMOVE_EXTRA_ENTITIES = GameRules.m_46189_("removeExtraEntities", GameRules.Category.UPDATES, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> REMOVE_THOWN_ITEMS = GameRules.m_46189_("removeThrownItems", GameRules.Category.UPDATES, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> SPAWN_PEDESTRIANS = GameRules.m_46189_("spawnPedestrians", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> SPAWN_TRAFFIC = GameRules.m_46189_("spawnTraffic", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> SPAWN_TRANSPORT = GameRules.m_46189_("spawnTransport", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.Key<GameRules.BooleanValue> ALWAYS_REGULAR_GONG = GameRules.m_46189_("alwaysRegularGong", GameRules.Category.MISC, create(false));
    public static final GameRules.Key<GameRules.BooleanValue> CITY_AMBIENT_SOUNDS = GameRules.m_46189_("cityAmbientSounds", GameRules.Category.UPDATES, create(true));

    /**
     * Builds the boolean rule type by finding m_46250_ on BooleanValue with a boolean parameter
     * through Forge's reflection helper and invoking it with the default. Any exception is printed
     * and null is returned, so the declaring field then passes null to m_46189_.
     */
    public static GameRules.Type<GameRules.BooleanValue> create(boolean defaultValue) {
        try {
            Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class, "m_46250_", boolean.class);
            // Lets the invoke below reach the method even when it is not public.
            createGameruleMethod.setAccessible(true);
            return (GameRules.Type) createGameruleMethod.invoke(GameRules.BooleanValue.class, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
