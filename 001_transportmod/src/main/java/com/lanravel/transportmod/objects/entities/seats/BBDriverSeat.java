/*
 * A persistent, motionless seat entity that rides inside a vehicle and manages who drives it. Each
 * tick it keeps either a player or an automatically spawned Driver in the seat. It removes the
 * Driver when a player is next to it or when the "DriveAuto" NBT flag is set, and it turns the
 * rider to the seat's yaw while road or track blocks are near. A player who interacts with it
 * mounts it. Without one of the listed vehicle parts within radius 10 it ejects its passengers and
 * despawns, and most damage sources are ignored.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.longbus.LongBusVF;
import com.lanravel.transportmod.objects.entities.longtrolleybus.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.moderntram.ModernTramVF;
import com.lanravel.transportmod.objects.entities.newtrolleybus.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.oldtram.OldTramVF;
import com.lanravel.transportmod.objects.entities.oldtrolleybus.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.pedestrian.Driver;
import com.lanravel.transportmod.objects.entities.train_a.ATrainE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVE;
import com.lanravel.transportmod.objects.entities.train_a.ATrainVF;
import com.lanravel.transportmod.objects.entities.train_b.BTrainE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVE;
import com.lanravel.transportmod.objects.entities.train_b.BTrainVF;
import com.lanravel.transportmod.objects.entities.train_c.CTrainE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVE;
import com.lanravel.transportmod.objects.entities.train_c.CTrainVF;
import com.lanravel.transportmod.objects.entities.train_d.DTrainE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVE;
import com.lanravel.transportmod.objects.entities.train_d.DTrainVF;
import com.lanravel.transportmod.objects.entities.train_e.ETrainE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVE;
import com.lanravel.transportmod.objects.entities.train_e.ETrainVF;

import net.minecraft.block.Block;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BBDriverSeat extends CreatureEntity implements IAnimatable {
    public BBDriverSeat(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
        this.func_70659_e(AttributesSetter.no_speed);
        this.func_94061_f(true);
        // Persistence is requested so the seat is not removed by the usual idle despawn.
        this.func_110163_bv();
    }
    private AnimationFactory factory = new AnimationFactory(this);

    public AnimationFactory getFactory() {
        return this.factory;
    }
    public void registerControllers(AnimationData data) {
    }

    @Override
    public void func_70071_h_(){
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();

        VehicleC.Despawn(this, 700);

        // Radius for the train-part check below; seats near one of the five train types never
        // spawn their own driver.
        int h=12;
        // A Driver or player within radius 2 counts as occupied. When both are present, the
        // nearest Driver is removed so the player takes over.
        if (PTMEntity.exists(Driver.class, 2, field_70170_p, x, y, z) || PTMEntity.exists(PlayerEntity.class, 2, field_70170_p, x, y, z)){
            if (PTMEntity.exists(Driver.class, 2, field_70170_p, x, y, z) &&
                    PTMEntity.exists(PlayerEntity.class, 2, field_70170_p, x, y, z)){
                PTMEntity.despawn(PTMEntity.getNearest(Driver.class, 2, field_70170_p, x, y, z));
            }
        } else if (!PTMEntity.exists(ATrainE.class, h, field_70170_p, x, y, z) &&
                !PTMEntity.exists(BTrainE.class, h, field_70170_p, x, y, z) &&
                !PTMEntity.exists(CTrainE.class, h, field_70170_p, x, y, z) &&
                !PTMEntity.exists(DTrainE.class, h, field_70170_p, x, y, z) &&
                !PTMEntity.exists(ETrainE.class, h, field_70170_p, x, y, z) &&
                !PTMEntity.getLogicNBT("DriveAuto",this)) {
            // Otherwise, with no train part nearby and DriveAuto off, a Driver is spawned at the
            // seat facing its yaw and tagged "driver". The nearest Driver within radius 4 is then
            // mounted only if the seat has no rider yet.
            PTMEntity.spawnEntity(ModEntities.DRIVER.get(), field_70170_p, x, y, z, (float)PTMEntity.getYaw(this),"driver");
            if (PTMEntity.exists(Driver.class, 4, field_70170_p, x, y, z)) {
                Entity driver = PTMEntity.getNearest(Driver.class, 4, field_70170_p, x, y, z);
                if (!this.func_184207_aI()) {
                    driver.func_184220_m((BBDriverSeat) this);
                }
            }
        }

        // Rider handling runs only while something rides the seat; passenger index 0 is the one
        // turned.
        if (this.func_184207_aI()) {

            int r = 20;
            double rot = PTMEntity.getYaw(this);

            // PreRot holds the last tick's yaw, so the rider is turned only on a change, for
            // example from 90 to 180. It is also turned only when a turn or straight road block
            // lies in the radius-20 cube two below the seat, or a track block lies three below.
            if (rot != PTMEntity.getNumberNBT("PreRot",this)) {
                if (PTMBlock.doesBlockExistInCube(ModBlocks.TURN.get(), r, field_70170_p, x, y - 2, z) ||
                PTMBlock.doesBlockExistInCube(ModBlocks.STRAIGHT.get(), r, field_70170_p, x, y - 2, z) ||
                PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_TURN.get(), r, field_70170_p, x, y - 3, z) ||
                PTMBlock.doesBlockExistInCube(ModBlocks.TRACK_STRAIGHT.get(), r, field_70170_p, x, y - 3, z)){
                    PTMEntity.setYaw(rot, this.func_184188_bt().get(0));
                }
            }

            // Stored on every ridden tick, even when the yaw was not applied, so the next
            // comparison is against the latest value.
            PTMEntity.setNumberNBT("PreRot", rot, this);

            // With DriveAuto set, any Driver within radius 2 is removed on each ridden tick.
            if (PTMEntity.getLogicNBT("DriveAuto",this)){
                if (PTMEntity.exists(Driver.class, 2, field_70170_p, x, y, z)) {
                    PTMEntity.despawn(PTMEntity.getNearest(Driver.class, 2, field_70170_p, x, y, z));
                }
            }
        }

        // Passengers are dismounted before despawning so no rider is left attached to a removed
        // seat.
        if (!transportExisits(this)){
            this.func_184226_ay();
            PTMEntity.despawn(this);
        }

        super.func_70071_h_();

    }
    @Override
    public ActionResultType func_230254_b_(PlayerEntity sourceentity, Hand hand) {
        // The result is computed before the parent handler runs and is returned regardless of what
        // the parent reports; the player is mounted in every case.
        ActionResultType retval = ActionResultType.func_233537_a_(this.field_70170_p.func_201670_d());
        super.func_230254_b_(sourceentity, hand);
        sourceentity.func_184220_m((BBDriverSeat) this);
        return retval;
    }
    @Override
    public double func_70042_X() {
        if (func_184207_aI() && func_184188_bt().get(0).toString().toLowerCase().contains("driver")){
            return super.func_70042_X() +-0.55;
        }else {
            return super.func_70042_X() +-0.2;
        }
    }
    /**
     * Returns false while the passed distance is 190 or less, so a seat near a player is kept.
     */
    public boolean func_213397_c(double distanceToClosestPlayer) {
        if(distanceToClosestPlayer<=190)
            return false;
        return true;
    }
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }
    public SoundEvent func_184601_bQ(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    public SoundEvent func_184615_bR() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (((source.func_76364_f() instanceof ArrowEntity) || (source.func_76364_f() instanceof PlayerEntity)) || (source.func_76364_f() instanceof PlayerEntity)  || source == DamageSource.field_76367_g) {
            return false;
        }
            if(source == DamageSource.field_82728_o){
                return false;
            }
            if(source == DamageSource.field_188407_q){
                return false;
            }
            if(source == DamageSource.field_82727_n){
                return false;
            }
            if(source == DamageSource.field_76369_e){
                return false;
            }
            if(source == DamageSource.field_76368_d){
                return false;
            }
            if(source == DamageSource.field_82729_p){
                return false;
            }
        return super.func_70097_a(source, amount);
    }
    /**
     * Returns true as soon as one of 17 vehicle part classes is found within radius 10: the trams,
     * the five trains' VF and VE parts, the trolleybuses and the buses. Checks run in order and
     * stop at the first hit.
     */
    private static boolean transportExisits(Entity seat) {
        World world = seat.field_70170_p;
        double x = PTMEntity.getX(seat);
        double y = PTMEntity.getY(seat);
        double z = PTMEntity.getZ(seat);
        int r = 10;
        if (PTMEntity.exists(OldTramVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ModernTramVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ATrainVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ATrainVE.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(BTrainVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(BTrainVE.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(CTrainVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(CTrainVE.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(DTrainVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(DTrainVE.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ETrainVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ETrainVE.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z)) {
            return true;
        } else if (PTMEntity.exists(LongBusVF.class, r, world, x, y, z)) {
            return true;
        } else {
            return false;
        }
    }

}
