/*
 * func_70030_z works in three passes over one snapshot of the seat's position. First it copies
 * yaw, offset by 90 degrees, and Pitch from a car within 9. Second it sets at most one of lDoor
 * and rDoor from the "DoorsOpen" text of a car within 12. Third, on an open door, it checks the
 * rider and uses the seat's current yaw, which the first pass may have just set, to pick where a
 * Pedestrian lands. Both searches try UndergroundTrainF, then UndergroundTrainM, then
 * UndergroundTrainE, and BBSeat's func_70030_z runs last.
 */
package com.lanravel.transportmod.objects.entities.seats;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainE;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainM;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * Seat that turns with the nearest underground train car. While that car's doors are open and no
 * player stands close, it may by chance call func_184226_ay and move the dismounted Pedestrian onto a
 * marker block beside the train.
 */
public class UndergroundSeat extends BBSeat {
    public UndergroundSeat(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
        // Runs for every instance, UndergroundSeat90 included, since that subclass only delegates
        // to this constructor.
        this.func_110163_bv();
    }

    @Override
    public void func_70030_z() {
        // PART: USE YAW FROM TRAIN
        double pX;
        double pY;
        double pZ;
        boolean lDoor = false;
        boolean rDoor = false;
        // The yaw search passes a radius of 9 but the door search 12, so a car between them can
        // open the seat's doors without turning it; at 10 from an UndergroundTrainF, for example,
        // yaw is left alone but its "DoorsOpen" is still read.
        double mintervale = 9;
        double mintervaleDoor = 12;
        // Read once; every later search and landing spot uses these three values.
        pX = func_226277_ct_();
        pY = func_226278_cu_();
        pZ = func_226281_cx_();
        // Seats of the "90" variant face the opposite side of the train
        if (EntityEvents.exists(UndergroundTrainF.class, mintervale, field_70170_p, pX, pY, pZ)){
            // The else-if chain means the first class with any car in range wins: an
            // UndergroundTrainF at distance 8 is used even when an UndergroundTrainM sits at 2.
            Entity ent = EntityEvents.getNearest(UndergroundTrainF.class, mintervale, field_70170_p, pX, pY, pZ);
            double yaw = EntityEvents.getYaw(ent);
            // Only the part of toString() before its first "/" is tested. Example: with a car yaw
            // of 180, a seat whose text there contains "90" gets 270 and any other gets 90. The
            // sum is passed to setYaw without wrapping, so a car yaw of 300 gives 390.
            if(this.toString().split("/")[0].contains("90")) {
                yaw += 90;
            }
            else{
                yaw -= 90;
            }
            EntityEvents.setYaw(yaw, this);
            // Pitch is copied as it is; only yaw gets the 90-degree offset.
            EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
        }
        else if (EntityEvents.exists(UndergroundTrainM.class, mintervale, field_70170_p, pX, pY, pZ)){
            // Same steps as the UndergroundTrainF branch, reached only when no UndergroundTrainF
            // is within 9.
            Entity ent = EntityEvents.getNearest(UndergroundTrainM.class, mintervale, field_70170_p, pX, pY, pZ);
            double yaw = EntityEvents.getYaw(ent);
            if(this.toString().split("/")[0].contains("90")) {
                yaw += 90;
            }
            else{
                yaw -= 90;
            }
            EntityEvents.setYaw(yaw, this);
            EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
        }
        else if (EntityEvents.exists(UndergroundTrainE.class, mintervale, field_70170_p, pX, pY, pZ)){
            // Last fallback; with none of the three classes within 9, this method leaves the
            // seat's yaw and Pitch as they are.
            Entity ent = EntityEvents.getNearest(UndergroundTrainE.class, mintervale, field_70170_p, pX, pY, pZ);
            double yaw = EntityEvents.getYaw(ent);
            if(this.toString().split("/")[0].contains("90")) {
                yaw += 90;
            }
            else{
                yaw -= 90;
            }
            EntityEvents.setYaw(yaw, this);
            EntityEvents.setNumberNBT("Pitch", EntityEvents.getNumberNBT("Pitch", ent), this);
        }
        // Door state is looked up apart from the yaw pass, again with UndergroundTrainF first, so
        // the car read here need not be the one the seat turned with.
        if(EntityEvents.exists(UndergroundTrainF.class, mintervaleDoor, field_70170_p, pX, pY, pZ)) {
            // getNearest is called again for the "R" test, so each branch searches twice.
            // "L".equals also copes with a null text: any value other than "L" or "R", null
            // included, leaves both flags false.
            if("L".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainF.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                lDoor = true;
            }
            else if("R".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainF.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                rDoor = true;
            }
        }
        else if(EntityEvents.exists(UndergroundTrainM.class, mintervaleDoor, field_70170_p, pX, pY, pZ)) {
            if("L".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainM.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                lDoor = true;
            }
            else if("R".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainM.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                rDoor = true;
            }
        }
        else if(EntityEvents.exists(UndergroundTrainE.class, mintervaleDoor, field_70170_p, pX, pY, pZ)) {
            if("L".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainE.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                lDoor = true;
            }
            else if("R".equals(EntityEvents.getTextNBT("DoorsOpen", EntityEvents.getNearest(UndergroundTrainE.class, mintervaleDoor, field_70170_p, pX, pY, pZ)))) {
                rDoor = true;
            }
        }
        // The door passes set at most one flag, so rDoor and lDoor are never both true and the
        // order of these two branches changes nothing.
        if(rDoor) {
            if(!EntityEvents.exists(PlayerEntity.class, 2.0, field_70170_p, pX, pY, pZ)){
                if(func_184207_aI()) {
                    // get(0) is reached only after func_184207_aI() returns true. The first
                    // entry's "Timer" number must be exactly 0; any other value, such as the 400
                    // set below, skips the drop for this call.
                    if (EntityEvents.getNumberNBT("Timer", func_184188_bt().get(0)) == 0) {
                        // The right-door branch passes (0, 30) and the left-door branch (0, 20);
                        // only a result of 1 goes on, and a fresh draw is made on each call.
                        int drop = Maths.rndNum(0, 30);
                        if (drop == 1) {
                            // func_184226_ay runs for any rider type; a rider that is not a
                            // Pedestrian just gets no NBT changes and no move.
                            Entity rider = func_184188_bt().get(0);
                            func_184226_ay();
                            // The rider read before dismounting is moved only if it is a
                            // Pedestrian.
                            if(rider instanceof Pedestrian) {
                                Entity ent = rider;
                                EntityEvents.setLogicNBT("Riding", false, ent);
                                // While this value stays nonzero, the Pedestrian will not pass the
                                // Timer check above if it is seated again on this kind of seat.
                                EntityEvents.setNumberNBT("Timer", 400.0, ent);
                                // The landing axis comes from the seat's own yaw. For right doors,
                                // 160 to 200 searches toward +X, -20 to 20 toward -X, 70 to 110
                                // toward -Z and 250 to 290 toward +Z. A yaw outside all four
                                // windows, such as 45, moves nobody, though the NBT changes above
                                // still apply.
                                if(EntityEvents.isYawBetween(160, 200, this)) {
                                    // Offsets 4, 5, 6 and 7 are tried in order, one block below
                                    // seat height, and the first holding Blocks.field_196579_bG
                                    // wins. Example: seat at x=100 with yaw 180, that block at
                                    // x=105 but not 104, so the Pedestrian goes to (105, pY, pZ),
                                    // standing on it. If none of the four match, this method does
                                    // not move the Pedestrian.
                                    if (BlockEvents.getBlock(field_70170_p, pX+4, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+4.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+5, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+5.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+6, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+6.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+7, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+7.0, pY, pZ, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(-20, 20, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX-4, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-4.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-5, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-5.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-6, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-6.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-7, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-7.0, pY, pZ, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(70, 110, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-4) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-4.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-5) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-5.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-6) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-6.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-7) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-7.0, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(250, 290, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+4.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+4.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+5.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+5.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+6.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+6.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+7.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+7.0, ent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(lDoor) {
            // Left doors mirror the right-door branch: same checks, the (0, 20) draw, and every
            // landing direction reversed, so 160 to 200 searches toward -X and 70 to 110 toward
            // +Z.
            if(!EntityEvents.exists(PlayerEntity.class, 2.0, field_70170_p, pX, pY, pZ)){
                if(func_184207_aI()) {
                    if (EntityEvents.getNumberNBT("Timer", func_184188_bt().get(0)) == 0) {
                        int drop = Maths.rndNum(0, 20);
                        if (drop == 1) {
                            Entity rider = func_184188_bt().get(0);
                            func_184226_ay();
                            if(rider instanceof Pedestrian) {
                                Entity ent = rider;
                                EntityEvents.setLogicNBT("Riding", false, ent);
                                EntityEvents.setNumberNBT("Timer", 400.0, ent);
                                // Example: seat at x=100 with yaw 190, and the block is first
                                // found at x=94 (offset 6, after 96 and 95 fail), so the
                                // Pedestrian lands at (94, pY, pZ).
                                if(EntityEvents.isYawBetween(160, 200, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX-4, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-4.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-5, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-5.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-6, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-6.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX-7, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX-7.0, pY, pZ, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(-20, 20, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX+4, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+4.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+5, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+5.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+6, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+6.0, pY, pZ, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX+7, pY-1, pZ) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX+7.0, pY, pZ, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(70, 110, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+4) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+4.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+5) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+5.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+6) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+6.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ+7) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ+7.0, ent);
                                    }
                                }
                                else if(EntityEvents.isYawBetween(250, 290, this)) {
                                    if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-4.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-4.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-5.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-5.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-6.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-6.0, ent);
                                    }
                                    else if (BlockEvents.getBlock(field_70170_p, pX, pY-1, pZ-7.0) == Blocks.field_196579_bG.getBlock()){
                                        EntityEvents.setLocation(pX, pY, pZ-7.0, ent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // BBSeat's logic runs on every call, after the turning and any unseating, whether or not a
        // car or an open door was found.
        super.func_70030_z();

    }
}
