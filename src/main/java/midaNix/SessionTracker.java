/*
 * Tracks app usage sessions on Android by watching activity lifecycle callbacks and a broadcast
 * receiver, and reports session, per-activity and heartbeat intervals to a Tracker listener. start
 * registers everything once per process, opens the first session and arms a heartbeat on the
 * handler from AppContextHolder. Resumes record per-activity start times and may open a new
 * session or mint a new session id, depending on how long the app was away. Pauses report activity
 * durations and a ping, and the stop that brings the started count to zero closes the session. The
 * callbacks, heartbeat and receiver share sessionActive, lastPingTime and sessionId, and all
 * timing comes from getCurrentTimeMillis.
 */
package midaNix;

import report.AppContextHolder;
import ixraRen.CommonUtils;
import analytics.Analytics;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private Activity currentActivity;
    private ActivityReceiver receiver;
    private boolean DEBUG = false;
    /**
     * Static, so the guard in start holds across every instance in the process, and nothing shown
     * resets it.
     */
    private static boolean started;

    private boolean sessionActive = true;
    /**
     * Decides in newSession whether a fresh id is minted; onActivityResumed sets it before any
     * session restart it triggers.
     */
    private boolean refreshSessionId = true;
    private boolean unusedFlag = false;
    private boolean unusedFlagTwo = false;

    private long sessionStartTime = 0;

    /**
     * These two bases are captured together so getCurrentTimeMillis can project wall time from
     * elapsed realtime.
     */
    private long elapsedBase = SystemClock.elapsedRealtime();
    private long wallClockBase = System.currentTimeMillis();
    private Tracker listener;

    private List<Activity> activityStack = null;
    private int startedActivities = 0;

    private String sessionId = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    /**
     * Start time paired with the current sessionId; it only changes when a new id is minted, so
     * reports keep the id's original start.
     */
    private long reportedSessionStart = 0;
    private final Random random = new Random();
    private long lastPingTime = 0;
    /**
     * Drives both the heartbeat delay (30 s gives 30000 ms) and the timeout in checkSessionTimeout
     * (30 + 10 gives 40000 ms).
     */
    private long pingIntervalSeconds = 30L;
    /**
     * Keyed by activity class name, so two live instances of one class share a single entry and
     * the later resume overwrites the earlier time.
     */
    private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();

    private final Runnable heartbeatRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // An inactive session returns without reporting or rescheduling, so the
                    // heartbeat stays stopped until newSession or reportPing posts it again.
                    if (!sessionActive) {
                        return;
                    }
                    reportPing();
                }
            };

    public void start(Context context, Tracker listener) {
        // Because started is static, a second call from any instance only logs and returns.
        if (started) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Rebasing the clock first makes the first session start time line up with the current
        // wall clock.
        updateStartTimes();

        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        filter.addAction(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        filter.addAction(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        context.getApplicationContext().registerReceiver(receiver, filter);

        Application app = (Application) context.getApplicationContext();
        // DEBUG is set before startNewSession so that its logDebug call already honours the flag.
        DEBUG = isDebuggable(context);

        if (activityStack != null) {
            activityStack.clear();
        }

        activityStack = new LinkedList<>();

        // The listener must be assigned before startNewSession, otherwise onSessionStart would not
        // reach it.
        this.listener = listener;
        startNewSession();

        registerLifecycleCallbacks(app);

        AppContextHolder.getHandler()
                .postDelayed(heartbeatRunnable, pingIntervalSeconds * 1000);

        started = true;
    }

    private void registerLifecycleCallbacks(Application app) {

        app.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + activity.getComponentName().getClassName());
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + activity.getComponentName().getClassName());
                        // Balanced by the decrement in onActivityStopped; the count reaching zero
                        // there ends the session.
                        startedActivities += 1;
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        try {
                            if (listener != null) {
                                listener.onActivityResumed(activity);
                            }

                            Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

                            // Falls back to 0 when nothing was stored, so on the very first resume
                            // awayTime equals the whole current epoch time and takes the away
                            // branch.
                            long lastTime = CommonUtils.getByKey(AppContextHolder.getContext(),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), 0L);
                            long nowTime = System.currentTimeMillis();
                            long awayTime = nowTime - lastTime;
                            Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + awayTime);
                            // Cleared before the check so a return within 30 s keeps the old id
                            // when the session below restarts; only the away branch sets it back
                            // to true.
                            refreshSessionId = false;
                            // Away for more than 30 seconds since the last pause
                            if (awayTime > 30 * 1000) {
                                Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                        null, true, false);

                                CommonUtils.putAndCommitKey(AppContextHolder.getContext(),
                                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                        System.currentTimeMillis());
                                try {
                                    IxraTra.EventReporter.onEvent(AppContextHolder.getContext(),
                                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                                    Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                            NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                refreshSessionId = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String name = activity.getComponentName().getClassName();

                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + name);
                        activityStartTimes.put(name, getCurrentTimeMillis());

                        // A session closed by the last stop or by the receiver is reopened here;
                        // whether it gets a new id depends on refreshSessionId set above.
                        if (!sessionActive) {
                            startNewSession();
                        }

                        // Runs after any restart, so a session just opened has lastPingTime equal
                        // to now and is not timed out again.
                        checkSessionTimeout();
                        // Clamps the counter so extra stop callbacks cannot leave it negative for
                        // later increments.
                        if (startedActivities < 0) {
                            startedActivities = 0;
                        }

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        try {
                            if (listener != null) {
                                listener.onActivityPaused(activity);
                            }
                            Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                            // This stored timestamp is what onActivityResumed reads back to
                            // compute how long the app was away.
                            CommonUtils.putAndCommitKey(AppContextHolder.getContext(),
                                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                                    System.currentTimeMillis());
                        } catch (Exception ignored) {

                        }

                        String name = activity.getComponentName().getClassName();
                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + name);
                        trackActivityPause(name);

                        if (listener != null) {
                            // Called on every pause, before any stop is seen and whether or not
                            // the session actually ends.
                            listener.onSessionEnd();
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + activity.getComponentName().getClassName());
                        startedActivities -= 1;
                        // Only the transition to exactly zero ends the session; endSession also
                        // ignores repeat calls while inactive.
                        if (startedActivities == 0) {
                            endSession(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(
                            Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")
                                + activity.getComponentName().getClassName());
                    }
                });
    }

    private boolean isDebuggable(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the application flags, which gates logDebug.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    private void logDebug(String message) {
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, message);
    }

    /**
     * Returns the last element of activityStack, or null when it is null or empty.
     */
    private Activity getTopActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    private boolean removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.remove(activity);
        }
        return false;
    }

    private void updateStartTimes() {
        elapsedBase = SystemClock.elapsedRealtime();
        wallClockBase = System.currentTimeMillis();
    }

    // Wall-clock time advanced by elapsed realtime, unaffected by later clock changes
    private long getCurrentTimeMillis() {
        // For example wallClockBase 1000000, elapsedBase 5000 and elapsed realtime now 8000 give
        // 1003000.
        return wallClockBase + (SystemClock.elapsedRealtime() - elapsedBase);
    }

    private void startNewSession() {
        logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + sessionStartTime);
        if (listener != null) {
            listener.onSessionStart();
        }

        newSession();
    }

    private void newSession() {
        sessionStartTime = getCurrentTimeMillis();

        // Reseeded from both clocks on every call, so the random suffix depends on the moment the
        // session opens.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());

        if (refreshSessionId) {
            // Decimal concatenation without padding, e.g. start 1000 and suffix 42 give "100042",
            // so the suffix length varies from one to three digits.
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            reportedSessionStart = sessionStartTime;
        }
        // Resetting the ping base means the next ping measures from the session start, not from
        // the previous session's last ping.
        lastPingTime = sessionStartTime;

        sessionActive = true;

        scheduleHeartbeat();
    }

    private void checkSessionTimeout() {
        long time = getCurrentTimeMillis();
        // For example lastPingTime 100000 and now 141000 differ by 41000, above 40000, so a new id
        // and session are forced.
        if (time - lastPingTime > (pingIntervalSeconds + 10) * 1000) {
            refreshSessionId = true;
            newSession();
        }
    }

    private void endSession(String reason) {
        if (!sessionActive) {
            return;
        }

        long time = getCurrentTimeMillis();

        if (listener != null) {
            // Measured from sessionStartTime, which restarts on every newSession, not from
            // reportedSessionStart, which follows the id.
            long duration = time - sessionStartTime;
            logDebug(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + reason
                    + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + duration);

            listener.report(sessionId, reportedSessionStart, duration);
        }


        // Marking inactive stops the heartbeat, blocks reportActivity and lets the next resume
        // reopen a session.
        sessionActive = false;
    }

    private void trackActivityPause(String name) {
        try {
            if (!TextUtils.isEmpty(name)) {
                // A name with no recorded resume time makes this unboxing throw, which the empty
                // catch absorbs, so only the ping below runs.
                long fromTime = activityStartTimes.remove(name);
                long duration = getCurrentTimeMillis() - fromTime;
                if (listener != null) {
                    reportActivity(sessionId, reportedSessionStart, name, fromTime, duration);
                }
            }
        } catch (Exception e) {
        }
        // Runs whether or not the activity report succeeded, so every pause also closes a
        // heartbeat interval.
        reportPing();
    }

    private void reportActivity(String sessionId, long sessionStartTime, String activityName,
                                long activityStartTime, long duration) {
        // Activity reports are dropped once the session has ended.
        if (!sessionActive) {
            return;
        }

        listener.report(sessionId, sessionStartTime, activityName, activityStartTime, duration);

    }

    private void reportPing() {
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        try {
            long time = getCurrentTimeMillis();

            if (listener != null) {
                // Reports the interval since the previous ping, then advances lastPingTime so
                // consecutive pings cover back-to-back spans.
                long duration = time - lastPingTime;
                listener.report(sessionId, reportedSessionStart, lastPingTime, duration);
                lastPingTime = time;
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + duration);


            }
        } catch (Exception e) {
            Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            e.printStackTrace();
        }

        // Rescheduled even when the report failed, keeping the heartbeat going while the session
        // is active.
        scheduleHeartbeat();
    }

    private void scheduleHeartbeat() {
        try {
            // Removing before posting leaves at most one pending heartbeat from this method,
            // however often it is called.
            AppContextHolder.getHandler().removeCallbacks(heartbeatRunnable);
        } catch (Exception exception) {
        }
        try {
            AppContextHolder.getHandler().postDelayed(heartbeatRunnable, pingIntervalSeconds * 1000);
        } catch (Exception exception2) {
        }
    }

    private void unregisterCallbacks(final Application app) {
    }

    private void cleanup() {
    }

    private class ActivityReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

            } else if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").equals(action)) {
                Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                        NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                // Closes the open ping interval before marking the session inactive, which also
                // stops the heartbeat; the next resume reopens a session.
                if (sessionActive) reportPing();
                sessionActive = false;
            } else if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").equals(action)) {
            }
        }
    }
}
