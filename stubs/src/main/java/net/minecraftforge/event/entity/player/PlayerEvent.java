// Stand-in for the host (Forge): PlayerEvent, as the mod calls it.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

/**
 * This stub's PlayerEvent extends Event directly, unlike Forge, where PlayerEvent extends
 * LivingEvent.
 */
public class PlayerEvent extends Event {
    private final net.minecraft.entity.player.PlayerEntity player;

    public PlayerEvent(net.minecraft.entity.player.PlayerEntity player) {
        this.player = player;
    }

    public net.minecraft.entity.player.PlayerEntity getPlayer() {
        return player;
    }

    public net.minecraft.entity.player.PlayerEntity getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(net.minecraft.entity.player.PlayerEntity player) {
            super(player);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(net.minecraft.entity.player.PlayerEntity player) {
            super(player);
        }
    }
}
