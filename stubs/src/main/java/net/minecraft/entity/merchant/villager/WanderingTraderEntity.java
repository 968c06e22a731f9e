// Stand-in for the host (Minecraft): WanderingTraderEntity, (1.16) as the mod names it; below the 1.17+ WanderingTrader.
package net.minecraft.entity.merchant.villager;

public class WanderingTraderEntity extends net.minecraft.world.entity.npc.WanderingTrader {
    protected WanderingTraderEntity(net.minecraft.entity.EntityType<? extends WanderingTraderEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected WanderingTraderEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
