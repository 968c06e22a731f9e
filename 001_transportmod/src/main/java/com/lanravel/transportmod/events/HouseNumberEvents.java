/*
 * Steps a house-number block at a given position to the next number in its sequence, and checks
 * whether such a block still has something solid behind it. Four stepping methods each read the
 * block at (x, y, z), replace it with the block two numbers higher, and then play the card-switch
 * sound. The odd numbers and the even numbers each form a loop split across two methods: the first
 * method ends at 51 or 52, and the second carries on to 99 or 100 and wraps back to 1 or 2. All
 * state lives in the world passed in, and each call advances at most one step.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "transportmod",  bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HouseNumberEvents {

    // transportmod nr1, nr3, nr5 ... nr51
    public static void activateEvent135(LevelAccessor world, double x, double y, double z) {
        // Each test re-reads the block at the position, and the else-if chain stops at the first
        // match. That is why one call moves exactly one step, even though the replacement changes
        // what a later getBlock would return. With separate if statements, a HOUSE_NR_1 would
        // cascade through 3, 5 and onward to 51 in a single call.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_1.get()) {
            // Example: a HOUSE_NR_1 at the position becomes HOUSE_NR_3, and no later branch is
            // tested.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_3.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_3.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_5.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_5.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_7.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_7.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_9.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_9.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_11.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_11.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_13.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_13.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_15.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_15.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_17.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_17.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_19.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_19.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_21.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_21.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_23.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_23.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_25.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_25.get()) {
            // Worked case: a HOUSE_NR_25 fails the first twelve tests (1 through 23), matches here
            // and becomes HOUSE_NR_27.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_27.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_27.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_29.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_29.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_31.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_31.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_33.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_33.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_35.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_35.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_37.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_37.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_39.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_39.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_41.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_41.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_43.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_43.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_45.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_45.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_47.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_47.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_49.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_49.get()) {
            // HOUSE_NR_51 is the last block this method produces and has no branch of its own
            // here, so calling this method on a 51 leaves it as it is. Stepping beyond 51 is done
            // by activateEvent5153, whose chain begins at 51.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_51.get(), world, x, y, z);
        }
        // Runs after the chain whatever the chain found. The sound therefore plays even when no
        // branch matched, for example on an even-numbered or unrelated block, which stays
        // unchanged.
        WorldEvents.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
    }

    // transportmod nr2, nr4, nr6 ... nr52
    public static void activateEvent246(LevelAccessor world, double x, double y, double z) {
        // Follows the same one-step rule as the odd chain: the first matching even number is
        // replaced with the next one and the remaining tests are skipped, so HOUSE_NR_2 becomes
        // HOUSE_NR_4.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_2.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_4.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_4.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_6.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_6.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_8.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_8.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_10.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_10.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_12.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_12.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_14.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_14.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_16.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_16.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_18.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_18.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_20.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_20.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_22.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_22.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_24.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_24.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_26.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_26.get()) {
            // Worked case: HOUSE_NR_26 is the thirteenth even value tested (2 through 26) and
            // turns into HOUSE_NR_28.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_28.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_28.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_30.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_30.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_32.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_32.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_34.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_34.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_36.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_36.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_38.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_38.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_40.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_40.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_42.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_42.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_44.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_44.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_46.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_46.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_48.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_48.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_50.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_50.get()) {
            // HOUSE_NR_52 ends this chain. A 52 has no branch here and is left alone, while
            // activateEvent5254 starts from 52 and continues upward.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_52.get(), world, x, y, z);
        }
        // As in the odd method, the sound is not tied to a replacement having happened.
        WorldEvents.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
    }

    // transportmod nr51, nr53, nr55 ... nr99, then back to nr1
    public static void activateEvent5153(LevelAccessor world, double x, double y, double z) {
        // Picks up where activateEvent135 stops: the first test is for the HOUSE_NR_51 that method
        // produces, so 51 becomes 53 here. Odd numbers below 51 have no branch in this chain and
        // are left unchanged.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_51.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_53.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_53.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_55.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_55.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_57.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_57.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_59.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_59.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_61.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_61.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_63.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_63.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_65.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_65.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_67.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_67.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_69.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_69.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_71.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_71.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_73.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_73.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_75.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_75.get()) {
            // Worked case: HOUSE_NR_75 is the thirteenth value tested (51 through 75) and becomes
            // HOUSE_NR_77.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_77.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_77.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_79.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_79.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_81.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_81.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_83.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_83.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_85.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_85.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_87.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_87.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_89.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_89.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_91.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_91.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_93.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_93.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_95.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_95.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_97.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_97.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_99.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_99.get()) {
            // The wrap-around: HOUSE_NR_99 returns to HOUSE_NR_1. The odd numbers 1 to 99 thus
            // form a closed loop of 50 blocks across two methods, with activateEvent135 stepping
            // from 1 to 49 and this method stepping from 51 to 99.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_1.get(), world, x, y, z);
        }
        // The sound plays unconditionally here too, including on a number below 51 that this
        // method leaves untouched.
        WorldEvents.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
    }

    // transportmod nr52, nr54, nr56 ... nr100, then back to nr2
    public static void activateEvent5254(LevelAccessor world, double x, double y, double z) {
        // Continues the even sequence from HOUSE_NR_52, the last block activateEvent246 yields,
        // and turns it into HOUSE_NR_54. Even numbers below 52 match nothing here.
        if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_52.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_54.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_54.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_56.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_56.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_58.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_58.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_60.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_60.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_62.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_62.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_64.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_64.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_66.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_66.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_68.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_68.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_70.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_70.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_72.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_72.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_74.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_74.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_76.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_76.get()) {
            // Worked case: HOUSE_NR_76 is the thirteenth value tested (52 through 76) and is
            // replaced with HOUSE_NR_78.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_78.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_78.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_80.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_80.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_82.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_82.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_84.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_84.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_86.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_86.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_88.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_88.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_90.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_90.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_92.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_92.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_94.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_94.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_96.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_96.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_98.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_98.get()) {
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_100.get(), world, x, y, z);
        } else if (BlockEvents.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_100.get()) {
            // HOUSE_NR_100 wraps to HOUSE_NR_2, closing the even loop from 2 to 100.
            // activateEvent246 steps from 2 to 50, and this method steps from 52 to 100.
            BlockEvents.replaceBlock(ModBlocks.HOUSE_NR_2.get(), world, x, y, z);
        }
        // Runs whether or not a branch matched, the same as in the other three stepping methods.
        WorldEvents.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
    }

    /**
     * Removes the block, together with its drops, when the block on its back side is not solid.
     * The neighbour tested is the one a single step opposite the facing that getDirection returns.
     * If the result is none of the four horizontal directions, nothing is tested and the block
     * stays in place.
     */
    public static void placementCheck(LevelAccessor world, double x, double y, double z) {
        // NORTH points toward negative z, so the supporting block sits at z + 1. For example, a
        // block at (10, 64, 5) facing north is checked against (10, 64, 6).
        if (BlockEvents.getDirection(world, x, y, z) == Direction.NORTH) {
            if (!BlockEvents.isSolid(world, x, y, z + 1)) {
                // destroyAndDrop runs only when the support test fails, so a solid neighbour keeps
                // the block where it is.
                BlockEvents.destroyAndDrop(world, x, y, z);
            }
        } else if (BlockEvents.getDirection(world, x, y, z) == Direction.SOUTH) {
            // SOUTH points toward positive z, so this mirrors the north case and checks z - 1,
            // e.g. (10, 64, 4) for a block at (10, 64, 5).
            if (!BlockEvents.isSolid(world, x, y, z - 1)) {
                BlockEvents.destroyAndDrop(world, x, y, z);
            }
        } else if (BlockEvents.getDirection(world, x, y, z) == Direction.WEST) {
            // WEST points toward negative x, so the support is at x + 1. A block at (10, 64, 5)
            // facing west is checked against (11, 64, 5).
            if (!BlockEvents.isSolid(world, x + 1, y, z)) {
                BlockEvents.destroyAndDrop(world, x, y, z);
            }
        } else if (BlockEvents.getDirection(world, x, y, z) == Direction.EAST) {
            // EAST points toward positive x, so the neighbour checked is at x - 1, e.g. (9, 64, 5)
            // for a block at (10, 64, 5).
            if (!BlockEvents.isSolid(world, x -1, y, z)) {
                BlockEvents.destroyAndDrop(world, x, y, z);
            }
        }
    }
}
