/*
 * Runs a passenger-group entity that sits on a vehicle piece. Each time func_70030_z runs, it
 * finds the nearby Transport pieces, copies their yaw and pitch, and while doors are open at a
 * station block runs a ChangeTimer countdown that changes the stored Capacity and spawns or
 * removes pedestrians beside the doors. Its state lives in the NBT keys Capacity, Layout, Pitch
 * and ChangeTimer, and sync() mirrors Capacity and Layout through two data parameters so the
 * client follows the server. The GeckoLib predicate builds animation names from Pitch and from
 * which vehicle class is within 1.0. spawn() creates a rider with Capacity -1 and Layout "null",
 * and the first update replaces both with random values.
 */
package com.lanravel.transportmod.objects.entities.pedestrian;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusE;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.base.Seat;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Implements IAnimatable so GeckoLib drives it through getFactory() and the three controllers
 * added in registerControllers().
 */
public class Riders extends CreatureEntity implements IAnimatable {

    /**
     * Returned by getFactory(); GeckoLib keeps this entity's animation state in it.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All three controllers share one predicate, and each predicate call sets the animation on all
     * three. The numbers 10, 40 and 1 are GeckoLib transition lengths in ticks, so a vehicle-type
     * change switches almost at once while pitch blends over 10 ticks.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> watching_controller = new AnimationController(this, "watching_controller", 40, this::predicate);
    private AnimationController<?> type_controller = new AnimationController(this, "type_controller", 1, this::predicate);

    /**
     * Synced copies of the Capacity and Layout NBT values: the server writes them in sync() and
     * the client copies them back into its own NBT.
     */
    private static final DataParameter<Float> CAPACITY = EntityDataManager.func_187226_a(Riders.class, DataSerializers.field_187193_c);
    private static final DataParameter<String> LAYOUT = EntityDataManager.func_187226_a(Riders.class, DataSerializers.field_187194_d);

    /**
     * Layout and Capacity as RidersModel reads them for the texture; sync() copies them from the
     * NBT on both sides every tick.
     */
    public String layout = "0";
    /**
     * Starts at -1, the same as the CAPACITY default, until the first sync() overwrites it.
     */
    public int capacity = -1;

    public Riders(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        // Health starts at the shared transport maximum from AttributesSetter.
        this.func_70606_j(AttributesSetter.transport_max_health);
        this.field_70728_aV = 0;
        this.func_94061_f(true);
        this.func_110163_bv();
    }

    /**
     * This override and the next one return false, and the two after them have empty bodies, so
     * the base behaviour of those four hooks does not run for riders.
     */
    @Override
     public boolean func_70067_L() {
          return false;
     }

    @Override
     public boolean func_70104_M() {
          return false;
     }

    @Override
    protected void func_82167_n(Entity entityIn) {
    }

    @Override
    protected void func_85033_bc() {
    }

    /**
     * Stored as a double under "Pitch", the same key that func_70030_z writes from the vehicle and
     * getPitchAnimation reads.
     */
    public void setPitchAnimation(float value) {
       PTMEntity.setNumberNBT("Pitch", (double) value, (Entity) this);
    }

    /**
     * Maps only the exact values 15, 10, 5, -5, -10 and -15 to their text. Any other value, such
     * as 7.5, becomes "0", so the pitch animation is always one of seven names. The test is exact
     * float equality, so 9.99 also gives "0".
     */
    public String getPitchAnimation() {
         float value = (float) PTMEntity.getNumberNBT("Pitch", (Entity) this);
         if (value == 15f) {
            return "15";
         }
         if (value == 10f) {
            return "10";
         }
         if (value == 5f) {
            return "5";
         }
         if (value == -5f) {
            return "-5";
         }
         if (value == -10f) {
            return "-10";
         }
         if (value == -15f) {
            return "-15";
         }
         return "0";
     }

