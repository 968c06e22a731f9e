// Stand-in for the host (Forge): TickEvent, as the mod calls it.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Type {
        WORLD, PLAYER, CLIENT, SERVER;
    }

    public enum Phase {
        START, END;
    }

    public final Type type;
    public final Phase phase;

    public TickEvent(Type type, Phase phase) {
        this.type = type;
        this.phase = phase;
    }

    /** Fired on the game bus before and after each player's tick. */
    public static class PlayerTickEvent extends TickEvent {
        public final net.minecraft.entity.player.PlayerEntity player;

        public PlayerTickEvent(Phase phase, net.minecraft.entity.player.PlayerEntity player) {
            super(Type.PLAYER, phase);
            this.player = player;
        }
    }

    /** Fired on the game bus before and after each level's tick (1.19). */
    public static class LevelTickEvent extends TickEvent {
        public final net.minecraft.world.level.Level level;

        public LevelTickEvent(Phase phase, net.minecraft.world.level.Level level) {
            super(Type.WORLD, phase);
            this.level = level;
        }
    }

    /** Fired on the game bus before and after each level's tick (1.16). */
    public static class WorldTickEvent extends TickEvent {
        public final net.minecraft.world.World world;

        public WorldTickEvent(Phase phase, net.minecraft.world.World world) {
            super(Type.WORLD, phase);
            this.world = world;
        }
    }
}
