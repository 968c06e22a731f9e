// Stand-in for the host (Minecraft): WanderingTrader, as the mod names it (for type checks).
package net.minecraft.world.entity.npc;

public class WanderingTrader extends net.minecraft.entity.CreatureEntity {
    protected WanderingTrader(net.minecraft.world.entity.EntityType<? extends WanderingTrader> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected WanderingTrader(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
