// Stand-in for the host (Minecraft): VillagerEntity, (1.16) as the mod names it; below the 1.17+ Villager.
package net.minecraft.entity.merchant.villager;

public class VillagerEntity extends net.minecraft.world.entity.npc.Villager {
    protected VillagerEntity(net.minecraft.entity.EntityType<? extends VillagerEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected VillagerEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
