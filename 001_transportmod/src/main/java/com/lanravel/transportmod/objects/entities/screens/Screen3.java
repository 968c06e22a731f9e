/*
 * Screen3 adds no fields or overrides. It only forwards type and world to BBScreen, so all of its
 * behavior comes from there.
 */
package com.lanravel.transportmod.objects.entities.screens;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class Screen3 extends BBScreen implements IAnimatable {
    public Screen3(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }
}
