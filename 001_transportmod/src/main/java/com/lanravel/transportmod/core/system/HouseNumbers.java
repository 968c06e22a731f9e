/*
 * Steps numbered house-plate blocks through fixed sequences and removes a plate whose backing
 * block is no longer solid. The four activate methods each read the block at the given
 * coordinates, and if it is one of their 25 known numbers they swap it for the next number two
 * higher. They then play a switch sound when world.field_72995_K is true. Odd plates run 1 to 51
 * in activateEvent135 and 51 to 99 then back to 1 in activateEvent5153. Even plates run 2 to 52 in
 * activateEvent246 and 52 to 100 then back to 2 in activateEvent5254. placementCheck works on its
 * own and only destroys and drops the block at the given coordinates.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.core.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Has only static methods and no fields, so nothing is carried between calls. Each call reads and
 * writes the world directly at the double coordinates passed in, and all block lookups and changes
 * go through PTMBlock.
 */
public class HouseNumbers {

    /**
     * Advances an odd plate from 1 through 49 to the next odd number, for example 7 becomes 9 and
     * 49 becomes 51. A plate already at 51, any number above it, any even plate and any block that
     * is not a house plate are left as they are. The sound below is still played for them.
     */
    public static void activateEvent135(World world, double x, double y, double z) {
        // The chain has to stay if/else. With separate ifs, the replacement made by one branch
        // would match the next test and cascade a 1 through every step to 51 in one call. Each
        // test fetches the block again, so a plate at 49 is found only on the 25th getBlock call.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_1.get()) {
            // replaceBlock puts the new plate at the same coordinates. The next call then sees 3
            // and moves on to 5.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_3.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_3.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_5.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_5.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_7.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_7.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_9.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_9.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_11.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_11.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_13.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_13.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_15.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_15.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_17.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_17.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_19.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_19.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_21.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_21.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_23.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_23.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_25.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_25.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_27.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_27.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_29.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_29.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_31.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_31.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_33.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_33.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_35.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_35.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_37.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_37.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_39.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_39.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_41.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_41.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_43.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_43.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_45.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_45.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_47.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_47.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_49.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_49.get()) {
            // This is the upper end of this method's range. A plate reaching 51 is only advanced
            // further by activateEvent5153, whose chain begins at 51.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_51.get(), world, x, y, z);
        }

