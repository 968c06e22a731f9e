// Stand-in for the host (Minecraft): MobEntity (1.16), as the mod calls it; below the 1.17+ Mob, which holds both
// eras' names on one state.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class MobEntity extends net.minecraft.world.entity.Mob {
    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        this(type, (Object) world, true);
    }

    protected MobEntity(net.minecraft.world.entity.EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }

    /** func_233666_p_: the mob attributes */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return new AttributeModifierMap.MutableAttribute().func_233814_a_(Attributes.field_233818_a_)
                .func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233814_a_(Attributes.field_233823_f_);
    }
}
