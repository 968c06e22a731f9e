// Stand-in for the host (Minecraft): AnimalEntity, (1.16) as the mod names it; below the 1.17+ Animal.
package net.minecraft.entity.passive;

public class AnimalEntity extends net.minecraft.world.entity.animal.Animal {
    protected AnimalEntity(net.minecraft.entity.EntityType<? extends AnimalEntity> type, net.minecraft.world.World level) {
        this(type, (Object) level, true);
    }

    protected AnimalEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }
}
