/*
 * Converts degrees to float radians: rad(180) is about 3.1416.
 */
package com.lanravel.transportmod.accessibility.helpers;

public class Animations
{
    public static float rad(float degIn)
    {
        return (float) (degIn * Math.PI/180);
    }
}
