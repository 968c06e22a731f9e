/*
 * Declares the mod's boolean game rules, each with a name, a category and a default value, and
 * builds their rule types through create. The keys are made by GameRules.func_234903_a_ while the
 * class initializes, and other code reads them, for example through PTMWorld.gamerule.
 */
package com.lanravel.transportmod.core.init;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModGameRules {
    /**
     * Only clearVehiclesOnWorldLoad, reducedScheduleOnWeekends and alwaysRegularGong default to
     * false; the other seven rules default to true.
     */
    public static final GameRules.RuleKey<GameRules.BooleanValue> REAL_DAYLIGHT = GameRules.func_234903_a_("realDaylight", GameRules.Category.UPDATES, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> REMOVE_EXTRA_ENTITIES = GameRules.func_234903_a_("removeExtraEntities", GameRules.Category.UPDATES, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> REMOVE_THOWN_ITEMS = GameRules.func_234903_a_("removeThrownItems", GameRules.Category.UPDATES, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> CITY_AMBIENT_SOUNDS = GameRules.func_234903_a_("cityAmbientSounds", GameRules.Category.UPDATES, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> CLEAR_VEHICLES_ON_WORLD_LOAD = GameRules.func_234903_a_("clearVehiclesOnWorldLoad", GameRules.Category.UPDATES, create(false));
    public static final GameRules.RuleKey<GameRules.BooleanValue> REDUCED_SCHEDULE_ON_WEEKENDS = GameRules.func_234903_a_("reducedScheduleOnWeekends", GameRules.Category.UPDATES, create(false));
    public static final GameRules.RuleKey<GameRules.BooleanValue> SPAWN_PEDESTRIANS = GameRules.func_234903_a_("spawnPedestrians", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> SPAWN_TRAFFIC = GameRules.func_234903_a_("spawnTraffic", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> SPAWN_TRANSPORT = GameRules.func_234903_a_("spawnTransport", GameRules.Category.SPAWNING, create(true));
    public static final GameRules.RuleKey<GameRules.BooleanValue> ALWAYS_REGULAR_GONG = GameRules.func_234903_a_("alwaysRegularGong", GameRules.Category.MISC, create(false));

    /**
     * Looks up the static method func_223568_b(boolean) on GameRules.BooleanValue by reflection,
     * makes it accessible, and invokes it with no receiver and the given default.
     */
    public static GameRules.RuleType<GameRules.BooleanValue> create(boolean defaultValue) {
        try {
            Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class, "func_223568_b", boolean.class);
            createGameruleMethod.setAccessible(true);
            return (GameRules.RuleType<GameRules.BooleanValue>) createGameruleMethod.invoke(null, defaultValue);
        } catch (Exception e) {
            // Any failure in the lookup or the invoke is printed, and create then returns null, so
            // the rule key is built with a null type.
            e.printStackTrace();
        }
        return null;
    }
}
