/*
 * Supplies shared entity attribute maps and works out texture and model suffixes for vehicles and
 * train seats. Each attribute method starts from the MobEntity base map, sets the same four
 * attributes with values for one entity kind, and builds the result. carTexture and carModel
 * derive strings from the entity's name and surroundings. trainSeatTexture picks a letter from the
 * first nearby train class it finds. The public static fields are not read by any method here.
 */
package com.lanravel.transportmod.entities;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.VehicleC;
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

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * The attribute methods use numeric literals rather than these fields. Changing
 * transport_max_health, for example, leaves the 30.0 in transport() as it is.
 */
public class AttributesSetter {
    public static int attack = 0;
    public static int armor = 0;
    public static int xp = 0;
    public static float no_speed = 0;
    public static float ridable_speed = 0.3f;
    public static float builder_max_health = 1f;
    public static float transport_max_health = 30f;
    public static float car_max_health = 20f;
    public static float pedestrian_max_health = 7f;
    /**
     * field_233818_a_ gets 1.0, the value of builder_max_health. The other three attributes are
     * zero, as in every map below except ridable().
     */
    public static AttributeModifierMap builder() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.0)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }

    /**
     * Same layout, with 10 for field_233818_a_.
     */
    public static AttributeModifierMap door() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 10)
                .func_233815_a_(Attributes.field_233821_d_, 0.0)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }

    /**
     * 30.0 for field_233818_a_, equal to transport_max_health.
     */
    public static AttributeModifierMap transport() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 30.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.0)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }

    /**
     * 20.0 for field_233818_a_, equal to car_max_health.
     */
    public static AttributeModifierMap car() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.0)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }

    /**
     * The only map with a non-zero field_233821_d_: 0.3, the value of ridable_speed.
     */
    public static AttributeModifierMap ridable() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.3)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }

    /**
     * 7.0 for field_233818_a_, equal to pedestrian_max_health.
     */
    public static AttributeModifierMap pedestrian() {
        AttributeModifierMap.MutableAttribute attributes = MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 7.0)
                .func_233815_a_(Attributes.field_233821_d_, 0.0)
                .func_233815_a_(Attributes.field_233826_i_, 0)
                .func_233815_a_(Attributes.field_233823_f_, 0);
        return attributes.func_233813_a_();
    }
    /**
     * Strips every known vehicle-kind token from the name, and whatever remains is taken as the
     * colour. Each replace removes all occurrences, in the order listed. "ridable_sedan_red"
     * becomes "sedan_red" and then "red". "police_car_blue" becomes "_blue", because the
     * police_car token carries no trailing underscore. A name with no token comes back unchanged.
     */
    public static String carTexture(Entity entity) {
        String name = PTMEntity.getName(entity);
        String color = name
                .replace("ridable_", "")
                .replace("sedan_", "")
                .replace("convertible_", "")
                .replace("motorbike", "")
                .replace("hatchback_", "")
                .replace("truck_", "")
                .replace("van_", "")
                .replace("lorrie_", "")
                .replace("ems", "")
                .replace("ambulance", "")
                .replace("firetruck", "")
                .replace("emergency_car", "")
                .replace("police_van", "")
                .replace("police_car", "");
        return color;
    }
    /**
     * Returns "_of" or an empty suffix, checked in order. Burning, submerged or ridable entities
     * always get "_of". Police, ambulance, firetruck and emergency names get it when they are
     * parked on an EMERGENCY_SCENE block with Blocks.field_150451_bX beneath it, when another
     * vehicle is in front, or when the "OnScene" logic flag is set. Every other case yields "".
     */
    public static String carModel(Entity entity) {
        String name = PTMEntity.getName(entity);
        if (PTMEntity.isOnFire(entity)) return "_of";
        else if (PTMEntity.isUnderWater(entity)) return "_of";
        else if (name.contains("ridable")) return "_of";
        else if (name.contains("police") || name.contains("ambulance") || name.contains("firetruck") || name.contains("emergency")){
            World world = entity.field_70170_p;
            double x = PTMEntity.getX(entity);
            double y = PTMEntity.getY(entity);
            double z = PTMEntity.getZ(entity);
            // The scene block must be directly under the entity, with the second block two rows
            // down; both must match.
            if (PTMBlock.getBlock(world, x, y - 1, z) == ModBlocks.EMERGENCY_SCENE.get()
            && PTMBlock.getBlock(world, x, y - 2, z) == Blocks.field_150451_bX) return "_of";
            else if (VehicleC.isAnotherInFront(entity)) return "_of";
            else if (PTMEntity.getLogicNBT("OnScene", entity)) return "_of";
        }
        return "";
    }
    /**
     * Appends the letter of the first train found, passing 20 to PTMEntity.exists and checking
     * classes A to E with F, M and E for each. A seat near both a B and a D train gets
     * "train_seat_b", since B is checked first.
     */
    public static String trainSeatTexture(Entity entity) {
        String name = "train_seat";
        World world = entity.field_70170_p;
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // The front, middle and end classes of one letter share a suffix, so only the letter
        // matters.
        if (PTMEntity.exists(ATrainF.class, 20, world, x, y, z)) name += "_a";
        else if (PTMEntity.exists(ATrainM.class, 20, world, x, y, z)) name += "_a";
        else if (PTMEntity.exists(ATrainE.class, 20, world, x, y, z)) name += "_a";
        else if (PTMEntity.exists(BTrainF.class, 20, world, x, y, z)) name += "_b";
        else if (PTMEntity.exists(BTrainM.class, 20, world, x, y, z)) name += "_b";
        else if (PTMEntity.exists(BTrainE.class, 20, world, x, y, z)) name += "_b";
        else if (PTMEntity.exists(CTrainF.class, 20, world, x, y, z)) name += "_c";
        else if (PTMEntity.exists(CTrainM.class, 20, world, x, y, z)) name += "_c";
        else if (PTMEntity.exists(CTrainE.class, 20, world, x, y, z)) name += "_c";
        else if (PTMEntity.exists(DTrainF.class, 20, world, x, y, z)) name += "_d";
        else if (PTMEntity.exists(DTrainM.class, 20, world, x, y, z)) name += "_d";
        else if (PTMEntity.exists(DTrainE.class, 20, world, x, y, z)) name += "_d";
        else if (PTMEntity.exists(ETrainF.class, 20, world, x, y, z)) name += "_e";
        else if (PTMEntity.exists(ETrainM.class, 20, world, x, y, z)) name += "_e";
        else if (PTMEntity.exists(ETrainE.class, 20, world, x, y, z)) name += "_e";
        else name += "_d";
        // With no train found the else branch gives "train_seat_d", so the result always has a
        // letter suffix.
        return name;
    }
}
