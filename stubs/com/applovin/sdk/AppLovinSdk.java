package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK object (see the MAX stand-ins): it records that the mediation debugger was shown. */
public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    int debuggerShown;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void showMediationDebugger() {
        // Only counts calls, where AppLovin opens the mediation debugger screen.
        debuggerShown++;
    }
}
