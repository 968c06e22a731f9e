/*
 * Reuses BBCarDestroyed except for m_6075_. Its body repeats the parent's after calling it, so
 * each call performs the water check and CarEvents.carDestroyedMove twice, reading the position
 * again the second time.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.CarEvents;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class LorrieDestroyed extends BBCarDestroyed implements IAnimatable {

    public LorrieDestroyed(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (EntityEvents.isInWater(this)) {
            this.m_21557_(false);
        }
        CarEvents.carDestroyedMove(f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
    }
}
