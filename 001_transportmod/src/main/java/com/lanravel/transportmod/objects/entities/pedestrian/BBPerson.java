/*
 * A base pedestrian entity: a motionless creature with no AI that starts at pedestrian full
 * health, spawns on clients through Forge's entity spawn packet, and animates through GeckoLib
 * with no controllers of its own. Footsteps play the mod's quiet step sound. Any hit it does not
 * ignore removes the entity through PTMEntity.despawn before normal damage runs. Driver builds on
 * it.
 */
package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.entities.AttributesSetter;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBPerson extends CreatureEntity implements IAnimatable {

    public BBPerson(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.pedestrian_max_health);
        this.func_70659_e(AttributesSetter.no_speed);
        // Movement speed and AI are both switched off, so the entity stays where it is spawned or
        // placed.
        this.func_94061_f(true);
    }
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }
    @Override
    public void func_180429_a(BlockPos pos, BlockState blockIn) {
        PTMEntity.playSound(ModSounds.QUIET_STEP.get(), 0, this);
    }
    public static void init() {
    }
    private AnimationFactory factory = new AnimationFactory(this);
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Empty here; subclasses such as Driver register their own controller.
     */
    public void registerControllers(AnimationData data) {

    }
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    /**
     * Suffocation inside a block and falling-block hits are ignored. Any other source despawns the
     * entity first and then still applies normal damage.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if(source == DamageSource.field_76368_d || source == DamageSource.field_82729_p){
            return false;
        }

        PTMEntity.despawn(this);
        return super.func_70097_a(source, amount);
    }
}
