/*
 * Screen7 inherits everything from BBScreen. The one difference is that, after the base
 * constructor has run, it passes AttributesSetter.transport_max_health to m_21153_ a second time.
 */
package com.lanravel.transportmod.objects.entities.screens;

import com.lanravel.transportmod.entities.AttributesSetter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class Screen7 extends BBScreen implements IAnimatable {
    public Screen7(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }
}
