/*
 * Entity that refuses several damage kinds and is moved each func_70030_z call by
 * AITraffic.carDestroyedMove. func_70097_a returns false for the filtered sources and hands all
 * others to the superclass.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

public class MotorbikeDestroyed extends BBCarDestroyed implements IAnimatable {
    public MotorbikeDestroyed(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30.0f);
    }

    // Immune to arrows, players, potions and a few built-in damage sources
    public boolean func_70097_a(DamageSource source, float v) {
        // A null func_76364_f result fails every instanceof test, so that damage reaches the
        // identity checks.
        if (source.func_76364_f() instanceof ArrowEntity) {
            return false;
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            return false;
        } else if (source.func_76364_f() instanceof PotionEntity) {
            return false;
        } else if (source == DamageSource.field_76367_g) {
            return false;
        } else if (source == DamageSource.field_76369_e) {
            return false;
        }  else if (source == DamageSource.field_180137_b) {
            return false;
        } else {
            return super.func_70097_a(source, v);
        }
    }
    @Override
    public void func_70030_z() {
        // The inherited step runs first, so carDestroyedMove receives coordinates read after it.
        super.func_70030_z();
        if (PTMEntity.isInWater(this)) func_94061_f(false);
        AITraffic.carDestroyedMove(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this);
    }
}
