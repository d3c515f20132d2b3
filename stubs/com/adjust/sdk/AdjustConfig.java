package com.adjust.sdk;

import android.content.Context;

/** Stand-in for Adjust's config (see Adjust). Handing the listener an attribution makes it Adjust's current one. */
public class AdjustConfig {
    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel;
    OnAttributionChangedListener listener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * The Adjust SDK fires this from its servers' answers; here only a test calls the wrapper.
     */
    public void setOnAttributionChangedListener(final OnAttributionChangedListener listener) {
        this.listener = new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Adjust.attribution = attribution;
                listener.onAttributionChanged(attribution);
            }
        };
    }
}
