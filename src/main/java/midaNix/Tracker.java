package midaNix;

import android.app.Activity;

public interface Tracker {
    void report(String sessionId, long sessionStartTime, long duration);

    /**
     * Overloads: the session's end, a heartbeat since the last ping, and a page (activity) with its start time.
     */
    void report(String sessionId, long sessionStartTime, long lastPingTime, long duration);

    void report(String sessionId, long sessionStartTime, String activityName, long activityStartTime, long duration);

    void onSessionStart();

    void onSessionEnd();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
