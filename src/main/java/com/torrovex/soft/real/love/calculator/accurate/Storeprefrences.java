/*
 * Holds shared static string constants; YourHoroscope reads PREFS_NAAME as its SharedPreferences
 * file name.
 */
package com.torrovex.soft.real.love.calculator.accurate;

public class Storeprefrences {
    public static String PREFS_NAAME = "gg";
    public static String MY_DP = "hghkjku", MY_NAME = "Alex";
    public static String HER_DP = "hh21ee", HER_NAME = "hh";
}