        // The sound does not depend on whether a replacement happened above. It plays whenever
        // world.field_72995_K is true, including when the block matched nothing. When that field
        // is false, the block still changes but no sound is played from here.
        if (world.field_72995_K) {
            // CARD_SWITCH is resolved through get() at each call, the same way the block entries
            // are resolved.
            PTMWorld.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
        }
    }

    /**
     * The even counterpart of activateEvent135 steps 2, 4, 6 and so on up to 50, then 52, for
     * example 18 becomes 20. A plate at 52 or higher, any odd plate or any other block stays the
     * same. The sound rule at the end matches the other methods.
     */
    public static void activateEvent246(World world, double x, double y, double z) {
        // As in the odd chain, else-if keeps each call to a single step. Without it, a 2 would
        // climb to 52 in one activation.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_2.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_4.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_4.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_6.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_6.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_8.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_8.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_10.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_10.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_12.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_12.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_14.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_14.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_16.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_16.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_18.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_18.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_20.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_20.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_22.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_22.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_24.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_24.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_26.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_26.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_28.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_28.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_30.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_30.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_32.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_32.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_34.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_34.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_36.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_36.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_38.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_38.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_40.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_40.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_42.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_42.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_44.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_44.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_46.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_46.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_48.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_48.get()) {
            // A 48 plate becomes 50 here. A further call takes it to 52 through the branch below.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_50.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_50.get()) {
            // This is the end of this method's range. The jump from 52 to 54 exists only in
            // activateEvent5254.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_52.get(), world, x, y, z);
        }

        // The sound is gated by world.field_72995_K, not by a successful swap. It uses the same
        // sound and position as every other activate method.
        if (world.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
        }
    }

    /**
     * Steps odd plates from 51 to 97 up by two, and sends 99 back to 1. Plates from 1 to 49, even
     * plates and other blocks are left as they are. Because activateEvent135 ends at 51 and this
     * chain starts at 51, the two together cover every odd number from 1 to 99 in one loop. That
     * holds only if the caller picks the method that matches the plate's range.
     */
    public static void activateEvent5153(World world, double x, double y, double z) {
        // The first test is for 51, the value activateEvent135 leaves behind. A plate arriving
        // from that method is picked up here and advanced to 53.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_51.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_53.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_53.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_55.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_55.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_57.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_57.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_59.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_59.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_61.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_61.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_63.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_63.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_65.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_65.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_67.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_67.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_69.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_69.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_71.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_71.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_73.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_73.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_75.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_75.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_77.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_77.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_79.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_79.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_81.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_81.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_83.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_83.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_85.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_85.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_87.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_87.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_89.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_89.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_91.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_91.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_93.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_93.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_95.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_95.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_97.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_97.get()) {
            // A 97 plate becomes 99. The next activation of this method wraps it back to the start
            // of the odd numbers.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_99.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_99.get()) {
            // This wrap is the only way a plate's number goes down. After it, a plate at 1 is only
            // advanced by activateEvent135, because this chain has no branch for 1.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_1.get(), world, x, y, z);
        }

        // This plays the same way as in the other three methods, whether or not a branch above
        // matched.
        if (world.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
        }
    }
    /**
     * The even counterpart of activateEvent5153 steps 52 to 98 up by two and sends 100 back to 2.
     * For example, 64 becomes 66. Plates from 2 to 50, odd plates and other blocks stay unchanged.
     * Together with activateEvent246, this covers every even number from 2 to 100 in one loop,
     * with 52 as the shared hand-over value.
     */
    public static void activateEvent5254(World world, double x, double y, double z) {
        // The chain starts at 52, the value activateEvent246 stops at. Both even methods therefore
        // share one plate value at their boundary.
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_52.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_54.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_54.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_56.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_56.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_58.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_58.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_60.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_60.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_62.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_62.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_64.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_64.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_66.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_66.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_68.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_68.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_70.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_70.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_72.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_72.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_74.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_74.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_76.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_76.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_78.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_78.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_80.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_80.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_82.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_82.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_84.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_84.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_86.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_86.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_88.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_88.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_90.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_90.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_92.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_92.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_94.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_94.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_96.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_96.get()) {
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_98.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_98.get()) {
            // A 98 plate goes to 100, the highest number any method here produces.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_100.get(), world, x, y, z);
        } else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HOUSE_NR_100.get()) {
            // The wrap from 100 goes to 2, not to 0, so even plates never show a number outside 2
            // to 100. A 2 is then advanced only by activateEvent246.
            PTMBlock.replaceBlock(ModBlocks.HOUSE_NR_2.get(), world, x, y, z);
        }

        // The sound check is repeated for this method and follows the same rule as the others.
        if (world.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
        }
    }

    /**
     * Removes the block at the coordinates when the block behind its facing direction is not
     * solid. It checks the neighbour on the side opposite the facing. Only one branch can fire,
     * and a block facing up or down, or any other direction, is never removed here. getDirection
     * is called again for each test, so an east-facing block is read four times before its check
     * runs.
     */
    public static void placementCheck(World world, double x, double y, double z) {
        // North is toward negative z in Minecraft, so a north-facing block at z = 10 depends on
        // the block at z = 11. If that block is not solid, the plate is broken and dropped.
        if (PTMBlock.getDirection(world, x, y, z) == Direction.NORTH
                && !PTMBlock.isSolid(world, x, y, z + 1)) {
            PTMBlock.destroyAndDrop(
                    world,
                    x,
                    y,
                    z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.SOUTH
        && !PTMBlock.isSolid(world, x, y, z - 1)) {
            // A south-facing block at z = 10 checks z = 9, the mirror of the north case. The
            // direction test comes first, so this neighbour is only looked at when the block
            // actually faces south.
            PTMBlock.destroyAndDrop(world, x, y, z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.WEST
                && !PTMBlock.isSolid(world, x + 1, y, z)) {
            // West is toward negative x, so a west-facing block at x = 4 needs a solid block at x
            // = 5, behind it on the east side.
            PTMBlock.destroyAndDrop(world, x, y, z);
        } else if (PTMBlock.getDirection(world, x, y, z) == Direction.EAST
                && !PTMBlock.isSolid(world, x - 1, y, z)) {
            // An east-facing block at x = 4 checks x = 3. This is the last case, and when the
            // neighbour is solid the method ends without changing anything.
            PTMBlock.destroyAndDrop(world, x, y, z);
        }
    }
}
