// Stand-in for the host (Minecraft): MonsterEntity, (1.16) as the mod names it; below the 1.17+ Monster.
package net.minecraft.entity.monster;

public class MonsterEntity extends net.minecraft.world.entity.monster.Monster {
    protected MonsterEntity(net.minecraft.entity.EntityType<? extends MonsterEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected MonsterEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
