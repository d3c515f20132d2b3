package midaNix;

import android.app.Activity;

public interface Tracker {
    void report(String token, long id, long sessionId);

    /**
     * Overloads differ only by an added timestamp and an added permission string.
     */
    void report(String token, long id, long sessionId, long ts);

    void report(String token, long id, String permission, long sessionId, long ts);

    void onSessionStart();

    void onSessionEnd();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