     /**
      * Tests up to 27 vehicle classes in a fixed order within 1.0 of the rider and returns the
      * first match. If an ElectricBus and a LongBusF are both in range, the result is "bus1".
      * Several classes share a suffix: both trolleybus classes give "bus1", and the A to D front
      * trains give "train1". With no match it returns the text "null", which makes the animation
      * "animation.riders.null". The radius is 1.0 here, not the r0 of 2 used in func_70030_z.
      */
     public String getVehicleAnimation() {
         double x = PTMEntity.getX((Entity) this);
         double y = PTMEntity.getY((Entity) this);
         double z = PTMEntity.getZ((Entity) this);
         if (PTMEntity.exists(ElectricBus.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "bus1";
         }
         if (PTMEntity.exists(LongBusF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "bus2";
         }
         if (PTMEntity.exists(LongBusE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "bus3";
         }
         if (PTMEntity.exists(OldTrolleybus.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "bus1";
         }
         if (PTMEntity.exists(NewTrolleybus.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "bus1";
         }
         if (PTMEntity.exists(LongTrolleybusF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "trolleybus1";
         }
         if (PTMEntity.exists(LongTrolleybusE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "trolleybus2";
         }
         if (PTMEntity.exists(OldTramF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "tram1";
         }
         if (PTMEntity.exists(OldTramE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "tram2";
         }
         if (PTMEntity.exists(ModernTramF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "tram3";
         }
         if (PTMEntity.exists(ModernTramE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "tram4";
         }
         if (PTMEntity.exists(ATrainF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train1";
         }
         if (PTMEntity.exists(BTrainF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train1";
         }
         if (PTMEntity.exists(CTrainF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train1";
         }
         if (PTMEntity.exists(DTrainF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train1";
         }
         if (PTMEntity.exists(ETrainF.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train4";
         }
         if (PTMEntity.exists(ATrainM.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train2";
         }
         if (PTMEntity.exists(BTrainM.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train2";
         }
         if (PTMEntity.exists(CTrainM.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train2";
         }
         if (PTMEntity.exists(DTrainM.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train2";
         }
         if (PTMEntity.exists(ETrainM.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train5";
         }
         if (PTMEntity.exists(ATrainE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train3";
         }
         if (PTMEntity.exists(BTrainE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train3";
         }
         if (PTMEntity.exists(CTrainE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train3";
         }
         if (PTMEntity.exists(DTrainE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train3";
         }
         if (PTMEntity.exists(ETrainE.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "train6";
         }
         if (PTMEntity.exists(Skyway.class, 1.0D, this.field_70170_p, x, y, z)) {
            return "skyway";
         }
         return "null";
     }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // A direct source entity, as returned by source.func_76364_f(), that is an arrow or a
        // player is refused with a metal-hit sound, and the rider takes no damage.
        if ((source.func_76364_f() instanceof ArrowEntity) || ((source.func_76364_f() instanceof PlayerEntity))) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, (Entity) this);
            return false;
        } else if (source.func_76364_f() instanceof PlayerEntity) {
            return false;
        } else if (source == DamageSource.field_76367_g) {
            return false;
        } else if (source == DamageSource.field_82728_o) {
            return false;
        } else if (source == DamageSource.field_188407_q) {
            // This source and the next are refused too, but play the metal-hit sound first.
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, (Entity) this);
            return false;
        } else if (source == DamageSource.field_82727_n) {
            PTMEntity.playSound(ModSounds.METAL_HIT.get(), 1.0f, (Entity) this);
            return false;
        } else if (source == DamageSource.field_76369_e) {
            return false;
        } else if (source == DamageSource.field_76368_d) {
            return false;
        } else if (source == DamageSource.field_82729_p) {
            return false;
        } else {
            // Any source not listed above sets the rider on fire for 40 before the base damage
            // handling decides the result.
            PTMEntity.setOnFire(40, (Entity) this);
            return super.func_70097_a(source, amount);
        }
    }

    @Override
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public SoundEvent func_184615_bR() {
        return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity entity, Hand hand) {
        ActionResultType retval = ActionResultType.SUCCESS;
        World world = this.field_70170_p;
        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();
        // Passes the player and the rider's position to Seat.skywayInteract. The super call's
        // result is thrown away, so this method always returns SUCCESS.
        Seat.skywayInteract(entity, world, x, y, z);
        super.func_230254_b_(entity, hand);
        return retval;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Rebuilds all three looping animations on every call. For example, pitch 10 with a
        // LongTrolleybusE in range gives "animation.riders.pitch10" and
        // "animation.riders.trolleybus2". Each call scans the world through getVehicleAnimation.
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.riders.pitch" + getPitchAnimation(), Boolean.valueOf(true)));
        this.watching_controller.setAnimation(new AnimationBuilder().addAnimation("animation.riders.watching", Boolean.valueOf(true)));
        this.type_controller.setAnimation(new AnimationBuilder().addAnimation("animation.riders." + getVehicleAnimation(), Boolean.valueOf(true)));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers the same controller objects that predicate changes, so their order here only
        // sets GeckoLib's iteration order.
        data.addAnimationController(this.pitch_controller);
        data.addAnimationController(this.watching_controller);
        data.addAnimationController(this.type_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    @Override
    protected void func_70088_a() {
        // The base class registers its own parameters first. The defaults below match the initial
        // values of the public layout and capacity fields.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CAPACITY, -1.0f); //The current amount of passangers in the vehicle; -1 means that the it is just spawned
        this.field_70180_af.func_187214_a(LAYOUT, "0"); //Riders can be three layouts: a,b or c; null means that the it is just spawned
    }

    private void sync() {
        // The server pushes its NBT into the data parameters. The client copies the parameters
        // into its own NBT, so the client's Capacity and Layout always follow the server's. For
        // example, server Capacity 3 becomes CAPACITY 3.0f, then client NBT 3.0, then the field
        // value 3.
        if(PTMWorld.isServer(this.field_70170_p)) {
            this.field_70180_af.func_187227_b(CAPACITY, (float) PTMEntity.getNumberNBT("Capacity", (Entity) this));
            this.field_70180_af.func_187227_b(LAYOUT, PTMEntity.getTextNBT("Layout", (Entity) this));
        }
        else {
            PTMEntity.setNumberNBT("Capacity", (double) this.field_70180_af.func_187225_a(CAPACITY), (Entity) this);
            PTMEntity.setTextNBT("Layout", this.field_70180_af.func_187225_a(LAYOUT), (Entity) this);
        }
        // Both sides then read the public fields from NBT. The cast to int drops any fraction of
        // Capacity.
        this.layout = PTMEntity.getTextNBT("Layout", (Entity) this);
        this.capacity = (int) PTMEntity.getNumberNBT("Capacity", (Entity) this);
    }

    @Override
    public void func_70030_z() {
        // sync() runs first, so the logic below works on NBT that already matches the server.
        sync();

        {
            // A Layout with none of a, b or c, such as "null" from spawn() or "0", gets a random
            // one of the three. On the client, the next sync() replaces the value chosen here with
            // the server's.
            String this_layout = PTMEntity.getTextNBT("Layout", (Entity) this);
            if (!this_layout.contains("a") && !this_layout.contains("b") && !this_layout.contains("c")) {
                int set = Maths.rndNum(1,3);
                if (set == 1) {
                    PTMEntity.setTextNBT("Layout","a", (Entity) this);
                } else if (set == 2) {
                    PTMEntity.setTextNBT("Layout","b", (Entity) this);
                } else {
                    //set == 3
                    PTMEntity.setTextNBT("Layout","c", (Entity) this);
                }
            }
        }

        //Capacity parameters: 0,1,2,3,4,5
        int capacity = (int) PTMEntity.getNumberNBT("Capacity", (Entity) this);
        // The comments below treat busyState as 0 to 3, where 0 means no passenger activity at
        // stations.
        int busyState = TimeHelper.GetWorldBusynessState();

        // Capacity -1 comes only from spawn() or the data default. It is replaced according to
        // busyness: 1 gives 1 to 3, 2 gives 2 to 4, 3 gives 3 to 5, and any other value gives 0.
        // The local variable keeps -1 for the rest of this call.
        if (capacity == -1) {
            //Was just spawned
            if (busyState == 1) {
                PTMEntity.setNumberNBT("Capacity", (double) Maths.rndNum(1, 3), (Entity) this);
            } else if (busyState == 2) {
                PTMEntity.setNumberNBT("Capacity", (double) Maths.rndNum(2, 4), (Entity) this);
            } else if (busyState == 3) {
                PTMEntity.setNumberNBT("Capacity", (double) Maths.rndNum(3, 5), (Entity) this);
            } else {
                //busyState == 0
                PTMEntity.setNumberNBT("Capacity", 0.0D, (Entity) this);
            }

        }
        //----------

        int r0=2, r1=10, r2=18;
        // r0 = 2 is the search radius around the rider for the piece it sits on. r1 = 10 and r2 =
        // 18 are the radii used around the points that PTMCoords offsets by 12 and 36 from the
        // rider when searching for a matching front piece.
        double x = PTMEntity.getX((Entity) this);
        double y = PTMEntity.getY((Entity) this);
        double z = PTMEntity.getZ((Entity) this);

        double xFrontM = PTMCoords.getXs(12d, (Entity) this);
        double zFrontM = PTMCoords.getZs(12d, (Entity) this);

        double xFrontE = PTMCoords.getXs(36d, (Entity) this);
        double zFrontE = PTMCoords.getZs(36d, (Entity) this);

        // front is the piece whose door flags and crashed flag drive the station logic. main is
        // the piece whose yaw and pitch the rider copies, and it falls back to front for one-piece
        // vehicles.
        Entity main = null;
        Entity front = null;


        // Stops at the first class found within r0, so order decides ties. A rider within 2 of
        // both a LongBusF and a LongBusE is treated as riding the LongBusF alone.
        if (PTMEntity.exists(ElectricBus.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(ElectricBus.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(Skyway.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(Skyway.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(LongBusF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(LongBusF.class, r0, this.field_70170_p, x, y, z);
        } else if(PTMEntity.exists(LongBusE.class, r0, this.field_70170_p, x, y, z)) {
            // For a rear piece, that piece becomes main, and its front piece is searched around
            // the 12-offset point with radius r1, with main's ID passed to the lookup.
            main = (Entity) PTMEntity.getNearest(LongBusE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(LongBusF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(LongBusF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(OldTrolleybus.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(OldTrolleybus.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(NewTrolleybus.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(NewTrolleybus.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(LongTrolleybusF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(LongTrolleybusF.class, r0, this.field_70170_p, x, y, z);
        } else if(PTMEntity.exists(LongTrolleybusE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(LongTrolleybusE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(LongTrolleybusF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(LongTrolleybusF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(OldTramF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(OldTramF.class, r0, this.field_70170_p, x, y, z);
        } else if(PTMEntity.exists(OldTramE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(OldTramE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(OldTramF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(OldTramF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(ModernTramF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(ModernTramF.class, r0, this.field_70170_p, x, y, z);
        } else if(PTMEntity.exists(ModernTramE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(ModernTramE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(ModernTramF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(ModernTramF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(ATrainF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(ATrainF.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(BTrainF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(BTrainF.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(CTrainF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(CTrainF.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(DTrainF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(DTrainF.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(ETrainF.class, r0, this.field_70170_p, x, y, z)) {
            front = (Entity) PTMEntity.getNearest(ETrainF.class, r0, this.field_70170_p, x, y, z);
        } else if (PTMEntity.exists(ATrainM.class, r0, this.field_70170_p, x, y, z)) {
            // Middle train pieces (M classes) search the 12-offset point with r1, like the bus,
            // trolleybus and tram rear pieces.
            main = (Entity) PTMEntity.getNearest(ATrainM.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(ATrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(ATrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(BTrainM.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(BTrainM.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(BTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(BTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(CTrainM.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(CTrainM.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(CTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(CTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(DTrainM.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(DTrainM.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(DTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(DTrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(ETrainM.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(ETrainM.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(ETrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id)) {
                front = (Entity) PTMEntity.getNearest(ETrainF.class, r1, this.field_70170_p, xFrontM, y, zFrontM, id);
            }

        } else if (PTMEntity.exists(ATrainE.class, r0, this.field_70170_p, x, y, z)) {
            // End train pieces (E classes) search the farther 36-offset point with the wider r2 =
            // 18.
            main = (Entity) PTMEntity.getNearest(ATrainE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(ATrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id)) {
                front = (Entity) PTMEntity.getNearest(ATrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id);
            }

        } else if (PTMEntity.exists(BTrainE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(BTrainE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(BTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id)) {
                front = (Entity) PTMEntity.getNearest(BTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id);
            }

        } else if (PTMEntity.exists(CTrainE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(CTrainE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(CTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id)) {
                front = (Entity) PTMEntity.getNearest(CTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id);
            }

        } else if (PTMEntity.exists(DTrainE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(DTrainE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(DTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id)) {
                front = (Entity) PTMEntity.getNearest(DTrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id);
            }

        } else if (PTMEntity.exists(ETrainE.class, r0, this.field_70170_p, x, y, z)) {
            main = (Entity) PTMEntity.getNearest(ETrainE.class, r0, this.field_70170_p, x, y, z);
            double id = PTMEntity.getID(main);
            if (PTMEntity.exists(ETrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id)) {
                front = (Entity) PTMEntity.getNearest(ETrainF.class, r2, this.field_70170_p, xFrontE, y, zFrontE, id);
            }

        }

        if (main == null) { //If the vehicle doesn't consist of 2 pieces (front and main)
            main = front;
        }

        if (main != null) {

            // Yaw is written only when it differs, so the rider turns with main. The cast below
            // needs every class in the chain to be a Transport.
            if (PTMEntity.getYaw(main) != PTMEntity.getYaw((Entity) this)) {
                PTMEntity.setYaw(PTMEntity.getYaw(main), (Entity) this);
            }
            double pitch = ((Transport) main).pitch;
            if (pitch != PTMEntity.getNumberNBT("Pitch", (Entity) this)) {
                // This Pitch value feeds getPitchAnimation. Only 0, ±5, ±10 and ±15 give distinct
                // animations.
                PTMEntity.setNumberNBT("Pitch",pitch, (Entity) this);
            }
        }

        // Station handling runs only when both pieces are known. xPos and zPos are offset by 4
        // from front, and the station scan is centred there.
        if (main != null && front != null) {
            double xPos = PTMCoords.getXs(4d, front);
            double zPos = PTMCoords.getZs(4d, front);

            if (((Transport) front).crashed) {
                PTMEntity.despawn((Entity) this); //despawning riders when the vehicle crashed
            }

            // ChangeTimer drops by one per call while positive. The local copy is decremented too,
            // so the threshold checks below compare the new value.
            int timer = (int) PTMEntity.getNumberNBT("ChangeTimer", (Entity) this);
            // The countdown runs down to 0, where the start checks below can fire again at the
            // next station.
            if (timer > 0) {
                PTMEntity.setNumberNBT("ChangeTimer", (double) (timer - 1), (Entity) this);
                timer--;
            }

            Transport vehicle = (Transport) front;
            // Any open door counts. isRightSide is true if either right door is open, so with both
            // sides open, passengers use the right side.
            boolean doorsOpen = vehicle.doorsOpenRB || vehicle.doorsOpenLB || vehicle.doorsOpenRF || vehicle.doorsOpenLF;

            boolean isRightSide = vehicle.doorsOpenRB || vehicle.doorsOpenRF;

            // The station block's "long" property tells a long station from a short one. One scan
            // serves both: with no station in the cube it returns air.
            BlockState station = PTMBlock.getBlockStateInCube(ModBlocks.STATION.get(), 6, this.field_70170_p, xPos, y, zPos);
            boolean isLongStation = PTMBlock.getBProperty("long", station);
            // A long station gives isLongStation only. A short station block gives isStation only.
            // Air gives neither.
            boolean isStation = !isLongStation && station.m_60734_() == ModBlocks.STATION.get();

            // w shifts every threshold. A short stop starts at 600, steps at 550 (get off) and 450
            // (get on), and reaches 0 after 600 calls. A long stop starts at 900 and steps at 850,
            // 800, 750, 700 and 650.
            int w = 300;

            if (doorsOpen && (isStation || isLongStation)) {
                if (isStation) {   //SHORT STATION
                    // The new start value is written to NBT only, and the local timer stays 0 for
                    // this call, so no step fires on the call that starts the countdown.
                    if (timer == 0) { //1st start. Counting from the end
                        PTMEntity.setNumberNBT("ChangeTimer", (double) (300 + w), (Entity) this);
                    }
                } else if (isLongStation) {   //LONG STATION
                    if (timer == 0) { //1st start. Counting from the end
                        PTMEntity.setNumberNBT("ChangeTimer", (double) (600 + w), (Entity) this);
                    }
                }

                //----------
                int rnd = Maths.rndNum(0,1);

                // At a short station Capacity moves one step toward a band set by busyness: 1 to 3
                // for state 1, 2 to 4 for state 2, 3 to 5 for state 3. For example, state 3 with
                // capacity 1 becomes 3. This runs at both 550 and 450, so it can move twice per
                // stop.
                if (busyState != 0 && isStation && (timer == (250 + w) || (timer == (150 + w)))) {

                    if (busyState == 1) {
                        if (capacity >= 4) {
                            capacity = 3;
                        } else if (capacity == 0 && rnd == 0) {
                            capacity = 1;
                        } else if (capacity == 0 && rnd == 1) {
                            capacity = 2;
                        } else if (capacity == 1) {
                            capacity = 2;
                        } else if (capacity == 3) {
                            capacity = 2;
                        } else if (capacity == 2 && rnd == 0) {
                            capacity = 1;
                        } else if (capacity == 2 && rnd == 1) {
                            capacity = 3;
                        }

                    } else if (busyState == 2) {
                        if (capacity == 5) {
                            capacity = 4;
                        } else if (capacity == 1) {
                            capacity = 2;
                        } else if (capacity == 2) {
                            capacity = 3;
                        } else if (capacity == 4) {
                            capacity = 3;
                        } else if (capacity == 3 && rnd == 0) {
                            capacity = 2;
                        } else if (capacity == 3 && rnd == 1) {
                            capacity = 4;
                        }

                    } else if (busyState == 3) {
                        if (capacity <= 2) {
                            capacity = 3;
                        } else if (capacity == 3) {
                            capacity = 4;
                        } else if (capacity == 5) {
                            capacity = 4;
                        } else if (capacity == 4 && rnd == 0) {
                            capacity = 3;
                        } else if (capacity == 4 && rnd == 1) {
                            capacity = 5;
                        }

                    }
                    // The new capacity is saved before the passenger action. At 550 passengers get
                    // off and at 450 they get on.
                    PTMEntity.setNumberNBT("Capacity", (double) capacity, (Entity) this);
                    //spawn or untake
                    if(timer == 250 + w) {
                        takeOrEjectPassangers(this.field_70170_p, x, y, z, main, isRightSide, 1);
                    } else if (timer == 150 + w) {
                        takeOrEjectPassangers(this.field_70170_p, x, y, z, main, isRightSide, -1);
                    }

                } else if (busyState != 0 && isLongStation && (timer == (550 + w) || timer == (500 + w) ||
                                                               timer == (450 + w) || timer == (400 + w) || timer == (350 + w)) &&
                                                              (capacity > 0)) {
                    //spawn
                    PTMEntity.setNumberNBT("Capacity", (double) (capacity - 1), (Entity) this);
                    // At a long station each of the five steps lowers Capacity by one while it is
                    // above 0 and spawns pedestrians. Capacity 3 gives spawn rounds at 850, 800
                    // and 750, and none after that.
                    takeOrEjectPassangers(this.field_70170_p, x, y, z, main, isRightSide, 1);
                }
            }

        } else {
            // If no piece was found within r0, the rider is removed. If a rear piece was found but
            // its front was not, the rider stays but skips the station logic.
            if (main == null) {
                PTMEntity.despawn((Entity) this);
            }
            if (front != null && ((Transport) front).crashed) {
                PTMEntity.despawn((Entity) this); //despawning riders when the vehicle crashed
            }
        }

        // The base update runs after all of the rider's own logic.
        super.func_70030_z();
    }

    @Override
    public void func_70071_h_() {

        // Hands the rider to VehicleC.Despawn with Ref.TRANSPORT_DESPAWN_RANGE before the base
        // update runs.
        VehicleC.Despawn(this, Ref.TRANSPORT_DESPAWN_RANGE);

        super.func_70071_h_();
    }

    public void takeOrEjectPassangers(World world, double x0, double y, double z0, Entity main, boolean rightside, int actionID) {
        //actionID = 1 -> passangers get off: pedestrians are spawned at the doors
        //actionID = -1 -> passangers get on: nearby pedestrians are despawned

        //Actions at stations
        if (actionID != 0) {

            // The door point is 5 to the side of main, toward the open side.
            double sign = 5.0d;
            if(!rightside) {
                sign = -5.0d;
            }
            double x = PTMCoords.getXs(0.0d, sign, main);
            double z = PTMCoords.getZs(0.0d, sign, main);

            // The scan starts 3 above the rider and checks up to four levels down. A platform
            // block, or PLATFORM_EDGE, with a non-solid block above puts yPos one above it. For
            // example, with y = 64 and a platform at 65, yPos becomes 66. The other block type
            // puts yPos half a block above it. If nothing matches, yPos stays y + 3.
            y += 3d;
            double yPos;
            yPos = y;

            for (int i = 0; i<4; i++) {
                if ((PTMBlock.getBlock(world, x, yPos - i, z) == Blocks.field_196579_bG || PTMBlock.getBlock(world, x, yPos - i, z) == ModBlocks.PLATFORM_EDGE.get()) &&
                        (!PTMBlock.isSolid(world, x, yPos - i + 1d, z))) {

                    yPos = yPos - i + 1d;
                    break;
                }
                if (PTMBlock.getBlock(world, x, yPos - i, z) == Blocks.field_222401_hJ &&
                        (!PTMBlock.isSolid(world, x, yPos - i + 1d, z))) {

                    yPos = yPos - i + 0.5d;
                    break;
                }
            }

            // count is taken once, before any spawning, so the count < 6 checks below use the same
            // value throughout. A door area with 5 pedestrians can still receive up to 6 more.
            int count = PTMEntity.countPedestriansInCube(12d, world, x, yPos, z);

            if (actionID == 1) {
                // Spawning is skipped entirely when spawn_pedestrians is off.
                // Capacity has already changed regardless.
                if (PTMStaticData.spawn_pedestrians) {

                    double yaw = PTMEntity.getYaw(main);
                    // amount is 2 to 6. Pedestrians are placed in the order p1, p2, p3, p4, p5,
                    // p6, so amount 4 uses p1 to p4.
                    int amount = Maths.rndNum(2,6);
                    int sign_int = 1;
                    if(!rightside) {
                        sign_int = -1;
                    }

                    double p1,p2,p3,p4,p5,p6,s1,s2,s3,s4,s5,s6;
                    // p values are offsets along the vehicle: p2 to p5 are negative bands, p1 is
                    // near 0 and p6 is 4 to 6. Each s value is a side distance of 4 to 6 toward
                    // the open doors.
                    p2 = Maths.rndDouble(-7, -5);
                    p4 = Maths.rndDouble(-5, -4);
                    p5 = Maths.rndDouble(-4, -2);
                    p3 = Maths.rndDouble(-2, -1);
                    p1 = Maths.rndDouble(-1, 1); //Front pedestrian spawn
                    p6 = Maths.rndDouble(4, 6); //Rear pedestrian spawn

                    //Side distance
                    s1 = Maths.rndDouble(4, 6) * sign_int;
                    s2 = Maths.rndDouble(4, 6) * sign_int;
                    s3 = Maths.rndDouble(4, 6) * sign_int;
                    s4 = Maths.rndDouble(4, 6) * sign_int;
                    s5 = Maths.rndDouble(4, 6) * sign_int;
                    s6 = Maths.rndDouble(4, 6) * sign_int;


                    if (amount >= 2 && count < 6) {
                        spawnPedestrian(world, PTMCoords.getXs(p1, s1, main), yPos, PTMCoords.getZs(p1, s1, main), yaw);
                        spawnPedestrian(world, PTMCoords.getXs(p2, s2, main), yPos, PTMCoords.getZs(p2, s2, main), yaw);
                    }
                    if (amount >= 3 && count < 6) {
                        spawnPedestrian(world, PTMCoords.getXs(p3, s3, main), yPos, PTMCoords.getZs(p3, s3, main), yaw);
                    }
                    if (amount >= 4 && count < 6) {
                        spawnPedestrian(world, PTMCoords.getXs(p4, s4, main), yPos, PTMCoords.getZs(p4, s4, main), yaw);
                    }
                    if (amount >= 5 && count < 6) {
                        spawnPedestrian(world, PTMCoords.getXs(p5, s5, main), yPos, PTMCoords.getZs(p5, s5, main), yaw);
                    }
                    if (amount == 6 && count < 6) {
                        spawnPedestrian(world, PTMCoords.getXs(p6, s6, main), yPos, PTMCoords.getZs(p6, s6, main), yaw);
                    }
                }


            } else if (actionID == -1) {
                // Removes up to a random number of Pedestrian entities from a box of ±12 around
                // the door point, with the vertical centre at y + 3 rather than yPos. When no
                // pedestrians are counted, Capacity is lowered by one instead, if it is above 0.
                if(count > 0) {
                    int amount;
                    int d=12; //detection range
                    double xmin,ymin,zmin,xmax,ymax,zmax;
                    xmin=x-d;ymin=y-d;zmin=z-d;xmax=x+d;ymax=y+d;zmax=z+d;

                    List<Entity> found = new ArrayList<>();
                    // Sorting by the distance value from func_70092_e puts the nearest pedestrians
                    // first, so those are removed first.
                    found = world.func_175647_a(Pedestrian.class,new AxisAlignedBB(xmin,ymin,zmin,xmax,ymax,zmax),null).stream().sorted(new Object(){
					    Comparator<Entity> compareDistOf(double x, double y, double z){
						    return Comparator.comparing(t -> distanceTo(x, y, z, t));
					    }
					    private Double distanceTo(double x, double y, double z, Entity t) {
						    return t.func_70092_e(x, y, z);
					    }
				    }.compareDistOf(x, y, z)).collect(Collectors.toList());

                    // amount ranges from 1 to the number found, or from 1 to 6 when six or more
                    // are found.
                    amount = Maths.rndNum(1,found.size());
                    if (found.size() >= 6) {
                        amount = Maths.rndNum(1,6);
                    }

                    int i=0;
                    for (Entity entityIterator : found) {
                        if (i<amount) {
                            // Pedestrians whose Timer NBT is not 0 are skipped and not counted, so
                            // fewer than amount may be removed.
                            if(PTMEntity.getNumberNBT("Timer", entityIterator) == 0.0D) { //Only pedestrians whose timer is 0 are despawned
                                PTMEntity.despawn(entityIterator);
                                i++;
                            }
                        } else {
                            break;
                        }

                    }


                } else if(count == 0 && PTMEntity.getNumberNBT("Capacity", (Entity) this) > 0.0D) {
                    //Offsetting the diff of the action
                    PTMEntity.setNumberNBT("Capacity", PTMEntity.getNumberNBT("Capacity", (Entity) this) - 1.0D, (Entity) this);
                }
            }


        }

    }

    private void spawnPedestrian(World world, double x, double y, double z, double yaw) {
        // No pedestrian spawns within 3 of a PLATFORM_BARRIER block.
        if (!PTMBlock.doesBlockExistInCube(ModBlocks.PLATFORM_BARRIER.get(), 3, world, x, y, z)) {

            // type picks one of the 24 pedestrian entity types. rnd gives half of them the
            // opposite facing.
            int type = Maths.rndNum(1, 24);
            int rnd = Maths.rndNum(0,1);

            if(rnd == 1) {
                yaw += 180;
                // Wraps only upward. For example, 270 + 180 = 450 becomes 90, and -90 + 180 = 90
                // needs no wrap.
                if(yaw >= 360) {
                    yaw = yaw - 360;
                }
            }


            if (type == 1) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_1.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 2) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_2.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 3) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_3.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 4) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_4.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 5) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_5.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 6) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_6.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 7) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_7.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 8) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_8.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 9) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_9.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 10) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_10.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 11) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_11.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 12) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_12.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 13) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_13.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 14) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_14.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 15) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_15.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 16) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_16.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 17) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_17.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 18) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_18.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 19) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_19.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 20) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_20.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 21) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_21.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 22) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_22.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else if (type == 23) {
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_23.get(), world, x, y, z, (float)yaw, "pedestrian");
            } else { //type = 24
                PTMEntity.spawnEntity(ModEntities.PEDESTRIAN_24.get(), world, x, y, z, (float)yaw, "pedestrian");
            }

        }
    }

    public static void spawn(net.minecraft.world.level.LevelAccessor world, double x, double y, double z) {
        PTMEntity.spawnEntity(ModEntities.RIDERS.get(), world, x, y, z, 0.0f, "pedestrian");

        // The Capacity -1 and Layout "null" set below go to whichever Riders is nearest within 2
        // of the point. On its first update, func_70030_z replaces both with random values.
        if (PTMEntity.exists(Riders.class, 2d, world, x, y, z)) {
            Entity entity = (Entity) PTMEntity.getNearest(Riders.class, 2d, world, x, y, z);

            PTMEntity.setNumberNBT("Capacity", -1, entity);
            PTMEntity.setTextNBT("Layout", "null", entity);

            // The rider is attached to the nearest Transport within 2 blocks when both entity
            // checks pass.
            if (!entity.func_184218_aH() && PTMEntity.exists(Transport.class, 2d, world, x, y, z)) {
                Entity vehicle = (Entity) PTMEntity.getNearest(Transport.class, 2d, world, x, y, z);
                if (!vehicle.func_184207_aI() && vehicle != null) {
                    entity.func_184220_m(vehicle);
                }
            }

        }
    }

}
