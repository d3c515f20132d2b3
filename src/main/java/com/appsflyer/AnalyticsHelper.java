/*
 * Wires the app's analytics and crash reporting at startup and sends errors and a user id to
 * Firebase Crashlytics. init must run before the one-argument reportError, because that method
 * reads the Context that init stores in report.AppContextHolder. The one-argument reportError
 * stores a hash of version code plus message, so the same error repeated for the same version is
 * sent only once in a row. The onEvent, onEventValue, onResume and onPause methods have empty
 * bodies and do nothing.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {
    /**
     * Set once in the static initializer below and used as the tag for the verbose log in init.
     */
    private static String TAG = "";

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * afDevKey is accepted but not read in this body. The context holder is filled before
     * Analytics starts, and setUserId runs last so Crashlytics gets the uid that Analytics
     * returns.
     */
    public static void init(Application application, String afDevKey) {
        ixraRen.CommonUtils.isDebuggable(application);
        report.AppContextHolder.init(application);
        Analytics.init(application);
        ixraRen.CommonUtils.putAndCommitKey(application, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG,NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // An anonymous HashMap subclass whose instance initializer adds the two entries passed as
        // the event's extras.
        final HashMap extras = new HashMap<String, Object>() {
            {
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }
        };
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), extras);
        setUserId(Analytics.getUid());

    }

    // Reports the message only if it differs from the last one stored for this version code
    public static void reportError(String msg) {
        try {
            Context context = report.AppContextHolder.getContext();
            int verCode = CyvoMex.AppInfo.getVerCode(context);
            // The version code is joined with the text before hashing, so version 12 and message
            // "boom" hash "12boom". A new version therefore reports the same message again. Two
            // different messages with equal hashes would suppress the second.
            int versionCode = (verCode + msg).hashCode();
            // Reads 0 when nothing has been stored yet.
            int key = ixraRen.CommonUtils.getByKey(context, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), 0);
            if (versionCode != key) {
                reportError(context, msg);
                // Written only after the send call, so the key always holds the last message
                // handed to Crashlytics.
                ixraRen.CommonUtils.putAndCommitKey(context, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), versionCode);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so error reporting never throws to the
            // caller.
            e.printStackTrace();
        }
    }

    /**
     * context is not used. msg is wrapped in a Throwable so Crashlytics records it as a non-fatal
     * exception. Failures inside Crashlytics are ignored.
     */
    public static void reportError(Context context, String msg) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(msg));
        } catch (Exception e) {}
    }


    public static void reportError(Context context, Throwable t) {
        try {
            FirebaseCrashlytics.getInstance().recordException(t);
        } catch (Exception e) {}
    }


    public static void setUserId(String userId) {
        try {
            // Null or empty ids are skipped, so any id set earlier stays in place.
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
        } catch (Exception e) {}
    }

    public static void onEvent(Context context, String eventName) {
    }

    public static void onEvent(Context context, String eventName,String label) {
    }

    public static void onEvent(Context context, String eventName, Map<String,String> map) {
    }

    public static void onEventValue(Context context, String eventName, Map<String,String> map, int i) {
    }


    public static void onResume(Activity context) {
    }

    public static void onPause(Activity context) {
    }
}
