// Stand-in for the host (Minecraft): VindicatorEntity, (1.16) as the mod names it; below the 1.17+ Vindicator.
package net.minecraft.entity.monster;

public class VindicatorEntity extends net.minecraft.world.entity.monster.Vindicator {
    protected VindicatorEntity(net.minecraft.entity.EntityType<? extends VindicatorEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected VindicatorEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
