/*
 * Holds named colors in two forms: formatting-code strings to put in front of text, and int values
 * for calls that take a numeric color.
 */
package com.lanravel.transportmod.util;

public class ColorCodes {

    /**
     * Each string is a section sign followed by one code character. The fields are mutable
     * statics, so any code can reassign them.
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

    /**
     * Some values are written in hex and others in decimal; both literal forms give a plain int.
     */
    public static int red = 32179000;
    public static int orange = 13006600;
    public static int yellow = 16775700;
    public static int green = 36338200;
    public static int lightGreen = 0x00C030;
    public static int aqua = 0x00FDE8;
    public static int darkBlue = 0x000ED8;
    public static int blue = 33840100;
    public static int lightBlue = 0x009DD0;
    public static int cyan = 16957400;
    public static int purple = 5645800;
    public static int black = 0x000000;
    public static int white = 65068500;

}
