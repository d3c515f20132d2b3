package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ixraRen.CommonUtils;
import report.AppContextHolder;

/** Holds the application, the main handler and this launch's day facts; the start calls init first. */
public class AppHolder {
    private static Application application;
    private static long launchTime;
    private static boolean isNewDay;
    private static boolean firstLaunch;

    /** The SDK's main-thread handler: a task that fails is logged and does not take the game down. */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Only RuntimeException is caught; an Error still reaches the looper.
                super.dispatchMessage(msg);
            } catch (RuntimeException e) {
                Log.e("AppHolder", "SDK task failed", e);
            }
        }
    };

    /**
     * Must run before the other getters: until then getContext is null and the day flags are
     * false. Each call rewrites the stored day, so a second call in one launch would report no new
     * day.
     */
    public static void init(Application app) {
        application = app;
        AppContextHolder.init(app);
        launchTime = SystemClock.elapsedRealtime();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // read without a type: a value of another type under the same key is a day that is not today
        Object lastDay = CommonUtils.getByKey(app, PreferenceKeys.APP_LAUNCH_TIME_KEY);
        // An empty stored day counts as no earlier launch, the same as a missing key.
        firstLaunch = lastDay == null || "".equals(lastDay);
        // A missing key is also a new day, since equals(null) is false.
        isNewDay = !today.equals(lastDay);
        // Written after both reads; reading after this write would always see today.
        CommonUtils.putAndCommitKey(app, PreferenceKeys.APP_LAUNCH_TIME_KEY, today);
    }

    public static Application getContext() {
        return application;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static boolean getIsNewDay() {
        return isNewDay;
    }

    /** Milliseconds since this launch. */
    public static long getMillisSinceLaunch() {
        // elapsedRealtime ignores wall-clock changes and counts deep sleep. Before init,
        // launchTime is 0, so this gives the time since boot.
        return SystemClock.elapsedRealtime() - launchTime;
    }

    /** Whether this is the first launch of this install. */
    public static boolean isFirstLaunch() {
        return firstLaunch;
    }
}
