package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

import calbeRia.AdUnitIds;
import calbeRia.BannerAdManager;
import calbeRia.InterstitialAdManager;
import calbeRia.ResultCallback;
import calbeRia.RewardedAdManager;

/**
 * The ads' platform module: keeps the platform listener, hands ad revenue to that
 * listener, and points the ad managers at the ad units of the network-optimisation state.
 */
public class AdPlatform {
    private static final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private static boolean followNetOpt;
    private static boolean netOptEnabled;
    private static ResultCallback listener;

    public static void init(Application app, Map<String, String> info, boolean listenNetOpt) {
        // Only the flag is kept here; it is later combined with netOptEnabled in applyAdUnitIds.
        followNetOpt = listenNetOpt;
    }

    /** The media source the install is attributed to. */
    public static String getMediaSource() {
        return AdjustHelper.getStoredNetwork();
    }

    public static void setListener(ResultCallback callback) {
        listener = callback;
    }

    public static void setActivity(Activity activity) {
        // The activity is not stored; this only reapplies the ad unit ids for the current net-opt
        // state.
        applyAdUnitIds();
    }

    public static void setNetOptEnabled(boolean enabled) {
        netOptEnabled = enabled;
        applyAdUnitIds();
    }

    private static void applyAdUnitIds() {
        // Net-opt units need both flags. For example, followNetOpt=false with netOptEnabled=true
        // still selects BANNER, INTERSTITIAL and REWARD.
        boolean netOpt = followNetOpt && netOptEnabled;
        BannerAdManager.getInstance().updateAdUnitId(netOpt ? AdUnitIds.NET_OPT_BANNER : AdUnitIds.BANNER);
        InterstitialAdManager.getInstance().updateAdUnitId(netOpt ? AdUnitIds.NET_OPT_INTERSTITIAL : AdUnitIds.INTERSTITIAL);
        RewardedAdManager.getInstance().updateAdUnitId(netOpt ? AdUnitIds.NET_OPT_REWARD : AdUnitIds.REWARD);
    }

    /** Hands an ad revenue report to the platform listener. */
    public static void reportAdRevenue(String revenueJson) {
        // Reports that arrive before setListener are dropped, not queued.
        if (listener != null) {
            listener.onResult(revenueJson);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /** Shows the mediation debugger. */
    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /** Calls the static method className.methodName(callback) for the game's scripts. */
    public static void callStatic(String className, String methodName, Object callback) {
        try {
            // The target must be a public static method taking exactly one Object parameter. A
            // missing class or method, or an exception thrown inside the method, is only logged.
            Class.forName(className).getMethod(methodName, Object.class).invoke(null, callback);
        } catch (Exception e) {
            Log.e(TAG, className + "." + methodName, e);
        }
    }
}
