package com.torrovex.soft.real.love.calculator.accurate;

import java.util.ArrayList;

/**
 * Lists shared between screens; DBHelper refills them from the database.
 */
public class MyData {
    /**
     * These lists are static and outlive any one screen, so each query clears a list before
     * refilling it.
     */
    public static ArrayList<String> sms_title = new ArrayList<>();
    public static ArrayList<String> fav_list = new ArrayList<>();
}
