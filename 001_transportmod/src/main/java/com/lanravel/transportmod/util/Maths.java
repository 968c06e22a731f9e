/*
 * Static helpers for rounding values to halves, drawing random numbers and checking inclusive
 * ranges; no state is shared between them.
 */
package com.lanravel.transportmod.util;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Maths {
    public static double roundDown(double num) {

        return Math.floor(num);
        
    }
    
    
    /**
     * Floor plus 0.5: 3.7 gives 3.5 and -1.2 gives -1.5.
     */
    public static double point5(double num) {

        return roundDown(num) + 0.5;
        
    }
    
    
    /**
     * Rounds half up first, so 3.7 gives 3.5 but 3.2 gives 2.5.
     */
    public static double align5(double num) {
        
        return Math.round(num) - 0.5;
        
    }
    
    
    public static double rnd() {
        
        return Math.random();
        
    }
    
    
    /**
     * Both bounds are inclusive, so 0 to 100 yields 101 values. A max below min makes nextInt
     * throw IllegalArgumentException.
     */
    public static int rndNum(int min, int max) {
        Random rnd = new Random();
        int count = (max - min) + 1;
        
        return rnd.nextInt(count) + min;
        
    }
    
    
    public static double rndDouble(int min, int max) {
        
        return ThreadLocalRandom.current().nextDouble(min, max);
        
    }
    
    
    /**
     * True for draws 0 to percentage, so 0 still succeeds on 1 of 101 draws and 100 always
     * succeeds.
     */
    public static boolean chance(int percentage) {
        int chanceValue = rndNum(0, 100);
        
        if (chanceValue <= percentage) {
            return true;
            
        } else {
            return false;
            
        }
        
    }
    
    
    public static boolean isBetween(double num, double min, double max) {
        
        if (num >= min && num <= max) return true;
        return false;
        
    }
    
    
    public static boolean isBetween(int num, int min, int max) {
        
        if (num >= min && num <= max) return true;
        return false;
        
    }

}
