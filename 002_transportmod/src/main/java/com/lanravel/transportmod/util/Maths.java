package com.lanravel.transportmod.util;

import com.lanravel.transportmod.core.base.PTMBlock;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * @category [Transport Utils]
 */
public class Maths {

    /**
     * @return round down num
     * @param num
     */
    public static double roundDown(double num) {
        return Math.floor(num);
    }

    /**
     * @return returns num rounded down + 0.5
     * @param num
     */
    public static double point5(double num) {
        // Centre of the block holding num. 2.7 gives 2.5, and -1.2 gives -1.5 because floor goes
        // toward negative infinity.
        return roundDown(num) + 0.5;
    }

    /**
     * @return returns num rounded - 0.5
     * @param num
     */
    public static double align5(double num) {
        // Math.round rounds halves up, so 2.6 gives 2.5, 2.4 gives 1.5 and -1.5 gives -1.5 (it
        // rounds to -1).
        return Math.round(num) - 0.5;
    }

    /**
     * Random int of the older callers. Both ends are inclusive; max below min makes nextInt throw
     * IllegalArgumentException.
     */
    public static int rndNum(int min, int max) {
        Random rnd = new Random();
        int count = (max - min) + 1;

        return rnd.nextInt(count) + min;
    }

    /**
     * @return returns calculated random double
     */
    public static double rnd() {
        return Math.random();
    }

    /**
     * @return returns calculated random int
     * @param min
     * @param max
     */
    public static int rndInt(int min, int max)
    {
        Random rnd = new Random();
        // Both bounds are inclusive. An empty or single-value range returns min without drawing a
        // number.
        if (min >= max)
            return min;

        // Example: rndInt(3, 5) gives count 3 and a result of 3, 4 or 5.
        int count = max - min + 1;
        return rnd.nextInt(count) + min;
    }

    /**
     * @return returns calculated random [min, max) double
     * @param min
     * @param max
     */
    public static double rndDouble(int min, int max)
    {
        // The upper bound is exclusive, and ThreadLocalRandom throws IllegalArgumentException
        // unless min is below max.
        return ThreadLocalRandom.current().nextDouble(min, max);
    }

    /**
     * @return true, if the chance is successful
     * @param percentage
     */
    public static boolean chance(int percentage)
    {
        int chanceValue = Maths.rndInt(1, 100);
        return chanceValue <= percentage;
    }

    /**
     * value between lower and upper
     * @return true if num is between lower and upper
     * @param num
     * @param lower
     * @param upper
     */
    public static boolean isBetween(double num, double lower, double upper) {
        // Both bounds are inclusive, so the endpoints count as between.
        return (num >= lower && num <= upper);
    }

    /**
     * value between lower and upper
     * @return true if num is between lower and upper
     * @param num
     * @param lower
     * @param upper
     */
    public static boolean isBetween(int num, int lower, int upper) {
        return (num >= lower && num <= upper);
    }

    /**
     * Checks if text can be displayed between two positions
     * @param blockPos the specified block position, where the text is being rendered
     * @param position the position to check if text can be rendered
     * @param range the maximum distance at which the text can be rendered
     * @return if text can be rendered
     */
    public static boolean shouldRenderText(LevelAccessor world, BlockPos blockPos, BlockPos position, int range) {
        // Walks the straight line between the two positions and fails once a solid block sits
        // beside any sample point. Neither endpoint is sampled.
        boolean shouldRender = true;

        int bX = blockPos.m_123341_();
        int bY = blockPos.m_123342_();
        int bZ = blockPos.m_123343_();

        int pX = position.m_123341_();
        int pY = position.m_123342_();
        int pZ = position.m_123343_();

        // calculate difference between the two positions
        Vec3 offset = new Vec3(pX - bX, pY - bY, pZ - bZ);

        // make sure the offset is within range
        if (offset.m_82553_() > range)
            return false;

        // find the longest axis
        double max = Math.abs(offset.f_82479_);
        if(Math.abs(offset.f_82480_) > max) max = Math.abs(offset.f_82480_);
        if(Math.abs(offset.f_82481_) > max) max = Math.abs(offset.f_82481_);

        // calculate the offset for each iteration
        double stepX = offset.f_82479_ / max;
        // Dividing by the longest axis moves that axis exactly one block per sample. An offset of
        // (4, 2, 0) gives steps (1, 0.5, 0) and samples at i = 1, 2, 3.
        double stepY = offset.f_82480_ / max;
        double stepZ = offset.f_82481_ / max;

        // loop through all the blocks in a line between the two blocks
        for(int i = 1; i < max; i++){
            // calculate the position at the next point
            double x = bX + i * stepX;
            // y is never floored or ceiled, so only the x and z neighbours of each sample are
            // tested, at the sample's own height.
            double y = bY + i * stepY;
            double z = bZ + i * stepZ;

            // ignore if this is the destination
            if (!new BlockPos(Math.round(x), Math.round(y), Math.round(z)).equals(blockPos))
            {
                // for each position, check a plus pattern around the point
                if (PTMBlock.isSolid(world, Math.floor(x), y, z)) shouldRender = false;
                if (PTMBlock.isSolid(world, Math.ceil(x), y, z)) shouldRender = false;
                if (PTMBlock.isSolid(world, x, y, Math.floor(z))) shouldRender = false;
                if (PTMBlock.isSolid(world, x, y, Math.ceil(z))) shouldRender = false;

                // diagonals
                if (PTMBlock.isSolid(world, Math.floor(x), y, Math.floor(z))) shouldRender = false;
                if (PTMBlock.isSolid(world, Math.ceil(x), y, Math.ceil(z))) shouldRender = false;
                if (PTMBlock.isSolid(world, Math.ceil(x), y, Math.floor(z))) shouldRender = false;
                if (PTMBlock.isSolid(world, Math.floor(x), y, Math.ceil(z))) shouldRender = false;
            }

            // if this block is a solid, then stop here
            if (!shouldRender)
                return false;
        }

        // Also reached when both positions coincide: max is 0, the steps are NaN and the loop
        // never runs.
        return true;
    }
}
