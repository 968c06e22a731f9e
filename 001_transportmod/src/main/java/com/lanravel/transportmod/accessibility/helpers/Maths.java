/*
 * Provides rounding to half-steps, random integer draws with a percentage test, and inclusive
 * range checks for double and int.
 */
package com.lanravel.transportmod.accessibility.helpers;

import java.util.Random;

public class Maths
{
    public static double roundDown(double num)
    {
        return Math.floor(num);
    }

    /**
     * Floors, then adds 0.5: 3.7 gives 3.5 and -1.2 gives -1.5.
     */
    public static double point5(double num)
    {
        return roundDown(num)+0.5;
    }

    /**
     * Rounds half up, then subtracts 0.5: 3.7 gives 3.5, 3.2 gives 2.5, and -1.2 gives -1.5.
     */
    public static double align5(double num)
    {
        return Math.round((num)) - 0.5;
    }

    public static double rnd()
    {
        return Math.random();
    }

    public static int rndNum(int min, int max)
    {
        Random rnd = new Random();

        // The range is inclusive, so 1 to 100 gives a count of 100 and results from 1 to 100; if
        // max is below min the count is not positive and nextInt throws IllegalArgumentException.
        int count = max-min + 1;

        return rnd.nextInt(count) + min;
    }

    public static boolean chance(int percentage)
    {
        int chanceValue = rndNum(1, 100);
        // With a draw from 1 to 100, 0 never passes, 100 or more always passes, and 25 passes on
        // 25 of the 100 values.
        if (chanceValue<=percentage)
        {
            return true;
        }
        return false;
    }

    public static boolean isBetween(double num, double min, double max)
    {
        if (num>=min && num<=max)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public static boolean isBetween(int num, int min, int max)
    {
        if (num>=min && num<=max)
        {
            return true;
        } else
        {
            return false;
        }
    }
}
