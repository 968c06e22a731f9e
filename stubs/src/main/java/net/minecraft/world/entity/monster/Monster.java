// Stand-in for the host (Minecraft): Monster, as the mod names it (for type checks).
package net.minecraft.world.entity.monster;

public class Monster extends net.minecraft.entity.CreatureEntity {
    protected Monster(net.minecraft.world.entity.EntityType<? extends Monster> type, net.minecraft.world.level.Level level) {
        this(type, (Object) level, true);
    }

    protected Monster(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
