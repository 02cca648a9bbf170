/*
 * Mutable static settings shared app-wide: ad unit ids, the ads switch, the interstitial cooldown
 * and its state flag, and Home's pre-navigation delay.
 */
package com.pellerel.pushupsworkout;

public class Constant {

    public static  String BANNER_ADS="ca-app-pub-0000000000000000/0000000000";
    public static  String G_INTERSTITIAL_ADS="ca-app-pub-0000000000000000/0000000001";
    public static String  ADDDATA="Yes";
    public static  int ADINTERVAL = 10000;
    public static String  IS_FULL_ADS_RUNNABLE="onWork";
    public static int CHANGE_SCREEN_TIME_OUT = 1500; //Screen time out
}
