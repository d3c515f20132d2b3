package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Adjust attribution SDK (not served here). It keeps the config it is started with and the events
 * tracked after that; an attribution exists only once the config's listener has been handed one.
 */
public class Adjust {
    static AdjustConfig config;
    static AdjustAttribution attribution;
    static boolean resumed;
    static final List<AdjustEvent> events = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) {
            events.add(event);
        }
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static String getSdkVersion() {
        // Fixed string here; Adjust itself returns its SDK version.
        return "stand-in";
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
