/*
 * Forwards error and event reports to AnalyticsHelper and measures event durations with a shared
 * map from event name to start time in milliseconds. startTimer must run before endTimer for the
 * same name. endTimer then reports the elapsed time through onEventValue and removes the entry, so
 * each start is consumed by one end. trackEventValueInRange reports a duration the caller supplies
 * only when it lies strictly between zero and a limit, and logs it otherwise.
 */
package ixraRen;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    /**
     * Start timestamps keyed by event name; calling startTimer again for a name overwrites the
     * earlier start. Access is guarded by synchronizing on the map itself.
     */
    private static final Map<String, Long> eventTimes = new HashMap<>();

    public static void reportError(Context ctx, String errName) {
        AnalyticsHelper.reportError(ctx, errName);
    }

    public static void reportError(Context ctx, Throwable e) {
        AnalyticsHelper.reportError(ctx, e);
    }

    public static void onEvent(Context ctx, String eventName, String errName) {
        AnalyticsHelper.onEvent(ctx, eventName, errName);
    }

    public static void onEvent(Context ctx, String eventName) {
        AnalyticsHelper.onEvent(ctx, eventName);
    }

    public static void onEvent(Context ctx, String eventName, Map<String, String> eventValues) {
        AnalyticsHelper.onEvent(ctx, eventName, eventValues);
    }

    public static void onEventValue(Context ctx, String eventName,
                                    Map<String, String> eventValues, int duration) {
        AnalyticsHelper.onEventValue(ctx, eventName, eventValues, duration);
    }

    public static void trackEventValueInRange(Context ctx, String eventName,
                                              Map<String, String> eventValues, int duration, int limit) {
        // Both bounds are exclusive: with limit 60, durations 1 to 59 are reported, while 0 and 60
        // are only logged.
        if (duration > 0 && duration < limit)
            AnalyticsHelper.onEventValue(ctx, eventName, eventValues, duration);
        else Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + duration);
    }

    public static void startTimer(Context ctx, String eventName) {
        synchronized (eventTimes) {
            eventTimes.put(eventName, System.currentTimeMillis());
        }
    }

    public static long endTimer(Context ctx, String eventName) {
        // Default limit is 2147483 seconds; times 1000 that is 2147483000 ms, just under
        // Integer.MAX_VALUE.
        return endTimer(ctx, eventName, 2147483);
    }

    public static long endTimer(Context ctx, String eventName, int limit) {
        long durationMs = 0;
        try {
            synchronized (eventTimes) {
                Long beginMs = eventTimes.get(eventName);
                if (beginMs != null) {
                    durationMs = (int) (System.currentTimeMillis() - beginMs);
                    // Here limit is in seconds: with limit 10, 9999 ms passes (9 < 10) but 10000
                    // ms does not. The entry is removed either way.
                    if (durationMs > 0 && durationMs / 1000 < limit) {
                        onEventValue(ctx, eventName, null, (int) durationMs);
                    }
                    eventTimes.remove(eventName);
                }
            }
        } catch (Exception ignored) {}

        // 0 when no timer was started for the name or an exception occurred; otherwise the
        // measured milliseconds, even if they were not reported.
        return durationMs;
    }

}
