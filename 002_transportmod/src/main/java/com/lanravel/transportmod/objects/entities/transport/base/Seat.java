/*
 * Seat is a rideable PathfinderMob tied to a Transport by the number in f_19848_. Each m_8119_
 * call does four things in order. It syncs that number through the ID data entry, copies its own
 * yaw onto a first rider that is not a Driver, and despawns when transportExisits finds no
 * matching Transport or Taxi nearby. Last, it reparses the number from any tag containing "seat".
 * m_6071_ and the static skywayInteract both let a player reach the m_20329_ call only through a
 * ticket in the main hand or a Card charge, and m_6071_ also allows a free ride or a taxi seat;
 * otherwise a red no-ticket message is sent.
 */
package com.lanravel.transportmod.objects.entities.transport.base;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.objects.entities.transport.seats.SkwSeat;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class Seat extends PathfinderMob implements GeoEntity {
    /**
     * Synced copy of f_19848_, registered with -1 in m_8097_, so a client reads -1 until the
     * server first writes a parsed id.
     */
    private static final EntityDataAccessor<Integer> ID = SynchedEntityData.m_135353_(Seat.class, EntityDataSerializers.f_135028_);

    /**
     * Last integer yaw pushed to the rider; m_8119_ only calls setYaw when the truncated yaw
     * differs from this.
     */
    public int preRot = 0;
    /**
     * Only stored and restored through the tag methods at the end of the class; nothing in this
     * class reads it otherwise.
     */
    public int pitch = 0;
    /**
     * Transport id this seat belongs to; -1 means none is known yet, which makes transportExisits
     * accept any Transport in range instead of one with this id.
     */
    public int f_19848_ = -1;

    /**
     * Values come from the AttributesSetter constants rather than per-seat numbers.
     */
    public Seat(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
        this.m_7910_(AttributesSetter.no_speed);
        this.f_21364_ = AttributesSetter.xp;
        this.m_21557_(true);
        this.m_21530_();
    }

    /**
     * No controllers are registered, so the GeckoLib cache below serves no animations of this
     * seat's own.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {}

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    /**
     * Refuses damage, returning false, when the entity from m_7640_() is an arrow, a player or a
     * thrown potion, when the source name is "trident" or "witherSkull", or when the source is one
     * of six fixed DamageSource constants. Some of these refusals play METAL_HIT and others are
     * silent, and only the final branch lets damage through.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof AbstractArrow) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if ((source.m_7640_()) instanceof Player) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source.m_7640_() instanceof ThrownPotion) {
            return false;
        } else if (source == DamageSource.f_19314_) {
            return false;
        } else if (source.m_19385_().equals("trident")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19323_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19320_) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19312_) {
            return false;
        } else if (source.m_19385_().equals("witherSkull")) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1, this);
            return false;
        } else if (source == DamageSource.f_19310_) {
            return false;
        } else if (source == DamageSource.f_146703_) {
            return false;
        } else {
            // Every source not refused above calls setOnFire with 40 before the normal damage
            // handling runs.
            PTMEntity.setOnFire(40, this);
            return super.m_6469_(source, amount);
        }
    }

    /**
     * One cache per seat, created with the entity and returned on every call.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    public double m_6048_() {
        // Lowers the value super computes by a fixed 0.3.
        return super.m_6048_() - 0.3;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ID, -1);
    }

    /**
     * Data flows one way per side: the server writes its field into ID, while the client
     * overwrites its own field from ID, so on the client any id parsed from tags is replaced on
     * the next call.
     */
    private void sync() {
        if(PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(ID, this.f_19848_);
        } else {
            this.f_19848_ = this.m_20088_().m_135370_(ID);
        }
    }

    @Override
    public void m_8119_() {
        // Sync runs before the tag loop, so on the server the id parsed in this call is only
        // written to ID on the following call.
        this.sync();

        // Yaw is truncated to int, so 89.7 and 89.2 both give 89 and do not trigger a new setYaw;
        // a Driver in the first position keeps its own yaw.
        if (this.m_20160_() && !(this.m_20197_().get(0) instanceof Driver)) {
            int rot = (int) PTMEntity.getYaw(this);

            if (rot != this.preRot) PTMEntity.setYaw(rot, this.m_20197_().get(0));

            this.preRot = rot;
        }
        // Uses the id from the previous tag parse; with no matching transport, m_20153_ is called
        // first and the seat is then despawned.
        if(!this.transportExisits(this)) {
            this.m_20153_();
            PTMEntity.despawn(this);
        }

        // Tags like "<number>seat..." carry the seat's transport id
        for (String tag : this.m_19880_()) {
            // Example: tag "12seat_left" has "se" at index 2, giving "12" and id 12; a tag like
            // "frontseat" gives "front", parseInt throws and the id stays as it was. When several
            // tags match, the last parsable one wins.
            if (tag.contains("seat")) {
                try {
                    String n = tag.substring(0, tag.indexOf("se"));
                    this.f_19848_ = Integer.parseInt(n);
                } catch (Exception ex1) {}
            }
        }
        // Called last so the seat's own checks above run before the inherited per-call behaviour.
        super.m_8119_();
    }

    @Override
    public InteractionResult m_6071_(Player entity, InteractionHand hand) {
        // The result is SUCCESS on every path, including when the player is refused for lack of a
        // ticket.
        InteractionResult retval = InteractionResult.SUCCESS;
        Level world = this.f_19853_;
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        // Runs before any payment check, so the current first rider is passed to m_20351_ even
        // when this player is then turned away.
        if(this.m_20197_().size() >= 1) this.m_20351_(this.m_20197_().get(0));

        // A seat whose string form contains "taxi" skips every payment check.
        if(this.toString().toLowerCase().contains("taxi")) {
            entity.m_20329_(this);
        }else {
            // The free-ride check comes first, so a player who rides free keeps any ticket or card
            // in hand.
            boolean freeRide = Card.isRideFree(entity, world, x, y, z);

            if (freeRide) {
                entity.m_20329_(this);
            } else if (PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), entity) || PTMEntity.itemInMainHand(ModItems.TICKET_USED.get(), entity)) {
                //Take one ticket from the player's main hand
                int count = entity.m_21205_().m_41613_();

                // A fresh stack of the same item with count - 1 replaces the held one (3 becomes
                // 2); only the item is copied, not other data on the held stack.
                ItemStack remainingStack = new ItemStack(entity.m_21205_().m_41720_());
                remainingStack.m_41764_(count -1);

                entity.m_21008_(InteractionHand.MAIN_HAND, remainingStack);

                if (entity instanceof ServerPlayer serverPlayer) {
                    serverPlayer.m_150109_().m_6596_();
                }

                entity.m_150109_().m_6596_();

                //Give the player a TICKET_NOT_VALID item
                ItemStack ticketStack = new ItemStack(ModItems.TICKET_NOT_VALID.get());
                ticketStack.m_41764_(1);
                ItemHandlerHelper.giveItemToPlayer(entity, ticketStack);

                PTMEntity.playSound(ModSounds.PAPER_TICKET_USED.get(), 1F, entity);

                entity.m_20329_(this);
            }else if (PTMEntity.itemInMainHand(ModItems.CARD.get(), entity)) {
                // Boarding happens only when the Card charge of 2 succeeds; on failure nothing
                // else happens here and no message is sent.
                if(Card.useCard(entity, 2)) {
                    entity.m_20329_(this);
                }
            } else {
                // Sent to the nearest player at the seat's position, not necessarily to the
                // interacting player.
                PTMChat.msgNearest(Translation.get("transportmod.no_ticket"), "red", world, x, y, z);
            }
        }

        // Runs on every path; its result is discarded in favour of retval.
        super.m_6071_(entity, hand);
        return retval;
    }

    /**
     * Acts on the nearest SkwSeat within 2 of the given point and does nothing when none is found.
     * Unlike m_6071_ it has no free-ride or taxi path, and it edits the held ticket stack in
     * place.
     */
    public static void skywayInteract(Player entity, LevelAccessor world, double x, double y, double z) {
        if(PTMEntity.exists(SkwSeat.class, 2, world, x, y, z)) {
            Entity seat = PTMEntity.getNearest(SkwSeat.class, 2, world, x, y, z);

            if(seat.m_20197_().size() >= 1) ((Seat)seat).m_20351_(seat.m_20197_().get(0));

            if (PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), entity) || PTMEntity.itemInMainHand(ModItems.TICKET_USED.get(), entity)) {
                int mainStackSize = entity.m_21205_().m_41613_();
                ItemStack mainStack = entity.m_21205_();

                // With 3 tickets the held stack drops to 2; with 1 it is swapped for
                // ItemStack.f_41583_ rather than set to a count of zero.
                if (mainStackSize > 1) {
                    mainStack.m_41764_(mainStackSize - 1);
                } else {
                    mainStack = ItemStack.f_41583_;
                }

                entity.m_21008_(InteractionHand.MAIN_HAND, mainStack);

                if (entity instanceof ServerPlayer serverPlayer) {
                    serverPlayer.m_150109_().m_6596_();
                }

                //Give the player a TICKET_NOT_VALID item
                ItemStack ticketStack = new ItemStack(ModItems.TICKET_NOT_VALID.get());
                ticketStack.m_41764_(1);
                ItemHandlerHelper.giveItemToPlayer(entity, ticketStack);

                PTMEntity.playSound(ModSounds.PAPER_TICKET_USED.get(), 1F, entity);

                entity.m_20329_(seat);
            }else if (PTMEntity.itemInMainHand(ModItems.CARD.get(), entity)) {
                // The same Card charge of 2 as in m_6071_; a failed charge leaves the player
                // unmounted.
                if(Card.useCard(entity, 2)) {
                    entity.m_20329_(seat);
                }
            } else {
                PTMChat.msgNearest(Translation.get("transportmod.no_ticket"), "red", world, x, y, z);
            }
        }
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // True only from 700 upward, so 699.9 gives false and 700 gives true.
        return distanceToClosestPlayer >= 700;
    }

    /**
     * Position and level come from the seat argument, but the id filter always comes from this
     * seat's own f_19848_. Transports are searched within 10, while taxis are searched within 3
     * and are never filtered by id, so any nearby Taxi keeps the seat alive.
     */
    public boolean transportExisits(Entity seat) {
        Level world = seat.f_19853_;
        double x = PTMEntity.getX(seat);
        double y = PTMEntity.getY(seat);
        double z = PTMEntity.getZ(seat);

        int range = 10;

        if(this.f_19848_ == -1) {
            return PTMEntity.exists(Transport.class, range, world, x, y, z) || (PTMEntity.exists(Taxi.class, 3, world, x, y, z));
        }else {
            return PTMEntity.exists(Transport.class, range, world, x, y, z, this.f_19848_) || (PTMEntity.exists(Taxi.class, 3, world, x, y, z));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("preRot", preRot);
        tag.m_128405_("pitch", pitch);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("preRot")) preRot = tag.m_128451_("preRot");
        if (tag.m_128441_("pitch")) pitch = tag.m_128451_("pitch");
    }
}
