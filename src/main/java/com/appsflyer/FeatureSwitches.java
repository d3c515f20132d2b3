package com.appsflyer;

import android.content.Context;

/** The SDK's feature switches. */
public class FeatureSwitches {
    /**
     * Package-private and non-final, so only code in this package can change them. Every switch
     * starts on and the prefix starts empty.
     */
    static boolean appsFlyerWorld = true;
    static boolean netOpt = true;
    static boolean miscMediation = true;
    static boolean adRevenueStats = true;
    static String eventPrefix = "";

    /** The AppsFlyer world of the game server; otherwise the other world. */
    public static boolean isAppsFlyerWorld() {
        return appsFlyerWorld;
    }

    /** Network optimisation is supported. */
    public static boolean isNetOptSupported() {
        return netOpt;
    }

    /** The misc mediation SDK is on. */
    public static boolean isMiscMediationEnabled() {
        return miscMediation;
    }

    /** Ad revenue is reported as analytics events. */
    public static boolean isAdRevenueStatsEnabled() {
        return adRevenueStats;
    }

    /** The prefix of analytics event names. */
    public static String getEventPrefix() {
        return eventPrefix;
    }

    /** A debuggable build takes its app id from the app's config instead of its package name. */
    public static boolean isDebuggable(Context context) {
        // Reads FLAG_DEBUGGABLE of the built manifest's ApplicationInfo, not a build constant.
        return ixraRen.CommonUtils.isDebuggable(context);
    }
}
