package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the maker's AdMob conversion controller (not served here): a singleton that keeps
// the application and origin info it is started with and logs the start (tag "AdMobConversion").
public class NjVGPhg_legend_2 {
    private static final String TAG = "AdMobConversion";
    private static NjVGPhg_legend_2 instance;

    private Application application;
    private Map<String, String> originInfo;

    public static synchronized NjVGPhg_legend_2 sHO01V8_legend() {
        if (instance == null) {
            instance = new NjVGPhg_legend_2();
        }
        return instance;
    }

    public void NjVGPhg_legend(Application application, Map<String, String> originInfo) {
        this.application = application;
        this.originInfo = originInfo == null ? new HashMap<String, String>() : new HashMap<>(originInfo);
        Log.i(TAG, "started with " + this.originInfo);
    }
}
