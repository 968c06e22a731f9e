// Stand-in for the host (Minecraft): Villager, as the mod names it (for type checks).
package net.minecraft.world.entity.npc;

public class Villager extends net.minecraft.entity.CreatureEntity {
    protected Villager(net.minecraft.world.entity.EntityType<? extends Villager> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected Villager(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
