/*
 * CreatureEntity subclass that refuses some damage outright. func_70097_a returns false, without
 * reaching the superclass, when the source's func_76364_f is an ArrowEntity, PlayerEntity or
 * PotionEntity, or when the source is DamageSource.field_76367_g. Every other source goes to
 * super. Both sound overrides do the same registry lookup and ignore their arguments.
 */
package com.lanravel.transportmod.objects.entities;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class BBEntity extends CreatureEntity
{

    public BBEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);

        this.func_70606_j(30);
        this.func_70659_e(0f);
        this.field_70728_aV = 0;

        this.func_94061_f(true);
    }


    public CreatureAttribute func_70668_bt()
    {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource source) {
        // Builds the same ResourceLocation as func_184615_bR, so the result never depends on
        // source.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if(source.func_76364_f() instanceof ArrowEntity){
            return false;
        }
        else if(source.func_76364_f() instanceof PlayerEntity){
            return false;
        }
        else if(source.func_76364_f() instanceof PotionEntity){
            return false;
        }
        else if(source == DamageSource.field_76367_g){
            return false;
        }
        // Reached only when none of the four checks matched, so super decides the return value and
        // any effect of the hit.
        return super.func_70097_a(source, amount);
    }

}
