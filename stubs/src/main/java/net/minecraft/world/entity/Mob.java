// Stand-in for the host (Minecraft): Mob (1.17+), as the mod calls it; below the 1.16 LivingEntity, above the 1.16
// MobEntity; holds both eras' names of a mob on one state.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Adds the no-AI and persistence flags and routes the newer spawn, despawn and interaction hooks
 * to their older-named defaults.
 */
public class Mob extends net.minecraft.entity.LivingEntity {
    /** xpReward / experienceValue */
    public int f_21364_, field_70728_aV;
    private boolean noAi;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        this(type, (Object) level, true);
    }

    protected Mob(EntityType<?> type, Object level, boolean any) {
        super(type, level, any);
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22281_);
    }

    /** setNoAi */
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    /** setNoAI (1.16) */
    public void func_94061_f(boolean noAi) { m_21557_(noAi); }
    /** isNoAi */
    public boolean m_21525_() { return noAi; }
    /** setPersistenceRequired */
    public void m_21530_() { this.persistenceRequired = true; }
    /** enablePersistence (1.16) */
    public void func_110163_bv() { m_21530_(); }
    /** removeWhenFarAway: by default the 1.16 canDespawn */
    public boolean m_6785_(double distanceToClosestPlayer) { return func_213397_c(distanceToClosestPlayer); }
    /** canDespawn (1.16) */
    public boolean func_213397_c(double distanceToClosestPlayer) { return true; }
    /** isNotColliding (1.16) */
    public boolean func_205019_a(Object world) { return true; }

    /** finalizeSpawn: by default the 1.16 onInitialSpawn */
    public SpawnGroupData m_6518_(net.minecraft.world.level.ServerLevelAccessor level, net.minecraft.world.DifficultyInstance difficulty,
            MobSpawnType reason, SpawnGroupData data, net.minecraft.nbt.CompoundTag tag) {
        return func_213386_a(level instanceof net.minecraft.world.IServerWorld w ? w : null, difficulty,
                net.minecraft.entity.SpawnReason.valueOf(reason.name()), data instanceof net.minecraft.entity.ILivingEntityData d ? d : null, tag);
    }
    /** onInitialSpawn (1.16) */
    public net.minecraft.entity.ILivingEntityData func_213386_a(net.minecraft.world.IServerWorld world, net.minecraft.world.DifficultyInstance difficulty,
            net.minecraft.entity.SpawnReason reason, net.minecraft.entity.ILivingEntityData data, net.minecraft.nbt.CompoundNBT tag) {
        return data;
    }

    /** interact: a mob answers through mobInteract */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Goes straight to mobInteract, unlike Minecraft's Mob, which first answers PASS for a
        // dead mob and handles leash, name tag and spawn egg use.
        return m_6071_(player, hand);
    }
    /** mobInteract: by default the 1.16 getEntityInteractionResult */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!(player instanceof net.minecraft.entity.player.PlayerEntity p)) return InteractionResult.PASS;
        return InteractionResult.of(func_230254_b_(p, net.minecraft.util.Hand.of(hand)));
    }
    /** getEntityInteractionResult (1.16) */
    protected net.minecraft.util.ActionResultType func_230254_b_(net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand) {
        return net.minecraft.util.ActionResultType.PASS;
    }

    @Override
    public void func_70636_d() {
        if (noAi) {
            this.f_20900_ = this.f_20901_ = this.f_20902_ = 0.0F;
        }
        super.func_70636_d();
    }
}
