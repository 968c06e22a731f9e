/*
 * A seat creature that stays put inside a vehicle and lets players board once they pay with a
 * paper ticket or a ride card. On each func_70071_h_ call it passes itself to VehicleC.Despawn,
 * copies its yaw to the first rider when it has turned near road or track blocks, acts on extra
 * passengers, and removes itself when transportExisits finds no vehicle nearby. The "PreRot" NBT
 * value carries the yaw from one call to the next. func_230254_b_ charges the player before
 * mounting, except for seats whose toString contains "taxi", which mount for free. skywayInteract
 * runs the same payment flow for the nearest SkwSeat.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.Skyway;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.longbus.LongBusE;
import com.lanravel.transportmod.objects.entities.longbus.LongBusF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramE;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramE;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramF;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainF;
import com.lanravel.transportmod.objects.entities.train_a.ATrainM;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainM;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainM;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainM;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainM;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBSeat extends CreatureEntity implements IAnimatable {
    /**
     * Applies AttributesSetter.transport_max_health and AttributesSetter.no_speed plus two further
     * settings at construction, so every subclass seat starts with the same values.
     */
    public BBSeat(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        func_70606_j(AttributesSetter.transport_max_health);
        func_70659_e(AttributesSetter.no_speed);
        func_94061_f(true);
        func_110163_bv();
    }

    /**
     * GeckoLib's IAnimatable needs one AnimationFactory per instance, and getFactory hands this
     * one back.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Registers no controllers, so the seat has no animations of its own.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public void func_70071_h_() {
        // Runs first on every call, whether or not anyone is riding, with 700 as its argument.
        VehicleC.Despawn(this, 700);
        if (this.func_184207_aI()) { // during ride-time
            World world = this.field_70170_p;
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            double rot = PTMEntity.getYaw(this);
            // Radius of the cube that doesCubeExistInCube-style searches below use around the
            // seat.
            int r = 20;
            // Compares against the yaw saved on the previous call, so the rider's yaw is only
            // rewritten on calls where the seat has actually rotated.
            if (rot != PTMEntity.getNumberNBT("PreRot", this)) {
                // Road blocks (TURN, STRAIGHT) are searched 2 below the seat and track blocks 3
                // below. For a seat at y=70, that means cubes centred on y=68 and y=67, each
                // reaching 20 blocks. One match is enough.
                if (PTMBlock.doesBlockExistInCube(ModBlocks.TURN.get(), r, world, x, y - 2, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.STRAIGHT.get(), r, world, x, y - 2, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_TURN.get(), r, world, x, y - 3, z)
                        || PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STRAIGHT.get(), r, world, x, y - 3, z)
                ) {
                    PTMEntity.setYaw(rot, this.func_184188_bt().get(0)); // sets the rider's rotation to the seat rotation
                }
            }
            // Saved on every ridden call, even when nothing is copied, so the next comparison is
            // always against the latest yaw.
            PTMEntity.setNumberNBT("PreRot", rot, this);
        }
        // Acts on index 0 only once per call, so any further extra passengers are handled on later
        // calls.
        if (this.func_184188_bt().size() >= 2) { // more than one passenger: the first one is dismounted
            this.func_184225_p(this.func_184188_bt().get(0));
        }
        // Checked on every call, ridden or not, so a seat left behind by its vehicle removes
        // itself.
        if (!transportExisits(this)) {
            this.func_184226_ay();
            PTMEntity.despawn(this);
        }
        // Called last, after any despawn in this same call.
        super.func_70071_h_();
    }


    @Override
    public ActionResultType func_230254_b_(PlayerEntity entity, Hand hand) {
        // The method returns SUCCESS whatever happens to the payment, and the result of super is
        // not used.
        ActionResultType retval = ActionResultType.SUCCESS;
        World world = this.field_70170_p;
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();

        // Matches case-insensitively on the entity's toString, so any string containing "Taxi" or
        // "TAXI" takes the free branch further down.
        if(!this.toString().toLowerCase().contains("taxi")) {
            if (PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), entity)) {
                // Rebuilds the main-hand stack with one ticket fewer: a stack of 3 becomes a new
                // stack of 2, and a stack of 1 becomes the empty stack.
                int _stktoremove = entity.func_184614_ca().func_190916_E();
                ItemStack _setstack = new ItemStack(ModItems.TICKET_VALID.get());
                if (_stktoremove > 1) {
                    _setstack.func_190920_e(_stktoremove - 1);
                } else {
                    _setstack = ItemStack.field_190927_a;
                }
                entity.func_184611_a(Hand.MAIN_HAND, _setstack);
                // Only server-side players get their inventory call, after the hand item has been
                // replaced.
                if (entity instanceof ServerPlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                }
                // Exactly one TICKET_NOT_VALID is handed back. Forge's giveItemToPlayer drops it
                // in the world if the inventory has no room.
                ItemStack _setstack1 = new ItemStack(ModItems.TICKET_NOT_VALID.get());
                _setstack1.func_190920_e(1);
                ItemHandlerHelper.giveItemToPlayer(entity, _setstack1);
                PTMEntity.playSound(ModSounds.PAPER_TICKET_USED.get(), 1, entity);
                // Mounting only happens after the ticket has been taken and exchanged.
                entity.func_184220_m(this);
            } else if (PTMEntity.itemInMainHand(ModItems.CARD.get(), entity)) {
                // The ride count is read from the player's NBT under Card.name, not from the card
                // stack, and the cast truncates it to an int.
                int rides = (int) PTMEntity.getNumberNBT(Card.name, entity);
                // With 5 rides, 4 is written back, the player mounts, and "#" in the message
                // becomes "4". With 0 or fewer rides, nothing is written and the player does not
                // mount.
                if (rides >= 1) {
                    PTMEntity.playSound(ModSounds.CARD_SUCCESS.get(), 1, this);
                    PTMEntity.setNumberNBT(Card.name, rides - 1, entity);
                    entity.func_184220_m(this);
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining.name").replace("#", (rides - 1) + ""), "blue", world, x, y, z);
                } else {
                    PTMEntity.playSound(ModSounds.CARD_FAIL.get(), 1, this);
                    // A failed card always reports "0", even if the stored value is negative.
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining.name").replace("#", "0"), "red", world, x, y, z);
                }
            } else {
                // Holding neither a ticket nor a card gives a red message and no mount.
                PTMChat.msgNearest(Translation.get("transportmod.no_ticket.name"), "red", world, x, y, z);
            }
        } else {
            // Taxi seats mount the player without checking or taking any item.
            entity.func_184220_m(this);
        }

        // super is called after any mounting has already happened.
        super.func_230254_b_(entity, hand);
        return retval;
    }

    /**
     * The static counterpart used for skyway seats. It looks for a SkwSeat within 2 blocks of the
     * given point, charges the player in the same way as func_230254_b_, and mounts that seat. The
     * card sounds play at the seat.
     */
    public static void skywayInteract(PlayerEntity entity, World world, double x, double y, double z) {
        // With no SkwSeat within 2 blocks, the method does nothing at all, not even the no-ticket
        // message.
        if (PTMEntity.exists(SkwSeat.class, 2, world, x, y, z)) {
            Entity seat = PTMEntity.getNearest(SkwSeat.class, 2, world, x, y, z);
            if (PTMEntity.itemInMainHand(ModItems.TICKET_VALID.get(), entity)) {
                int _stktoremove = entity.func_184614_ca().func_190916_E();
                ItemStack _setstack = new ItemStack(ModItems.TICKET_VALID.get());
                if (_stktoremove > 1) {
                    _setstack.func_190920_e(_stktoremove - 1);
                } else {
                    _setstack = ItemStack.field_190927_a;
                }
                entity.func_184611_a(Hand.MAIN_HAND, _setstack);
                if (entity instanceof ServerPlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                }
                ItemStack _setstack1 = new ItemStack(ModItems.TICKET_NOT_VALID.get());
                _setstack1.func_190920_e(1);
                ItemHandlerHelper.giveItemToPlayer(entity, _setstack1);
                PTMEntity.playSound(ModSounds.PAPER_TICKET_USED.get(), 1, entity);
                entity.func_184220_m(seat);
            } else if (PTMEntity.itemInMainHand(ModItems.CARD.get(), entity)) {
                int rides = (int) PTMEntity.getNumberNBT(Card.name, entity);
                if (rides >= 1) {
                    PTMEntity.playSound(ModSounds.CARD_SUCCESS.get(), 1, seat);
                    PTMEntity.setNumberNBT(Card.name, rides - 1, entity);
                    entity.func_184220_m(seat);
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining.name").replace("#", (rides - 1) + ""), "blue", world, x, y, z);
                } else {
                    PTMEntity.playSound(ModSounds.CARD_FAIL.get(), 1, seat);
                    PTMChat.msgNearest(Translation.get("transportmod.rides_remaining.name").replace("#", "0"), "red", world, x, y, z);
                }
            } else {
                PTMChat.msgNearest(Translation.get("transportmod.no_ticket.name"), "red", world, x, y, z);
            }
        }

    }

    /**
     * Lowered by 0.2 from CreatureEntity's value; SkwSeat subtracts another 0.2 on top of this.
     */
    @Override
    public double func_70042_X() {
        return super.func_70042_X() + -0.2;
    }

    /**
     * Returns false at or within 190 blocks and true beyond, so 190 gives false and 190.5 gives
     * true.
     */
    public boolean func_213397_c(double distanceToClosestPlayer) {
        if (distanceToClosestPlayer <= 190)
            return false;
        return true;
    }


    /**
     * Searches from the seat's own position and returns true at the first vehicle class found
     * nearby. Every class up to LongBusE uses radius 10, while Taxi and Skyway use 3. A seat 5
     * blocks from a taxi therefore fails the taxi test but can still pass if a tram is within 10.
     */
    public static boolean transportExisits(Entity seat) {
        World world = seat.field_70170_p;
        double x = PTMEntity.getX(seat);
        double y = PTMEntity.getY(seat);
        double z = PTMEntity.getZ(seat);
        int range = 10;

        if (PTMEntity.exists(OldTramF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(OldTramE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ModernTramF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ModernTramE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ATrainF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ATrainM.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ATrainE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(BTrainF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(BTrainM.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(BTrainE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(CTrainF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(CTrainM.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(CTrainE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(DTrainF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(DTrainM.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(DTrainE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ETrainF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ETrainM.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ETrainE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(NewTrolleybus.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(OldTrolleybus.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(LongTrolleybusF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(LongTrolleybusE.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(ElectricBus.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(LongBusF.class, range, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(LongBusE.class, range, world, x, y, z)) {
            return true;
        }
        // The two tighter radius-3 checks come last, so they are only tried after all the
        // radius-10 classes have failed.
        if (PTMEntity.exists(Taxi.class, 3, world, x, y, z)) {
            return true;
        }
        if (PTMEntity.exists(Skyway.class, 3, world, x, y, z)) {
            return true;
        }

        // Reaching here makes func_70071_h_ empty and despawn the seat.
        return false;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    public SoundEvent func_184601_bQ(DamageSource ds) {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    public SoundEvent func_184615_bR() {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The type of func_76364_f() is tested, so arrows and players are refused before any
        // DamageSource constant is compared.
        if (source.func_76364_f() instanceof ArrowEntity)
            return false;
        if (source.func_76364_f() instanceof PlayerEntity)
            return false;
        if (source.func_76364_f() instanceof PlayerEntity)
            return false;
        // These DamageSource constants are matched by reference (==), and each one is refused by
        // returning false.
        if (source == DamageSource.field_76367_g)
            return false;
        if (source == DamageSource.field_82728_o)
            return false;
        if (source == DamageSource.field_188407_q)
            return false;
        if (source == DamageSource.field_82727_n)
            return false;
        if (source == DamageSource.field_76369_e)
            return false;
        if (source == DamageSource.field_76368_d)
            return false;
        if (source == DamageSource.field_82729_p)
            return false;
        // Any source not refused above is passed to CreatureEntity's normal handling.
        return super.func_70097_a(source, amount);
    }
}
