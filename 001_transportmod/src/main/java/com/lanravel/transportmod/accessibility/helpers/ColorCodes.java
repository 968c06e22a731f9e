/*
 * Maps colour names to two-character codes, each a section sign followed by one hexadecimal digit
 * from 0 to f.
 */
package com.lanravel.transportmod.accessibility.helpers;

public class ColorCodes
{
    /**
     * The fields are public and not final, so any code can reassign one and every later reader
     * gets the new code.
     */
    public static String Red = "§4";
    public static String LightRed = "§c";
    public static String Gold = "§6";
    public static String LightYellow = "§e";
    public static String DarkGreen = "§2";
    public static String LightGreen = "§a";
    public static String Aqua = "§b";
    public static String DarkBlue = "§1";
    public static String Blue = "§9";
    public static String Cyan = "§3";
    public static String LightPurple = "§d";
    public static String DarkPurple = "§5";
    public static String White = "§f";
    public static String Silver = "§7";
    public static String Gray = "§8";
    public static String Black = "§0";
}
